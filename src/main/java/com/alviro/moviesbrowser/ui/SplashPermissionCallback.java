/*
 * Receives the result of the permission request. true continues with the app-switch request; false
 * leaves the user on the splash screen with a toast about the missing permissions. onFailure is
 * empty, so an error also stops the flow here.
 */
package com.alviro.moviesbrowser.ui;

import android.content.Context;

import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.norvitra.library.rx.RxManager;

class SplashPermissionCallback extends HttpErrorSubscriber<Boolean> {
    final SpalshActivity activity;

    SplashPermissionCallback(SpalshActivity activity, Context context, RxManager rxManager) {
        super(context, rxManager);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Boolean tag) {
        if (tag) {
            activity.loadRecommendSites();
        } else {
            activity.showToast(R.string.no_necessary_permission_tips);
        }
    }

    @Override
    protected void onFailure(String errorMessage) {
    }
}
