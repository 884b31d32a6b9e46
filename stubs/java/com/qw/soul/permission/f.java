// Stand-in for SoulPermission's checker (com.qw.soul.permission, obfuscated as f); the real
// library is not served for the support library.
package com.qw.soul.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.luck.picture.lib.permissions.RxPermissions;
import com.qw.soul.permission.a.a_2;
import com.qw.soul.permission.bean.b_2;

/**
 * Asks for permissions through the activity in front and reports each as the user answered.
 */
public final class f {
    private static final f INSTANCE = new f();

    private f() {
    }

    /**
     * The single checker.
     */
    public static f c() {
        return INSTANCE;
    }

    /**
     * Asks for the permissions of request that are not held, then checks each; callback.b when
     * all are granted, callback.a otherwise.
     */
    public void a(b_2 request, a_2 callback) {
        String[] permissions = request.getPermissions();
        new RxPermissions((FragmentActivity) SoulPermission.getTopActivity()).request(permissions)
                .subscribe(answered -> report(permissions, callback));
    }

    private void report(String[] permissions, a_2 callback) {
        com.qw.soul.permission.bean.a_2[] results =
                new com.qw.soul.permission.bean.a_2[permissions.length];
        boolean allGranted = true;
        for (int index = 0; index < permissions.length; index++) {
            boolean granted = ContextCompat.checkSelfPermission(SoulPermission.getApplication(),
                    permissions[index]) == PackageManager.PERMISSION_GRANTED;
            results[index] = new com.qw.soul.permission.bean.a_2(permissions[index], granted);
            allGranted &= granted;
            if (SoulPermission.isDebug()) {
                Log.d(SoulPermission.TAG, permissions[index] + " granted: " + granted);
            }
        }
        if (allGranted) {
            callback.b(results);
        } else {
            callback.a(results);
        }
    }
}
