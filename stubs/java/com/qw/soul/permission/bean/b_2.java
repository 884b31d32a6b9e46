// Stand-in for SoulPermission's Permissions request (com.qw.soul.permission.bean, obfuscated as
// b_2); the real library is not served for the support library.
package com.qw.soul.permission.bean;

/**
 * The permissions asked for in one request.
 */
public final class b_2 {
    private final String[] permissions;

    private b_2(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * A request for the given permissions.
     */
    public static b_2 a(String... permissions) {
        return new b_2(permissions.clone());
    }

    public String[] getPermissions() {
        return permissions.clone();
    }
}
