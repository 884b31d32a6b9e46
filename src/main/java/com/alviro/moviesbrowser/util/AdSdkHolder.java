/*
 * Starts the ad SDK with the app id from Constant and hands out ad loaders through one eagerly
 * built instance. init is static and separate from getInstance, and it must run before
 * createAdNative, because loaders come from the SDK's ad manager.
 */
package com.alviro.moviesbrowser.util;

import android.app.Application;
import android.content.Context;

import com.alviro.moviesbrowser.model.Constant;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets up the ad SDK once per process and makes the ad loaders for screens.
 */
public class AdSdkHolder {
    private static final AdSdkHolder instance = new AdSdkHolder();

    private AdSdkHolder() {
    }

    public static void init(Application app) {
        TTAdSdk.init(app, new TTAdConfig.Builder().appId(Constant.csj_id).build());
    }

    public static AdSdkHolder getInstance() {
        return instance;
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }
}
