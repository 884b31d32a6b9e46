/*
 * One Gson instance with default settings, built once and shared by all callers.
 */
package com.norvitra.library.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
