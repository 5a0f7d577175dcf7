/*
 * Base fragment with a check that every listed permission is granted.
 */
package com.ellera.lib_common_ui.base;

import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.PermissionX;

/**
 * 所有 Fragment 的基类。
 */
public class BaseFragment extends Fragment {

    /** 是否已获得全部权限 */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            // requireContext throws when the fragment is not attached, so call this only while
            // attached.
            if (!PermissionX.isGranted(requireContext(), permission)) {
                return false;
            }
        }
        // An empty array also reaches this line, so it counts as all granted.
        return true;
    }
}
