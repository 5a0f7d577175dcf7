// Stand-in for SoulPermission's CheckRequestPermissionsListener (the package name's "callbcak"
// spelling is the library's): the answer to a permission check.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
