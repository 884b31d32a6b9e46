/*
 * Reacts to events of MainActivity's interaction express ad. Most callbacks only pass TAG and a
 * fixed message to i, while a successful render shows the ad on the activity.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import com.blankj.utilcode.util.i;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class NativeAdEventListener implements TTNativeExpressAd.AdInteractionListener {

    final MainActivity activity;

    NativeAdEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        i.a(new Object[]{activity.TAG, "广告被点击"});
    }

    @Override
    public void onAdShow(View view, int type) {
        i.a(new Object[]{activity.TAG, "广告展示"});
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        i.b(new Object[]{activity.TAG, msg + " code:" + code});
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        i.a(new Object[]{activity.TAG, "渲染成功"});
        // Shows activity.interactionAd rather than the rendered view. TopAdLoadListener assigns
        // that field when an ad loads, and it must be non-null here.
        activity.interactionAd.showInteractionExpressAd(activity);
    }

    @Override
    public void onAdDismiss() {
        i.a(new Object[]{activity.TAG, "广告关闭"});
    }
}
