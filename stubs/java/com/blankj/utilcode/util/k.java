// Stand-in for utilcode's PathUtils (obfuscated as k); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's own folders; internal ones stand in when external storage is not there.
 */
public final class k {
    private k() {
    }

    /**
     * The app's external download folder.
     */
    public static String a() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The app's cache folder, external when there is one.
     */
    public static String b() {
        Context context = Utils.getApp();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
