// Stand-in for utilcode's LogUtils (obfuscated as i); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Logs its arguments joined by spaces under one tag; nested arrays are spelled out.
 */
public final class i {
    private static final String TAG = "utilcode";

    private i() {
    }

    /**
     * Debug log.
     */
    public static void a(Object... contents) {
        Log.d(TAG, join(contents));
    }

    /**
     * Error log.
     */
    public static void b(Object... contents) {
        Log.e(TAG, join(contents));
    }

    /**
     * Info log.
     */
    public static void c(Object... contents) {
        Log.i(TAG, join(contents));
    }

    private static String join(Object[] contents) {
        StringBuilder sb = new StringBuilder();
        append(sb, contents);
        return sb.toString();
    }

    private static void append(StringBuilder sb, Object[] contents) {
        if (contents == null) {
            sb.append("null");
            return;
        }
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            if (content instanceof Object[]) {
                append(sb, (Object[]) content);
            } else {
                sb.append(content);
            }
        }
    }
}
