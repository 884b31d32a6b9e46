// Stand-in for the Umeng analytics SDK (com.umeng.analytics). The real SDK cannot be had; this
// plain replacement keeps the page collection mode and logs it, and collects nothing.
package com.umeng.analytics;

import android.util.Log;

/**
 * Page-view collection settings of the analytics service.
 */
public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private static volatile PageMode pageMode = PageMode.AUTO;

    /**
     * How page views are collected: AUTO for every activity, MANUAL only on explicit calls.
     */
    public enum PageMode {
        AUTO,
        MANUAL
    }

    private MobclickAgent() {
    }

    /**
     * Keeps the mode; a null mode is ignored.
     */
    public static void setPageCollectionMode(PageMode mode) {
        if (mode == null) {
            return;
        }
        pageMode = mode;
        Log.i(TAG, "page collection mode " + mode);
    }
}
