// Stand-in for SoulPermission's Permission result (com.qw.soul.permission.bean, obfuscated as
// a_2); the real library is not served for the support library.
package com.qw.soul.permission.bean;

/**
 * One permission and whether it is granted.
 */
public final class a_2 {
    private final String permissionName;
    private final boolean granted;

    public a_2(String permissionName, boolean granted) {
        this.permissionName = permissionName;
        this.granted = granted;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public boolean isGranted() {
        return granted;
    }

    @Override
    public String toString() {
        return permissionName + (granted ? " granted" : " denied");
    }
}
