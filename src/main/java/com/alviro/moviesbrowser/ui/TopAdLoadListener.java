/*
 * Handles the result of an interaction express ad request. The first ad is stored as
 * activity.interactionAd, set up and then rendered, while an error only passes TAG and the message
 * to i.b.
 */
package com.alviro.moviesbrowser.ui;

import com.blankj.utilcode.util.i;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class TopAdLoadListener implements TTAdNative.NativeExpressAdListener {

    final MainActivity activity;

    TopAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // Unlike BottomAdLoadListener's error path, mLayoutAd is left untouched here.
        i.b(new Object[]{activity.TAG, message});
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) return;
        activity.interactionAd = ads.get(0);
        activity.setupInteractionAd(activity.interactionAd);
        activity.interactionAd.render();
    }
}
