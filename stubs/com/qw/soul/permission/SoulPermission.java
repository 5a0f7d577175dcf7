// Stand-in for SoulPermission (com.qw.soul.permission), a library no registry here serves. It
// answers a permission check from Android's own permission state (under Robolectric: whatever the
// test granted through its shadow application): all granted -> onAllPermissionOk, else
// onPermissionDenied with the refused ones. It shows no system dialog.
package com.qw.soul.permission;

import android.app.Application;
import android.content.pm.PackageManager;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private Application application;

    public static void init(Application application) {
        INSTANCE.application = application;
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        List<Permission> all = new ArrayList<>();
        List<Permission> refused = new ArrayList<>();
        for (String name : names) {
            int result = application.checkSelfPermission(name);
            Permission permission = new Permission(name, result);
            all.add(permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(all.toArray(new Permission[0]));
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }
}
