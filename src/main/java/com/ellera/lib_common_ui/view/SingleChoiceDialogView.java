/*
 * One-button notice dialog: the constructor finds the title and its single button in the layout,
 * setCommentListener attaches the click handler, and show writes the title before opening. The
 * button does not dismiss the dialog by itself; the listener has to call hide.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellera.lib_common_ui.R;

/**
 * 只有一个“确定”按钮的提示框，按钮走 commentListener。
 */
public class SingleChoiceDialogView {
    public DialogView dialog;
    public TextView titleText;
    public TextView commentButton;

    public SingleChoiceDialogView(Context context) {
        dialog = new DialogView(context, R.layout.common_ui_dialog_single_choice, R.style.Theme_Dialog, Gravity.CENTER);
        titleText = dialog.findViewById(R.id.common_ui_dialog_title);
        commentButton = dialog.findViewById(R.id.common_ui_dialog_comment);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCommentListener(View.OnClickListener listener) {
        commentButton.setOnClickListener(listener);
    }

    public void show(String title) {
        titleText.setText(title);
        // If the dialog is already showing, only the title changes.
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
