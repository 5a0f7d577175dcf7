/*
 * Wraps a DialogView built from the permission-explain layout and exposes its single "next" view
 * for a click listener. show and hide check isShowing first, so a second show or a hide on a
 * hidden dialog does nothing.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellera.lib_common_ui.R;

/**
 * 申请权限前的说明框：列出要用的权限及用途，“下一步”走 nextListener。
 */
public class AppPermissionsExplainDialog {
    public DialogView dialog;
    public TextView nextButton;

    public AppPermissionsExplainDialog(Context context) {
        dialog = new DialogView(context, R.layout.common_ui_dialog_permissions_explain, R.style.Theme_Dialog, Gravity.CENTER);
        // The next button is found by the shared comment id, so the layout must hold a TextView
        // with that id or setting the listener fails.
        nextButton = dialog.findViewById(R.id.common_ui_dialog_comment);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setNextListener(View.OnClickListener listener) {
        nextButton.setOnClickListener(listener);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
