/*
 * Reacts to events of an express ad shown in MainActivity's mLayoutAd. Clicks, shows and render
 * failures only pass the activity's TAG and a message to i, while a successful render puts the
 * rendered view into the container.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import com.blankj.utilcode.util.i;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressAdEventListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    final MainActivity activity;

    ExpressAdEventListener(MainActivity activity) {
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
        // The message joins msg and code, so msg "timeout" with code 5 becomes "timeout code:5".
        i.b(new Object[]{activity.TAG, msg + " code:" + code});
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        i.a(new Object[]{activity.TAG, "渲染成功"});
        // Emptying the container first keeps exactly one ad view in it; without this, each
        // successful render would stack another view.
        activity.mLayoutAd.removeAllViews();
        activity.mLayoutAd.addView(view);
    }
}
