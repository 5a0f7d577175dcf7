/*
 * PermissionX rationale dialog sized like DialogView: the constructor sets the layout and a
 * full-width, content-height window at the given gravity. Callers pick the positive and negative
 * views out of that layout and the permission list through the setters, and PermissionX reads them
 * back through the three overridden getters. The setters must run before the dialog is handed to
 * PermissionX, because the getters return whatever is stored, which is null if a setter was never
 * called.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.View;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

/**
 * PermissionX 的权限说明对话框：内容取自给定布局，点正向按钮后由 PermissionX 申请 permissionList。
 */
public class PermissionXDialog extends RationaleDialog {

    private View positiveButton;
    private View negativeButton;
    private List<String> permissionList;

    public PermissionXDialog(@NonNull Context context, int layout, int style, int gravity) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }

    public void setPositiveButton(View positiveButton) {
        this.positiveButton = positiveButton;
    }

    public void setNegativeButton(View negativeButton) {
        this.negativeButton = negativeButton;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }

    @NonNull
    @Override
    public View getPositiveButton() {
        return positiveButton;
    }

    @Override
    public View getNegativeButton() {
        return negativeButton;
    }

    @NonNull
    @Override
    public List<String> getPermissionsToRequest() {
        return permissionList;
    }
}
