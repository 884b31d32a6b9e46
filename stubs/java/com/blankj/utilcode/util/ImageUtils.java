// Stand-in for utilcode's ImageUtils; the real library is not served for the support library.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Bitmap loading.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The bitmap decoded from file, null when it is missing or unreadable.
     */
    public static Bitmap getBitmap(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
