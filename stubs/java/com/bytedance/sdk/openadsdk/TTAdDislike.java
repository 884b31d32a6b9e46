// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk). The real SDK cannot be had;
// this plain replacement serves one placeholder ad so the app's ad listeners run.
package com.bytedance.sdk.openadsdk;

/**
 * The "not interested" feature of an express ad.
 */
public interface TTAdDislike {

    /**
     * Told when the user closes an ad: the chosen reason, or that the choice was cancelled.
     */
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
