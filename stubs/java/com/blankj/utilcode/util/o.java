// Stand-in for utilcode's ScreenUtils (obfuscated as o); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

/**
 * Screen size.
 */
public final class o {
    private o() {
    }

    /**
     * Screen width in px.
     */
    public static int b() {
        return ScreenUtils.getScreenWidth();
    }
}
