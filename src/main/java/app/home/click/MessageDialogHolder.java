/*
 * Builds a message dialog from a fixed layout and keeps its close button, icon and message views
 * as public fields. The setters change the views in place. showMessage and setMessageAndIcon set
 * content and then show the dialog in one call. show on its own displays whatever text and icon
 * were set last.
 */
package app.home.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.DialogManager;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_common_ui.view.DialogView;

public class MessageDialogHolder {
    public DialogView dialog;
    public Button closeButton;
    public ImageView iconView;
    public TextView messageView;
    
    public MessageDialogHolder(Context context) {
        dialog = DialogManager.getInstance().createDialogView(context, R.layout.dialog_message);
        closeButton = dialog.findViewById(R.id.btn_close);
        iconView = dialog.findViewById(R.id.ivTitleIcon);
        messageView = dialog.findViewById(R.id.sure_bt_tv);
    }

    public void setMessage(String message) {
        // A null or empty message leaves the previous text in place, so showMessage("") shows the
        // old message again.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    public void showMessage(String message) {
        setMessage(message);
        DialogManager.getInstance().showDialog(dialog);
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setIcon(int iconResId) {
        iconView.setImageResource(iconResId);
    }

    public void setMessageAndIcon(String message, int iconResId) {
        setMessage(message);
        // Zero means no icon, and the view keeps its current image; for example
        // setMessageAndIcon("Done", 0) changes only the text before showing.
        if (iconResId != 0) {
            setIcon(iconResId);
        }

        DialogManager.getInstance().showDialog(dialog);
    }

    public void show() {
        DialogManager.getInstance().showDialog(dialog);
    }
    
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
