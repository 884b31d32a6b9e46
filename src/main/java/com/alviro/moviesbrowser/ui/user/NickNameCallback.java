/*
 * Relays the nickname-change reply to UserInfoActivity: on success the message bean goes to
 * onNickNameUpdated, and a failure only shows its message. The context, manager and loading flag
 * go to HttpErrorSubscriber.
 */
package com.alviro.moviesbrowser.ui.user;

import android.content.Context;

import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.alviro.moviesbrowser.model.bean.base.BaseMsgBean;
import com.norvitra.library.rx.RxManager;

class NickNameCallback extends HttpErrorSubscriber<BaseMsgBean> {
    final UserInfoActivity activity;

    NickNameCallback(UserInfoActivity activity, Context context, RxManager manager, boolean showLoading) {
        super(context, manager, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseMsgBean bean) {
        activity.onNickNameUpdated(bean);
    }

    @Override
    protected void onFailure(String msg) {
        activity.showMessage(msg);
    }
}
