/*
 * Lazily created singleton that builds centered dialogs in the shared Theme_Dialog style, and
 * shows or dismisses them only when their current state calls for it, so repeated or null calls do
 * nothing.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;

import com.ellera.lib_common_ui.view.DialogView;
import com.ellera.lib_common_ui.view.PermissionXDialog;

public class DialogManager {
    public static volatile DialogManager mInstance;

    public static DialogManager getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check under the lock stops two threads from each
        // creating one.
        if (mInstance == null) {
            synchronized (DialogManager.class) {
                if (mInstance == null) {
                    mInstance = new DialogManager();
                }
            }
        }
        return mInstance;
    }

    public DialogView createDialogView(Context context, int layoutId) {
        return new DialogView(context, layoutId, com.ellera.lib_common_ui.R.style.Theme_Dialog, Gravity.CENTER);
    }

    public void showDialog(DialogView dialog){
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public PermissionXDialog createPermissionDialog(Context context, int layoutId) {
        return new PermissionXDialog(context, layoutId, com.ellera.lib_common_ui.R.style.Theme_Dialog, Gravity.CENTER);
    }

    public void dismissPermissionDialog(PermissionXDialog dialog){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void dismissDialog(DialogView dialog){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
