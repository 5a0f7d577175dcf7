/*
 * Two-button confirm dialog over a DialogView: the constructor finds the title, content and both
 * buttons once, listeners attach to those views, and show fills the texts before opening the
 * window. Each show rewrites both texts, so one instance can be reused with new wording.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellera.lib_common_ui.R;

/**
 * 两个按钮的确认框：标题、可选的副标题，“取消”走 closeListener，“确定”走 commentListener。
 * 按钮不会自己关闭对话框，由监听器调用 hide()。
 */
public class ChoiceDialogView {
    public DialogView dialog;
    public TextView titleText;
    public TextView contentText;
    public TextView closeButton;
    public TextView commentButton;

    public ChoiceDialogView(Context context) {
        dialog = new DialogView(context, R.layout.common_ui_dialog_choice, R.style.Theme_Dialog, Gravity.CENTER);
        titleText = dialog.findViewById(R.id.common_ui_dialog_title);
        contentText = dialog.findViewById(R.id.common_ui_dialog_content);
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

    public void show(String title) {
        // Passing null content makes the two-argument show hide the subtitle.
        show(title, null);
    }

    public void show(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);
        // Null or empty content collapses the subtitle with GONE, so the title sits alone without
        // a blank gap; any other text makes it visible again.
        contentText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // The texts update even when the dialog is already open; only the show call itself is
        // skipped.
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
