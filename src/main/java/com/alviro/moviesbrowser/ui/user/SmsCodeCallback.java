/*
 * Subscriber for the SMS code request. A non-null reply starts LoginActivity's countdown, stores
 * the reply's requestId for the later login call, and passes the reply's message to s.a. A failure
 * forwards its message to showError as a toast.
 */
package com.alviro.moviesbrowser.ui.user;

import android.content.Context;

import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.alviro.moviesbrowser.model.bean.user.SmsCodeBean;
import com.norvitra.library.rx.RxManager;

class SmsCodeCallback extends HttpErrorSubscriber<SmsCodeBean> {

    SmsCodeCallback(LoginActivity activity, Context context, RxManager manager) {
        super(context, manager);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(SmsCodeBean data) {
        // A null reply starts no countdown and leaves requestId as it was.
        if (data != null) {
            // getRemainingMsec is in milliseconds; integer division by 1000 gives whole seconds,
            // so 60000 becomes 60 and 59999 becomes 59.
            activity.startCountdown(data.getRemainingMsec() / 1000);
            activity.requestId = data.getRequestId();
            com.blankj.utilcode.util.s.a(data.getMessage());
        }
    }

    @Override
    protected void onFailure(String msg) {
        activity.showError(msg);
    }

    /**
     * Login screen that receives the countdown, the requestId and any error message.
     */
    final LoginActivity activity;
}
