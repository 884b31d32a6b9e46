// Stand-in for utilcode's SizeUtils; the real library is not served for the support library.
package com.blankj.utilcode.util;

/**
 * Unit conversion.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * dp to px, rounded.
     */
    public static int dp2px(float dp) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
