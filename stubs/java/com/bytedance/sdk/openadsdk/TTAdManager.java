// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk). The real SDK cannot be had;
// this plain replacement serves one placeholder ad so the app's ad listeners run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Makes ad loaders. Got from {@link TTAdSdk#getAdManager()} or {@link TTAdSdk#init}.
 */
public final class TTAdManager {

    /** Error code: TTAdSdk.init was not called or had no app id. */
    static final int ERROR_NOT_INITIALISED = 4000;
    /** Error code: the slot or its code id is missing. */
    static final int ERROR_BAD_SLOT = 4001;

    /** Set by TTAdSdk.init. */
    volatile TTAdConfig config;

    TTAdManager() {
    }

    /**
     * A loader whose ad views are made with this context (an activity, as the app passes).
     */
    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative(context, this);
    }

    /**
     * Answers every request with placeholder ads on the next turn of the main loop.
     */
    private static final class PlaceholderAdNative implements TTAdNative {
        private final Context context;
        private final TTAdManager manager;
        private final Handler handler = new Handler(Looper.getMainLooper());

        PlaceholderAdNative(Context context, TTAdManager manager) {
            this.context = context;
            this.manager = manager;
        }

        @Override
        public void loadSplashAd(final AdSlot slot, final SplashAdListener listener,
                                 int timeoutMillis) {
            // Whichever of the answer and the timeout runs first cancels the other.
            final Runnable[] timeout = new Runnable[1];
            final Runnable answer = new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(timeout[0]);
                    int error = check(slot);
                    if (error != 0) {
                        listener.onError(error, message(error));
                    } else {
                        listener.onSplashAdLoad(new TTSplashAd(context));
                    }
                }
            };
            timeout[0] = new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(answer);
                    listener.onTimeout();
                }
            };
            handler.post(answer);
            handler.postDelayed(timeout[0], Math.max(0, timeoutMillis));
        }

        @Override
        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener, true);
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener, false);
        }

        private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener,
                                 final boolean interaction) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int error = check(slot);
                    if (error != 0) {
                        listener.onError(error, message(error));
                        return;
                    }
                    listener.onNativeExpressAdLoad(Collections.singletonList(
                            new TTNativeExpressAd(context, slot, interaction)));
                }
            });
        }

        /** 0 when the request can be served, else the error code. */
        private int check(AdSlot slot) {
            TTAdConfig config = manager.config;
            if (config == null || TextUtils.isEmpty(config.appId)) {
                return ERROR_NOT_INITIALISED;
            }
            if (slot == null || TextUtils.isEmpty(slot.codeId)) {
                return ERROR_BAD_SLOT;
            }
            return 0;
        }

        private static String message(int code) {
            return code == ERROR_NOT_INITIALISED
                    ? "TTAdSdk is not initialised" : "the ad slot has no code id";
        }
    }
}
