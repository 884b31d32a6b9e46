/*
 * Reads application meta-data from the manifest through the global context that AppContext holds.
 */
package com.norvitra.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norvitra.library.base.AppContext;

public class AppMetaDataUtil {

    /**
     * Reads a manifest application meta-data value as text; null when the key is absent.
     */
    public static String getMetaDataValue(String key) {
        Context context = AppContext.get();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none, so that case also gives null.
            Object value = metaData == null ? null : metaData.get(key);
            // Values that are not text come back as text: an integer 5 becomes "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
