/*
 * Receives the result of the splash ad request. Every outcome sets adLoadFinished on the activity.
 * Error and timeout go straight to the main page, while a loaded ad puts its view into mLayoutAd
 * and attaches SplashAdInteractionListener, which then decides when to leave.
 */
package com.alviro.moviesbrowser.ui;

import android.support.annotation.MainThread;
import android.view.View;

import com.blankj.utilcode.util.i;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    final SpalshActivity activity;

    SplashAdLoadListener(SpalshActivity activity) {
        this.activity = activity;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        i.b(activity.TAG, message);
        // Marked before skipping so that a handler timeout still pending is ignored by
        // handleMessage.
        activity.adLoadFinished = true;
        activity.skipToMain();
    }

    @MainThread
    @Override
    public void onTimeout() {
        i.b(activity.TAG, "开屏超时");
        activity.adLoadFinished = true;
        activity.skipToMain();
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        i.a(activity.TAG, "开屏广告请求成功");
        activity.adLoadFinished = true;
        // The handler timeout is cancelled only here; from now on the ad's interaction listener,
        // or the null checks below, lead to the main page.
        activity.mHandler.removeCallbacksAndMessages(null);
        if (ad == null) {
            // Nothing to show and the timeout is gone, so the app moves on to the main page.
            activity.skipToMain();
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        if (view != null) {
            // Clearing first keeps a single splash view in the container.
            activity.mLayoutAd.removeAllViews();
            //把SplashView 添加到ViewGroup中
            activity.mLayoutAd.addView(view);
        } else {
            activity.skipToMain();
        }
        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new SplashAdInteractionListener(this));
    }
}
