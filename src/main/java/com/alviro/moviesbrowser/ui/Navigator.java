/*
 * Lazily created singleton that starts the app's screens with explicit intents. Most start methods
 * launch their activity from the given context with no extras. startRecordActivity adds the tab
 * position. startChangeWindowActivity passes the selected tab, starts for a result with request
 * code 0 and runs a scene transition with one shared element.
 */
package com.alviro.moviesbrowser.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.alviro.moviesbrowser.ui.user.LoginActivity;
import com.alviro.moviesbrowser.ui.user.UserInfoActivity;

public class Navigator {
    /**
     * volatile keeps another thread from seeing the reference before the constructor has finished.
     */
    private static volatile Navigator instance;

    private Navigator() {
        //阻止外部通过new操作符创建额外的实例
    }

    public static Navigator getInstance() {
        //双重检查锁定，避免在已有实例的情况下，进入加锁状态
        if (instance == null) {
            // 多线程下避免创建多个实例
            synchronized (Navigator.class) {
                if (instance == null) {
                    instance = new Navigator();
                }
            }
        }
        return instance;
    }

    /**
     * Static, unlike the other start methods, so it is called without getInstance().
     */
    public static void startYssmActivity(Context context) {
        Intent intent = new Intent(context, YssmActivity.class);
        context.startActivity(intent);
    }

    public void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public void startSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public void startUserInfoActivity(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    public void startRecordActivity(Context context, int position) {
        Intent intent = new Intent(context, RecordActivity.class);
        // The position travels under the "tab" extra key.
        intent.putExtra("tab", position);
        context.startActivity(intent);
    }

    public void startContactDeveloperActivity(Context context) {
        Intent intent = new Intent(context, ContactDeveloperActivity.class);
        context.startActivity(intent);
    }

    public void startChangeWindowActivity(Activity activity, int selectTab, Pair<View, String> sharedElement) {
        Intent intent = new Intent(activity, ChangeWindowActivity.class);
        // The "selectTab" key matches the one ChangeWindowActivity reads, which falls back to 0
        // when the extra is absent.
        intent.putExtra("selectTab", selectTab);
        // The pair links a view to its transition name; the started activity needs a view with the
        // same name for the shared transition to connect.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement);
        activity.startActivityForResult(intent, 0, options.toBundle());
    }

}
