/*
 * Applies the app-switch reply. app_recomm and ad are saved in AccountUtil as true only when they
 * equal 1. An ad value of 1 leads to showSplashAd; any other value, or a failed request, leads to
 * skipToMain.
 */
package com.alviro.moviesbrowser.ui;

import android.content.Context;

import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.alviro.moviesbrowser.model.bean.StatusBean2;
import com.alviro.moviesbrowser.util.AccountUtil;
import com.norvitra.library.rx.RxManager;

class SplashStatusCallback extends HttpErrorSubscriber<StatusBean2> {
    final SpalshActivity activity;

    SplashStatusCallback(SpalshActivity activity, Context context, RxManager rxManager) {
        super(context, rxManager);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusBean2 statusBean) {
        AccountUtil.setAppRecomm(statusBean.app_recomm == 1);
        int ad = statusBean.ad;
        AccountUtil.setAd(ad == 1);
        if (ad == 1) {
            activity.showSplashAd();
        } else {
            activity.skipToMain();
        }
    }

    @Override
    protected void onFailure(String errorMessage) {
        // A failed switch request skips the ad entirely instead of leaving the splash screen
        // waiting.
        activity.skipToMain();
    }
}
