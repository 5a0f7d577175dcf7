/*
 * Youth-mode notice over a DialogView with two buttons found once in the constructor; callers
 * attach a listener to each, and show and hide act only when the showing state differs. Neither
 * button dismisses the dialog itself, so each listener decides whether to hide it.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellera.lib_common_ui.R;

/**
 * 青少年模式提示框：“我知道了”走 closeListener，“进入青少年模式”走 youthModelListener。
 */
public class YouthModelDialogView {
    public DialogView dialog;
    public TextView closeButton;
    public TextView youthModelButton;

    public YouthModelDialogView(Context context) {
        dialog = new DialogView(context, R.layout.common_ui_dialog_youth_model, R.style.Theme_Dialog, Gravity.CENTER);
        closeButton = dialog.findViewById(R.id.common_ui_dialog_close);
        // This button has its own id, unlike the shared comment id the other dialogs use for their
        // confirm button.
        youthModelButton = dialog.findViewById(R.id.common_ui_dialog_youth_model);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setYouthModelListener(View.OnClickListener listener) {
        youthModelButton.setOnClickListener(listener);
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
