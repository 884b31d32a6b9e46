// Stand-in for utilcode's ScreenUtils; the real library is not served for the support library.
package com.blankj.utilcode.util;

import android.util.DisplayMetrics;

/**
 * Screen size from the app's display metrics.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * Screen width in px.
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * Screen height in px.
     */
    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return Utils.getApp().getResources().getDisplayMetrics();
    }
}
