/*
 * Dialog with a message and cancel and confirm actions that shows itself during construction. The
 * constructor inflates the layout, sets up the window and binds the views, and binding ends by
 * calling show(). Each button dismisses first and then runs its optional callback. The callbacks
 * are read at click time, so setting them after the constructor returns still takes effect.
 */
package com.alviro.moviesbrowser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.alviro.moviesbrowser.R;

public class ConfirmDialog extends Dialog {

    TextView contentText;
    TextView cancelView;
    TextView confirmView;
    private View.OnClickListener callBack;
    private View.OnClickListener cancelCallBack;

    private final Context context;
    private String content;

    public ConfirmDialog(@NonNull Context context, String content) {
        super(context, R.style.SettingTransparentDialog);
        this.context = context;
        this.content = content;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        setContentView(view);
        setupWindow(view);
        bindViews(view);
    }

    private void bindViews(View view) {
        // The message view is looked up with the support design library's content id.
        contentText = view.findViewById(android.support.design.R.id.content);
        cancelView = view.findViewById(R.id.cancel);
        confirmView = view.findViewById(R.id.confirm);
        contentText.setText(content);
        // Dismisses before the callback, which receives the button view.
        cancelView.setOnClickListener(v -> {
            dismiss();
            if (cancelCallBack != null) {
                cancelCallBack.onClick(cancelView);
            }
        });
        confirmView.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onClick(confirmView);
            }
        });
        // Showing here means the dialog is already on screen when the constructor returns.
        show();
    }

    private void setupWindow(View view) {
        int padding = SizeUtils.dp2px(16f);
        // The cast assumes the view got FrameLayout parameters from setContentView; it sets 16dp
        // margins on the left, right and bottom.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
        params.leftMargin = padding;
        params.rightMargin = padding;
        params.bottomMargin = padding;
        view.setLayoutParams(params);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        context.getResources().getDisplayMetrics();
        // The window is full width, wraps its content height, is centred, dims what lies behind it
        // by half, and uses the bottom slide animation.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT; //定义宽度
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT; //定义高度
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        window.setDimAmount(0.5f);
        //设置dialog是否能够取消
        setCanceledOnTouchOutside(true);
    }

    /**
     * Either callback can be set at any time before the button is tapped.
     */
    public void setCallBack(View.OnClickListener callBack) {
        this.callBack = callBack;
    }

    public void setCancelCallBack(View.OnClickListener cancelCallBack) {
        this.cancelCallBack = cancelCallBack;
    }
}
