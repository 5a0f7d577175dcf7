/*
 * Agreement dialog whose body text is built once in the constructor: the full agreement string is
 * wrapped in a SpannableString, and each of the two link strings gets a clickable span that
 * reports its index to the text-click listener. The agree and refuse buttons take ordinary click
 * listeners, and show and hide check isShowing first.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ellera.lib_common_ui.R;

/**
 * 首次启动的用户协议框：正文里《用户协议》点击回调位置 0，《隐私政策》回调位置 1；
 * “同意”走 agreeListener，“不同意”走 refuseListener。
 */
public class UserAgreementDialogView {
    public DialogView dialog;
    public TextView contentText;
    public TextView agreeButton;
    public TextView refuseButton;
    /**
     * Read at click time, so it may be set after construction; while it is null, link taps are
     * ignored.
     */
    public OnTextClickListener textClickListener;

    public interface OnTextClickListener {
        void onClickListener(int position);
    }

    public UserAgreementDialogView(Context context) {
        dialog = new DialogView(context, R.layout.common_ui_dialog_user_agreement, R.style.Theme_Dialog, Gravity.CENTER);
        contentText = dialog.findViewById(R.id.common_ui_dialog_content);
        agreeButton = dialog.findViewById(R.id.common_ui_dialog_comment);
        refuseButton = dialog.findViewById(R.id.common_ui_dialog_close);

        String content = context.getString(R.string.common_ui_agreement_content);
        SpannableString text = new SpannableString(content);
        String[] links = {context.getString(R.string.common_ui_agreement_user), context.getString(R.string.common_ui_agreement_privacy)};
        for (int i = 0; i < links.length; i++) {
            // A final copy, so each anonymous span keeps its own loop index.
            final int position = i;
            // indexOf finds only the first occurrence, and each link string must appear in the
            // content, since a start of -1 makes setSpan throw.
            int start = content.indexOf(links[i]);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (textClickListener != null) {
                        textClickListener.onClickListener(position);
                    }
                }
            }, start, start + links[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentText.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.textClickListener = listener;
    }

    public void setAgreeListener(View.OnClickListener listener) {
        agreeButton.setOnClickListener(listener);
    }

    public void setRefuseListener(View.OnClickListener listener) {
        refuseButton.setOnClickListener(listener);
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
