// Stand-in for the chat UI kit's IM event listener (com.tencent.qcloud.tim.uikit.base.IMEventListener,
// with the app's customised copy's friend events). Every event does nothing unless overridden.
// The stand-in raises onConnected, onForceOffline, onNewMessage, onRefreshConversation and the
// friend events; it has no network to lose, no Wi-Fi login, no expiring signatures and no
// profile edits, so onDisconnected, onWifiNeedAuth, onUserSigExpired and onFriendInfoChanged
// never come.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public abstract class IMEventListener {
    public void onConnected() {
    }

    public void onDisconnected(int code, String desc) {
    }

    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onNewMessage(V2TIMMessage msg) {
    }

    public void onWifiNeedAuth(String name) {
    }

    public void onRefreshConversation(List<V2TIMConversation> conversations) {
    }

    public void onDelFriends(List<String> userIDList) {
    }

    public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
    }

    public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
    }

    public void onFriendApplicationListDeleted(List<String> userIDList) {
    }

    public void onFriendApplicationListRead() {
    }

    public void onFriendListAdded(List<V2TIMFriendInfo> infoList) {
    }
}
