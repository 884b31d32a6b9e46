// Stand-in for PictureSelector (com.luck.picture.lib). The real library cannot be had; this plain
// replacement opens the system's content picker for images.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Image picker: {@code create(activity).forResult(code)} asks the system for an image, and
 * {@link #obtainMultipleResult} turns the result into local files.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** The application of the last create(), used to copy picked content into the cache. */
    private static volatile Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * Starts an ACTION_GET_CONTENT pick of one image; the activity gets the result under
     * requestCode. Logs when no app can pick.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app can pick an image", e);
        }
    }

    /**
     * One LocalMedia per picked uri (data or clip data). A file: uri keeps its path; other uris
     * are copied into the "picture_cache" folder. Uris that cannot be read are left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Set<Uri> uris = new LinkedHashSet<>();
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        for (Uri uri : uris) {
            String path = localPath(uri);
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    private static String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = appContext;
        if (context == null) {
            Log.w(TAG, "create() was not called in this process, cannot read " + uri);
            return null;
        }
        try {
            return PictureFileUtils.copyToCacheDir(context, uri);
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
