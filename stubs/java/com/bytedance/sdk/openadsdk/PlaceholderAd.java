// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk). The real SDK cannot be had;
// this plain replacement serves one placeholder ad so the app's ad listeners run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds the plain placeholder ad views: a coloured box reading "广告" with corner buttons.
 */
final class PlaceholderAd {

    /** Interaction type passed to onAdClicked/onAdShow: the placeholder opens nothing. */
    static final int INTERACTION_TYPE = 0;

    private PlaceholderAd() {
    }

    static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** A box of the given colour with "广告" in its centre. */
    static FrameLayout newAdBox(Context context, int color) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        box.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }

    /** Adds a small button in the box's top end corner and returns it. */
    static TextView addCornerButton(FrameLayout box, String text, View.OnClickListener onClick) {
        Context context = box.getContext();
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setBackgroundColor(0x66000000);
        int h = dpToPx(context, 10);
        int v = dpToPx(context, 4);
        button.setPadding(h, v, h, v);
        button.setOnClickListener(onClick);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        int margin = dpToPx(context, 8);
        params.setMargins(margin, margin, margin, margin);
        box.addView(button, params);
        return button;
    }
}
