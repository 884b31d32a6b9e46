// Stand-in for utilcode's RegexUtils (obfuscated as m); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

import android.util.Patterns;

/**
 * URL check.
 */
public final class m {
    private m() {
    }

    /**
     * True when the whole text is a web URL (with or without scheme) that a WebView can load.
     */
    public static boolean a(CharSequence text) {
        return text != null && text.length() > 0 && Patterns.WEB_URL.matcher(text).matches();
    }
}
