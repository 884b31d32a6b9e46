// Stand-in for SoulPermission (com.qw:soulpermission), which is not served for the support
// library.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Set-up of the permission checker.
 */
public final class SoulPermission {
    static final String TAG = "SoulPermission";

    private static Application application;
    private static Activity topActivity;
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
     * Gives the checker the Application it checks permissions against; it learns from it the
     * activity in front, through which it asks.
     */
    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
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

    static Activity getTopActivity() {
        return topActivity;
    }

    static boolean isDebug() {
        return debug;
    }
}
