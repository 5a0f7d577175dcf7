// Stand-in for the chat UI kit's input bar (com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout,
// the app's customised copy with gift and video call buttons that report "gift" and "videoCall"
// to the static mCallBack): a text field that sends on the send button or the keyboard's send
// action. It sends text only, so it has no photo, capture, video or file actions to switch.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class InputLayout extends LinearLayout {

    public static IUIKitCallBack mCallBack;

    public interface MessageHandler {
        void sendMessage(String text);
    }

    private final EditText inputText;
    private final ImageView sendGift;
    private final ImageView sendPhone;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        inputText = new EditText(context);
        inputText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputText.setSingleLine(true);
        inputText.setOnEditorActionListener((v, actionId, event) -> {
            send();
            return true;
        });
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendGift = new ImageView(context);
        sendGift.setOnClickListener(v -> report("gift"));
        addView(sendGift, new LayoutParams(size, size));
        sendPhone = new ImageView(context);
        sendPhone.setOnClickListener(v -> report("videoCall"));
        addView(sendPhone, new LayoutParams(size, size));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        addView(sendButton);
    }

    private static void report(String action) {
        if (mCallBack != null) {
            mCallBack.onSuccess(action);
        }
    }

    private void send() {
        String text = inputText.getText().toString().trim();
        if (!text.isEmpty() && messageHandler != null) {
            messageHandler.sendMessage(text);
            inputText.setText("");
        }
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public EditText getInputText() {
        return inputText;
    }

    public View getSendGift() {
        return sendGift;
    }

    public View getSendPhone() {
        return sendPhone;
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    /** No page of the input bar's is ever started, so no result is for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
