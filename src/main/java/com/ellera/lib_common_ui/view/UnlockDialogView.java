/*
 * Unlock dialog over a DialogView with a title, tips and two buttons. show stores the gift id in a
 * public field before writing the texts, so the unlock listener reads the id that belongs to the
 * dialog now on screen. Neither button closes the dialog; the listeners call hide.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellera.lib_common_ui.R;

/**
 * 送礼解锁框：标题、提示，“取消”走 closeListener，“解锁”走 commentListener；giftId 是解锁要送的礼物。
 */
public class UnlockDialogView {
    public DialogView dialog;
    public TextView titleText;
    public TextView tipsText;
    public TextView closeButton;
    public TextView commentButton;
    /**
     * Overwritten by each show and still holding the last value after hide.
     */
    public String giftId;

    public UnlockDialogView(Context context) {
        dialog = new DialogView(context, R.layout.common_ui_dialog_unlock, R.style.Theme_Dialog, Gravity.CENTER);
        titleText = dialog.findViewById(R.id.common_ui_dialog_title);
        tipsText = dialog.findViewById(R.id.common_ui_dialog_content);
        closeButton = dialog.findViewById(R.id.common_ui_dialog_close);
        commentButton = dialog.findViewById(R.id.common_ui_dialog_comment);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setCommentListener(View.OnClickListener listener) {
        commentButton.setOnClickListener(listener);
    }

    public void show(String title, String tips, String giftId) {
        // Set before the window opens, so a click never sees the previous call's gift.
        this.giftId = giftId;
        titleText.setText(title);
        tipsText.setText(tips);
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
