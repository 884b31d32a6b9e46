package com.norvitra.library.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Application base: publishes the context, hands it to the util library and lets AppManager track
 * every activity.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        Utils.init(this);
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
