// Stand-in for utilcode's SizeUtils (obfuscated as p); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

/**
 * Unit conversion.
 */
public final class p {
    private p() {
    }

    /**
     * px to dp, rounded.
     */
    public static int b(float px) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
