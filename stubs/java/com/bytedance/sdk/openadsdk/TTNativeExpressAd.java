// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk). The real SDK cannot be had;
// this plain replacement serves one placeholder ad so the app's ad listeners run.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A loaded express (template) ad. render() makes its view and hands it to the listener; an
 * interaction ad can also show itself in a dialog. The "×" button picks the first dislike reason.
 */
public class TTNativeExpressAd {

    /** Render failure code: the ad's activity is gone. */
    static final int RENDER_FAIL_NO_CONTEXT = 107;
    /** The reason the "×" button picks. */
    static final String DISLIKE_REASON = "不感兴趣";
    private static final int BANNER_COLOR = 0xFF009688;
    private static final int INTERACTION_COLOR = 0xFFFF8F00;

    /**
     * Told about the express view: click, shown, render result (size in dp).
     */
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * Also told when the interaction dialog goes away.
     */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int color;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View expressView;
    private Dialog dialog;
    private View dialogView;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot, boolean interaction) {
        this.context = context;
        this.color = interaction ? INTERACTION_COLOR : BANNER_COLOR;
        float density = context.getResources().getDisplayMetrics().density;
        float width = slot.expressWidthDp > 0 ? slot.expressWidthDp
                : context.getResources().getDisplayMetrics().widthPixels / density;
        float height = slot.expressHeightDp;
        if (height <= 0) {
            // No height wanted: keep the image's aspect ratio, else 16:9.
            height = slot.imageWidth > 0 && slot.imageHeight > 0
                    ? width * slot.imageHeight / slot.imageWidth : width * 9 / 16;
        }
        this.widthDp = width;
        this.heightDp = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the callback the "×" button reports to. The activity is not needed by the stand-in,
     * which offers no list of reasons.
     */
    public void setDislikeCallback(Activity activity,
                                   TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Makes the view on the next turn of the main loop and reports it through onRenderSuccess, or
     * onRenderFail when the activity has finished.
     */
    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    listener.onRenderFail(null, "the ad's activity is finishing",
                            RENDER_FAIL_NO_CONTEXT);
                    return;
                }
                if (expressView == null) {
                    expressView = newView(context);
                }
                listener.onRenderSuccess(expressView, widthDp, heightDp);
            }
        });
    }

    /**
     * Shows the ad in a plain dialog and reports onAdShow; closing the dialog reports onAdDismiss
     * to an {@link AdInteractionListener}. Does nothing while the dialog already shows.
     */
    public void showInteractionExpressAd(Activity activity) {
        if (destroyed || activity == null || activity.isFinishing()
                || (dialog != null && dialog.isShowing())) {
            return;
        }
        // The rendered view may already sit in the app's container; then the dialog gets a new one.
        View view = expressView != null && expressView.getParent() == null
                ? expressView : newView(activity);
        final Dialog shownDialog = new Dialog(activity);
        shownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shownDialog.setContentView(view, new ViewGroup.LayoutParams(
                PlaceholderAd.dpToPx(activity, widthDp), PlaceholderAd.dpToPx(activity, heightDp)));
        shownDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shownDialog) {
                    dialog = null;
                    dialogView = null;
                }
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog = shownDialog;
        dialogView = view;
        shownDialog.show();
        reportShow(view);
    }

    /** Drops the listeners and closes the dialog without telling anyone. */
    public void destroy() {
        destroyed = true;
        listener = null;
        dislikeCallback = null;
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            Dialog open = dialog;
            dialog = null;
            dialogView = null;
            open.dismiss();
        }
    }

    /** A new placeholder view of the ad's size; onAdShow is reported once it is on screen. */
    private View newView(Context viewContext) {
        final FrameLayout box = PlaceholderAd.newAdBox(viewContext, color);
        box.setLayoutParams(new ViewGroup.LayoutParams(PlaceholderAd.dpToPx(viewContext, widthDp),
                PlaceholderAd.dpToPx(viewContext, heightDp)));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, PlaceholderAd.INTERACTION_TYPE);
                }
            }
        });
        PlaceholderAd.addCornerButton(box, "×", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, DISLIKE_REASON);
                }
                if (dialog != null && dialogView == box) {
                    dialog.dismiss();
                }
            }
        });
        box.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                reportShow(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return box;
    }

    /** Reports onAdShow once per view; the view's tag marks it as reported. */
    private void reportShow(View view) {
        if (Boolean.TRUE.equals(view.getTag()) || listener == null) {
            return;
        }
        view.setTag(Boolean.TRUE);
        listener.onAdShow(view, PlaceholderAd.INTERACTION_TYPE);
    }
}
