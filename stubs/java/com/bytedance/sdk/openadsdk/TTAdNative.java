// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk). The real SDK cannot be had;
// this plain replacement serves one placeholder ad so the app's ad listeners run.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Loads ads for one screen. Every answer comes on the main thread. Made by
 * {@link TTAdManager#createAdNative}.
 */
public interface TTAdNative {

    /** Loads a splash ad; onTimeout is told when no answer comes within timeoutMillis. */
    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis);

    /** Loads an interaction (dialog) express ad. */
    void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener);

    /** Loads a banner express ad. */
    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
