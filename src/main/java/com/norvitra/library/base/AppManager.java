/*
 * Registered as lifecycle callbacks, it adds each activity when it is created and removes it when
 * it is destroyed, so the list holds the live screens oldest first. exitApp walks that list
 * backwards and then kills the process.
 */
package com.norvitra.library.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities, in creation order, so the whole app can be closed at once.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Finishes every activity, newest first, then ends the process.
     */
    public void exitApp() {
        // Walks backwards so the newest screen finishes first; with three screens the indexes run
        // 2, 1, 0.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
        // Emptied before the process is killed, so the list holds no activity afterwards.
        activities.clear();
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Keeping the list needs no other lifecycle events, but the interface requires these empty
     * bodies.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
