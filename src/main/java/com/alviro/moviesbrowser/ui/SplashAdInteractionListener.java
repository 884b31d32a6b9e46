/*
 * Reacts to user interaction with a displayed splash ad. Clicks and shows are only passed to i.a,
 * while onAdSkip and onAdTimeOver both send the splash activity on to the main page. This listener
 * is the only exit from the splash screen after an ad view has been shown.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import com.blankj.utilcode.util.i;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashAdLoadListener listener;

    SplashAdInteractionListener(SplashAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        i.a(listener.activity.TAG, "onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        i.a(listener.activity.TAG, "onAdShow");
    }

    @Override
    public void onAdSkip() {
        i.a(listener.activity.TAG, "onAdSkip");
        listener.activity.skipToMain();
    }

    @Override
    public void onAdTimeOver() {
        i.a(listener.activity.TAG, "onAdTimeOver");
        listener.activity.skipToMain();
    }
}
