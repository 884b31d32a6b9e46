// Stand-in for SoulPermission's CheckRequestPermissionsListener (com.qw.soul.permission.a,
// obfuscated as a_2); the real library is not served for the support library.
package com.qw.soul.permission.a;

/**
 * Answer to a permission request.
 */
public interface a_2 {
    /**
     * At least one permission is denied.
     */
    void a(com.qw.soul.permission.bean.a_2[] results);

    /**
     * All permissions are granted.
     */
    void b(com.qw.soul.permission.bean.a_2[] results);
}
