// Stand-in for utilcode's SPUtils (obfuscated as n); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences wrapper for one preferences name.
 */
public final class n {
    private static final String DEFAULT_NAME = "spUtils";

    private final SharedPreferences sp;

    private n(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The default preferences.
     */
    public static n a() {
        return a(DEFAULT_NAME);
    }

    /**
     * The preferences with the given name.
     */
    public static n a(String name) {
        return new n(name);
    }

    /**
     * The String stored under key, "" when absent.
     */
    public String b(String key) {
        return sp.getString(key, "");
    }

    /**
     * Stores a String under key.
     */
    public void b(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * The int stored under key, defaultValue when absent.
     */
    public int b(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * Stores an int under key.
     */
    public void c(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
