// Stand-in for utilcode's GsonUtils (obfuscated as c_2); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON through Gson.
 */
public final class c_2 {
    private static final Gson GSON = new Gson();

    private c_2() {
    }

    /**
     * Reads json as the given type.
     */
    public static <T> T a(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Writes object as JSON.
     */
    public static String a(Object object) {
        return GSON.toJson(object);
    }
}
