/*
 * Builder-style wrapper around a Dialog with a title, content, positive and negative buttons and
 * an icon. build() must be called first, because it inflates the layout and creates the Dialog
 * that every setter and show() touch. The setters record which parts were supplied. show() uses
 * those flags to choose visibility and button backgrounds before displaying the dialog. Each of
 * the four button listener classes in this package dismisses through the package-visible dialog
 * field.
 */
package com.alviro.moviesbrowser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alviro.moviesbrowser.R;

public class CommonDialog {

    private Context context;
    /**
     * Package-visible so that the button listener classes can dismiss it.
     */
    Dialog dialog;
    private Display display;
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView contentView;
    private Button positiveButton;
    private Button negativeButton;
    private ImageView iconView;
    /**
     * These flags are set by the setters and read only by updateViews at show time.
     */
    private boolean hasTitle = false;
    private boolean hasContent = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    /**
     * Only the default display is captured here; no views exist until build() runs.
     */
    public CommonDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * This runs inside show(), so the setters may be called in any order. The title and content
     * become visible only if their setter was called.
     */
    private void updateViews() {
        if (!hasTitle && !hasContent) {
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasContent) {
            contentView.setVisibility(View.VISIBLE);
        }

        // With no button set, the positive button appears alone with the default label and a
        // listener that only dismisses.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.selector_dialog_bottom_single_button_bg2);
            positiveButton.setOnClickListener(new DialogConfirmDismissListener(this));
        }
        // With both buttons set, they get left and right backgrounds; the icon is shown only in
        // this case.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.selector_dialog_bottom_right_button_bg2);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.selector_dialog_bottom_left_button_bg2);
            iconView.setVisibility(View.VISIBLE);
        }
        // A single button, whichever it is, gets the single-button background.
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.selector_dialog_bottom_single_button_bg2);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.selector_dialog_bottom_single_button_bg2);
        }
    }


    public CommonDialog setPositiveButton(String title, final View.OnClickListener listener) {
        hasPositive = true;
        // An empty title falls back to the default label; a null title is passed straight to
        // setText.
        if ("".equals(title)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(title);
        }
        // The caller's listener runs first, and the dialog is then dismissed.
        positiveButton.setOnClickListener(new DialogPositiveListener(this, listener));
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
    }

    public CommonDialog build() {
        // Title, content, positive button and icon start hidden, while the negative button keeps
        // the visibility it has in the layout.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
        titleView = (TextView) view.findViewById(R.id.title);
        titleView.setVisibility(View.GONE);
        contentView = (TextView) view.findViewById(R.id.tip_content);
        contentView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_cancel);
        positiveButton = (Button) view.findViewById(R.id.btn_save);
        positiveButton.setVisibility(View.GONE);
        iconView = (ImageView) view.findViewById(R.id.icon);
        iconView.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.VersionDialog);
        dialog.setContentView(view);
        // The window width is 80% of the display width; for example, 1080px gives 864px.
        dialog.getWindow().getAttributes().width = (int)(display.getWidth() * 0.8); // 设置宽度
        // The default negative listener only dismisses; setNegativeButton replaces it.
        negativeButton.setOnClickListener(new DialogDismissListener(this));
        return this;
    }

    public void show() {
        updateViews();
        dialog.show();
    }


    public CommonDialog setTitle(String title) {
        hasTitle = true;
        if ("".equals(title)) {
            titleView.setText("");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        hasContent = true;
        // A null content shows a placeholder text. LinkMovementMethod makes links in the content
        // clickable.
        if (content == null) {
            contentView.setText("内容");
        } else {
            contentView.setText(content);
        }
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * This needs the dialog created by build().
     */
    public CommonDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CommonDialog setNegativeButton(String title, final View.OnClickListener listener) {
        hasNegative = true;
        // Only a non-empty title makes the negative button visible here; a null or empty title
        // gets the default label.
        if (!TextUtils.isEmpty(title)) {
            negativeButton.setText(title);
            negativeButton.setVisibility(View.VISIBLE);
        } else {
            negativeButton.setText("取消");
        }
        negativeButton.setOnClickListener(new DialogNegativeListener(this, listener));
        return this;
    }

}
