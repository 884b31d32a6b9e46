// Stand-in for utilcode's FileUtils (obfuscated as b_2); the real library is not served for the
// support library.
package com.blankj.utilcode.util;

import java.io.File;

/**
 * Folder and file checks.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * Creates the folder dir when it is missing; true when it exists afterwards.
     */
    public static boolean a(String dir) {
        if (dir == null || dir.trim().isEmpty()) {
            return false;
        }
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * True when file exists.
     */
    public static boolean d(File file) {
        return file != null && file.exists();
    }
}
