// Stand-in for utilcode (com.blankj:utilcode) Utils, which is not served for the support library.
package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Holds the Application that the other utilcode stand-ins take their Context from.
 */
public final class Utils {
    private static Application app;

    private Utils() {
    }

    /**
     * The one init call; BaseApplication makes it in onCreate.
     */
    public static void init(Application application) {
        app = application;
    }

    /**
     * The Application given to init.
     */
    public static Application getApp() {
        return app;
    }
}
