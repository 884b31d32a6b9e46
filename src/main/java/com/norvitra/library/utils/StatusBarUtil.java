package com.norvitra.library.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tone for a screen.
 */
public class StatusBarUtil {

    /**
     * White bar with dark icons.
     */
    public static void setLightStatusBar(Activity activity) {
        setStatusBar(activity, Color.WHITE, true);
    }

    /**
     * Black bar with light icons.
     */
    public static void setDarkStatusBar(Activity activity) {
        setStatusBar(activity, Color.BLACK, false);
    }

    /**
     * Transparent bar with dark icons, so the screen's own background shows through.
     */
    public static void setStatusBar(Activity activity) {
        setStatusBar(activity, Color.TRANSPARENT, true);
    }

    private static void setStatusBar(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Dark icons exist from API 23 (M); older versions keep light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
