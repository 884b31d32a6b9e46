// Stand-in for utilcode's AppUtils (obfuscated as a_2); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * App version and APK install.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * The app's version name, "" when unknown.
     */
    public static String a() {
        Context context = Utils.getApp();
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Starts the system installer for the APK at apkPath.
     */
    public static void b(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
