/*
 * Handles the result of a native express ad request for MainActivity. On success it keeps the
 * first ad as the activity's banner, sets it up and starts rendering. On error it empties
 * mLayoutAd.
 */
package com.alviro.moviesbrowser.ui;

import com.blankj.utilcode.util.i;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class BottomAdLoadListener implements TTAdNative.NativeExpressAdListener {

    final MainActivity activity;

    BottomAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        i.b(new Object[]{activity.TAG, message});
        activity.mLayoutAd.removeAllViews();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is used, and a null or empty list changes nothing.
        if (ads == null || ads.size() == 0) return;
        activity.bannerAd = ads.get(0);
        activity.setupBannerAd(activity.bannerAd);
        activity.bannerAd.render();
    }
}
