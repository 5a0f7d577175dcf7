/*
 * Sends the chat pages' IM calls through one lazily created instance. Results come back
 * asynchronously through an ImCallback. getBlackList reuses ImManager.ValueCallback to pass the
 * friend list unchanged. clearHistory reports the cleared user's id on success.
 */
package app.module.chat.manager;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import app.im.ImManager;
import app.im.callback.ImCallback;

/**
 * IM operations of the chat pages.
 */
public class ChatManager {
    public static ChatManager chatManager;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ChatManager getInstance() {
        if (chatManager == null) {
            synchronized (ChatManager.class) {
                if (chatManager == null) {
                    chatManager = new ChatManager();
                }
            }
        }
        return chatManager;
    }

    // 查询黑名单，回调 List<V2TIMFriendInfo>
    public void getBlackList(ImCallback callback) {
        V2TIMManager.getFriendshipManager().getBlackList(new ImManager.ValueCallback<>(callback));
    }

    // 清除与对方的聊天记录
    public void clearHistory(String userId, ImCallback callback) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The SDK returns no value here, so the user id is passed on to tell the caller
                // which conversation was cleared.
                callback.onSuccess(userId);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
