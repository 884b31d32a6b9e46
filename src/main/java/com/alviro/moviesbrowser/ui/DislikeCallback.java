/*
 * Receives the ad SDK's dislike outcome for MainActivity's ads: a cancel is only logged under the
 * activity's tag, while a chosen reason is logged and every view in the activity's ad layout is
 * removed.
 */
package com.alviro.moviesbrowser.ui;

import com.blankj.utilcode.util.i;
import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    final MainActivity activity;

    DislikeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        i.a(activity.TAG, "点击取消 ");
    }

    @Override
    public void onSelected(int position, String value) {
        i.a(activity.TAG, "不喜欢 " + value);
        //用户选择不喜欢原因后，移除广告展示
        activity.mLayoutAd.removeAllViews();
    }

}
