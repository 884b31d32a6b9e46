// Stand-in for utilcode (com.blankj:utilcode) Utils, which is not served for the support library.
package com.blankj.utilcode.util;

import android.app.Application;

import java.lang.reflect.Method;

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
     * The Application given to init, or the process's current one when init has not run yet.
     */
    public static Application getApp() {
        if (app == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method current = activityThread.getMethod("currentApplication");
                app = (Application) current.invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("Utils.init(Application) has not been called", e);
            }
            if (app == null) {
                throw new IllegalStateException("Utils.init(Application) has not been called");
            }
        }
        return app;
    }
}
