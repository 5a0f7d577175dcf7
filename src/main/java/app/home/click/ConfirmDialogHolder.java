/*
 * Wraps a confirm dialog that DialogManager builds from a fixed layout, and keeps the dialog and
 * its next button as public fields. Callers attach the click action with setNextListener, and show
 * and dismiss go through the same DialogManager instance that created the dialog.
 */
package app.home.click;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.DialogManager;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_common_ui.view.DialogView;

public class ConfirmDialogHolder {
    public DialogView dialog;
    public Button confirmButton;
    
    public ConfirmDialogHolder(Context context) {
        dialog = DialogManager.getInstance().createDialogView(context, R.layout.dialog_bluetooth_confirm);
        // The button is looked up once here, so setNextListener works only after construction, and
        // each call replaces the previous listener.
        confirmButton = dialog.findViewById(R.id.btn_next);
        TextView title = dialog.findViewById(R.id.tvTitle);
        TextView text = dialog.findViewById(R.id.sure_top_tv);
    }
    public void show() {
        DialogManager.getInstance().showDialog(dialog);
    }

    public void dismiss() {
        DialogManager.getInstance().dismissDialog(dialog);
    }

    public void setNextListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
    
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
