// Stand-in for utilcode's ToastUtils (obfuscated as s); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whatever thread asks.
 */
public final class s {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private s() {
    }

    /**
     * Shows text as a short toast.
     */
    public static void a(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Shows a string resource as a short toast.
     */
    public static void a(int resId) {
        a(Utils.getApp().getText(resId));
    }
}
