/*
 * Wraps a confirm/cancel dialog built through DialogManager and keeps its confirm and cancel text
 * views so callers can attach their own click actions. In this package, DeleteImageClickListener
 * removes the current image and then calls dismiss. Both dismiss and show go through the same
 * DialogManager that created the dialog.
 */
package app.live.details;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialog.DialogManager;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_common_ui.view.DialogView;

public class ConfirmCancelDialogHolder {
    public DialogView dialog;
    public TextView confirmView;
    public TextView cancelView;
    
    public ConfirmCancelDialogHolder(Context context) {
        dialog = DialogManager.getInstance().createDialogView(context, R.layout.dialog_album_confirm_cancel);
        confirmView = dialog.findViewById(R.id.dialogConfirm);
        TextView title = dialog.findViewById(R.id.tvSubTitle);
        // Listeners can be attached only after these lookups, so the setters must be called after
        // construction.
        cancelView = dialog.findViewById(R.id.dialogCancel);
    }
    
    public void show() {
        DialogManager.getInstance().showDialog(dialog);
    }
    
    public void dismiss() {
        DialogManager.getInstance().dismissDialog(dialog);
    }
    
    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
    
    public void setConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }
    
    /**
     * Passing false leaves the two buttons as the only way to close the dialog.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
