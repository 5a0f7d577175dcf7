// Stand-in for the IM SDK's conversation listener (com.tencent.imsdk.v2.V2TIMConversationListener).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
