// Stand-in for the IM SDK's friendship listener (com.tencent.imsdk.v2.V2TIMFriendshipListener).
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * The SDK's listener also has blacklist and friend-info callbacks.
 */
public abstract class V2TIMFriendshipListener {
    public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
    }

    public void onFriendApplicationListDeleted(List<String> userIDList) {
    }

    public void onFriendApplicationListRead() {
    }

    public void onFriendListAdded(List<V2TIMFriendInfo> users) {
    }

    public void onFriendListDeleted(List<String> userList) {
    }
}
