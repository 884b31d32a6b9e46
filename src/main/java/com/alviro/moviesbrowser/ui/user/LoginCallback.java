/*
 * Relays the login reply to LoginActivity: a UserBean on success goes to onLoginSuccess and a
 * failure message goes to showError. The loading flag and message pass straight through to
 * HttpErrorSubscriber.
 */
package com.alviro.moviesbrowser.ui.user;

import android.content.Context;

import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.alviro.moviesbrowser.model.bean.user.UserBean;
import com.norvitra.library.rx.RxManager;

class LoginCallback extends HttpErrorSubscriber<UserBean> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity, Context context, RxManager manager, boolean showLoading,
            String message) {
        super(context, manager, showLoading, message);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserBean bean) {
        activity.onLoginSuccess(bean);
    }

    @Override
    protected void onFailure(String msg) {
        activity.showError(msg);
    }
}
