// Stand-in for the TRTC call module's InputTextMsgDialog (com.tencent.liteav.trtcvideocall.ui.common):
// a dialog with a danmaku switch, a text field and a send button. Send hands the text and the
// switch's state to the listener, clears the field and closes the dialog.
package com.tencent.liteav.trtcvideocall.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputTextMsgDialog extends Dialog {
    private final EditText mEditText;
    private final CheckBox mDanmuSwitch;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mDanmuSwitch = new CheckBox(context);
        mDanmuSwitch.setText("弹幕");
        mEditText = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(mEditText.getText().toString(), mDanmuSwitch.isChecked());
            }
            mEditText.setText("");
            dismiss();
        });
        LinearLayout root = new LinearLayout(context);
        root.addView(mDanmuSwitch);
        root.addView(mEditText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(send);
        setContentView(root);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean danmuOpen);
    }
}
