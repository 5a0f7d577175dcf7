/*
 * Runnable that appends one chat entity to the activity's message list and refreshes the adapter
 * that CameraMicPermissionCallback binds to that list.
 */
package ui.videocall.listeners;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;
import com.tencent.liteav.trtcvideocall.ui.common.msg.TCChatEntity;

/**
 * 聊天消息追加任务。
 *
 * <p>向消息列表追加一条聊天消息并刷新列表。消息数超过 1000 条时，
 * 先删除最早的消息直到剩余 900 条。</p>
 */
public class ChatMessageAppender implements Runnable {
    private final TRTCVideoCallActivity activity;
    private final TCChatEntity chatEntity;

    public ChatMessageAppender(TRTCVideoCallActivity activity, TCChatEntity chatEntity) {
        this.activity = activity;
        this.chatEntity = chatEntity;
    }

    @Override
    public void run() {
        // Trimming starts only above 1000 entries and cuts back to 900 by removing from the front.
        // For example, 1001 entries lose their 101 oldest, and the add below leaves 901.
        if (activity.mArrayListChatEntity.size() > 1000) {
            while (activity.mArrayListChatEntity.size() > 900) {
                activity.mArrayListChatEntity.remove(0);
            }
        }
        activity.mArrayListChatEntity.add(chatEntity);
        activity.mChatMsgListAdapter.notifyDataSetChanged();
    }
}
