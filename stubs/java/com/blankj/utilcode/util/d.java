// Stand-in for utilcode's ImageUtils bitmap helpers (obfuscated as d); the real library is not
// served for the support library.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Scales bitmaps and saves them to files.
 */
public final class d {
    private d() {
    }

    /**
     * src scaled by sx and sy; src is recycled when recycle is set. Null for a missing bitmap.
     */
    public static Bitmap a(Bitmap src, float sx, float sy, boolean recycle) {
        if (src == null || src.isRecycled() || src.getWidth() == 0 || src.getHeight() == 0) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        Bitmap scaled = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        if (recycle && scaled != src) {
            src.recycle();
        }
        return scaled;
    }

    /**
     * Saves src to path in the given format; true when written.
     */
    public static boolean a(Bitmap src, String path, Bitmap.CompressFormat format) {
        return a(src, path, format, false);
    }

    /**
     * Saves src to path in the given format, creating parent folders; src is recycled when
     * recycle is set. True when written.
     */
    public static boolean a(Bitmap src, String path, Bitmap.CompressFormat format, boolean recycle) {
        if (src == null || src.isRecycled() || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        boolean saved;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            saved = src.compress(format, 100, out);
        } catch (IOException e) {
            saved = false;
        }
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return saved;
    }
}
