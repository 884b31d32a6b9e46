/*
 * Relays the avatar-change reply to UserInfoActivity: on success the message bean goes to
 * onAvatarUploaded, and on failure the error text is shown. The context and manager pass unchanged
 * to HttpErrorSubscriber.
 */
package com.alviro.moviesbrowser.ui.user;

import android.content.Context;

import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.alviro.moviesbrowser.model.bean.base.BaseMsgBean;
import com.norvitra.library.rx.RxManager;

/**
 * Reply to the avatar change that follows the upload.
 */
class AvatarCallback extends HttpErrorSubscriber<BaseMsgBean> {
    /**
     * The screen that owns this request; every outcome is routed back to it.
     */
    final UserInfoActivity activity;

    AvatarCallback(UserInfoActivity activity, Context context, RxManager manager) {
        super(context, manager);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseMsgBean bean) {
        activity.onAvatarUploaded(bean);
    }

    @Override
    protected void onFailure(String msg) {
        activity.showMessage(msg);
    }
}
