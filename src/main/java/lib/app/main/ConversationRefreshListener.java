/*
 * Each message delivered to this callback re-reads the unread count through the activity. The
 * message's own contents are not looked at.
 */
package lib.app.main;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.UiMessageUtils;
import com.ellera.chuangyiyalive.MainActivity;

/**
 * Message 1 (the conversations changed): the unread badge is read again.
 */
public class ConversationRefreshListener implements UiMessageUtils.UiMessageCallback {
    public final MainActivity activity;

    public ConversationRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull UiMessageUtils.UiMessage message) {
        activity.observeUnreadCount();
    }
}
