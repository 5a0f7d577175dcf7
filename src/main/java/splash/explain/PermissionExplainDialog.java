/*
 * Wraps a PermissionXDialog built by DialogManager from the explanation layout. The constructor
 * finds the next button, makes it the positive button, sets no negative button and gives the
 * dialog the permission list. Callers then attach the next listener and set cancelability, and
 * they close the dialog through dismissDialog.
 */
package splash.explain;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_common_ui.view.PermissionXDialog;

import java.util.List;

import app.dialog.DialogManager;

/**
 * 权限解释弹窗封装
 */
public class PermissionExplainDialog {

    public PermissionXDialog dialog;
    public Button nextButton;

    public PermissionExplainDialog(Context context, List<String> permissionList) {
        // The dialog must be created first, since the button lookup and every setter below work on
        // it.
        dialog = DialogManager.getInstance().createPermissionDialog(context, R.layout.layout_explain_request_reason);
        nextButton = dialog.findViewById(R.id.bt_next);
        dialog.setPositiveButton(nextButton);
        dialog.setNegativeButton(null);
        dialog.setPermissionList(permissionList);
    }

    public PermissionXDialog getDialog() {
        return dialog;
    }

    /**
     * Goes through DialogManager, which created the dialog, instead of dismissing it directly.
     */
    public void dismissDialog() {
        DialogManager.getInstance().dismissPermissionDialog(dialog);
    }

    public void setNextListener(View.OnClickListener listener) {
        nextButton.setOnClickListener(listener);
    }

    public void setDialogCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
