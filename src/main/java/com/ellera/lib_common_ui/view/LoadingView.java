/*
 * Loading dialog over a DialogView with one message view; show sets the message and opens the
 * window, hide dismisses it.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ellera.lib_common_ui.R;

/**
 * 加载中提示：转圈加一行文字。
 */
public class LoadingView {
    public DialogView dialog;
    public TextView messageText;

    public LoadingView(Context context) {
        dialog = new DialogView(context, R.layout.common_ui_dialog_loading, R.style.Theme_Dialog, Gravity.CENTER);
        messageText = dialog.findViewById(R.id.common_ui_dialog_content);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show(String message) {
        // The message is replaced on every call, so a dialog already showing can change its text
        // without being reopened.
        messageText.setText(message);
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
