// Stand-in for SoulPermission (com.qw:soulpermission), which is not served for the support
// library.
package com.qw.soul.permission;

import android.app.Application;
import android.util.Log;

/**
 * Set-up of the permission checker.
 */
public final class SoulPermission {
    static final String TAG = "SoulPermission";

    private static Application application;
    private static boolean debug;

    private SoulPermission() {
    }

    /**
     * Logs each check when set.
     */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * Gives the checker the Application it checks permissions against.
     */
    public static void init(Application app) {
        application = app;
        if (debug) {
            Log.d(TAG, "init");
        }
    }

    static Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("SoulPermission.init(Application) has not been called");
        }
        return application;
    }

    static boolean isDebug() {
        return debug;
    }
}
