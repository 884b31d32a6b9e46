package com.norvitra.library.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenshotUtil {
    private static final ScreenshotUtil instance = new ScreenshotUtil();

    private ScreenshotUtil() {
    }

    public static ScreenshotUtil getInstance() {
        return instance;
    }

    /**
     * Draws the laid-out view into a new bitmap of its own size.
     */
    public Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
