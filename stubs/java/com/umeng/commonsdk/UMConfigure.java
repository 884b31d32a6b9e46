// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk). The real SDK cannot be had; this
// plain replacement keeps the configuration it is given and logs it, and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the app key, channel and device type that the app passes at start-up.
 */
public final class UMConfigure {

    /** Device type of a phone. */
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    private static volatile boolean logEnabled;
    private static volatile Context appContext;
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile int deviceType;

    private UMConfigure() {
    }

    /**
     * Records the configuration. A second call replaces the first.
     */
    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
        UMConfigure.appContext = context == null ? null : context.getApplicationContext();
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        // The push secret is only meaningful to the push service, which this stand-in lacks.
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    /**
     * Turns the SDK's own logging on or off. Calls made afterwards honour it.
     */
    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        log("log " + (enabled ? "enabled" : "disabled"));
    }

    /** Logs a debug line when logging is enabled. */
    static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
