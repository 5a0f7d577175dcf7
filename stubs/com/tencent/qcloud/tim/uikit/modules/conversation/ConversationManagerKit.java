// Stand-in for the chat UI kit's conversation keeper
// (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit): it keeps the shown
// conversation lists up to date until destroyConversation lets them go.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private final List<IMEventListener> refreshers = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    void addRefresher(IMEventListener refresher) {
        refreshers.add(refresher);
        TUIKit.addIMEventListener(refresher);
    }

    public void destroyConversation() {
        for (IMEventListener refresher : refreshers) {
            TUIKit.removeIMEventListener(refresher);
        }
        refreshers.clear();
    }
}
