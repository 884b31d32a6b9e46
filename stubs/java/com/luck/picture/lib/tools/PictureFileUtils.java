// Stand-in for PictureSelector (com.luck.picture.lib). The real library cannot be had; this plain
// replacement keeps picked images in a cache folder of its own.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The picker's cache folder: "picture_cache" in the app's cache dir.
 */
public final class PictureFileUtils {

    private static final String CACHE_DIR = "picture_cache";

    private PictureFileUtils() {
    }

    /**
     * Copies what the uri points at into a new file of the cache folder.
     *
     * @return the new file's absolute path
     */
    public static String copyToCacheDir(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = File.createTempFile("IMG_", extension(context, uri), dir);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            file.delete();
            throw new IOException("cannot open " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            in.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * Deletes the files in the cache folder; the folder itself stays.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), CACHE_DIR).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /** ".png" and the like, from the uri's MIME type or its last path segment; else "". */
    private static String extension(Context context, Uri uri) {
        String type;
        try {
            type = context.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // A provider that does not know the uri's type; the name may still tell.
            type = null;
        }
        String ext = type == null
                ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext != null) {
            return "." + ext;
        }
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot) : "";
    }
}
