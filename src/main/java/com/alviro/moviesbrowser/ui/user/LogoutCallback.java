/*
 * Shows the logout reply on UserInfoActivity and closes that screen on success. On failure only
 * the message is shown and the screen stays open.
 */
package com.alviro.moviesbrowser.ui.user;

import android.content.Context;

import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.alviro.moviesbrowser.model.bean.base.BaseMsgBean;
import com.norvitra.library.rx.RxManager;

/**
 * The user is already cleared by LogoutMapper; the screen shows the reply and closes.
 */
class LogoutCallback extends HttpErrorSubscriber<BaseMsgBean> {
    final UserInfoActivity activity;

    LogoutCallback(UserInfoActivity activity, Context context, RxManager manager, boolean showLoading) {
        super(context, manager, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseMsgBean bean) {
        // The server's text is shown first, and only then does the screen close.
        activity.showMessage(bean.getMessgae());
        activity.finish();
    }

    @Override
    protected void onFailure(String msg) {
        activity.showMessage(msg);
    }
}
