package com.norvitra.library.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application, set once by BaseApplication.onCreate, for code that has no Context of
 * its own.
 */
public class AppContext {
    private static Application application;

    static void init(Application app) {
        application = app;
    }

    public static Context get() {
        return application;
    }
}
