// Stand-in for the IM SDK's result of a friend operation (com.tencent.imsdk.v2.V2TIMFriendOperationResult).
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    private final String userID;

    public V2TIMFriendOperationResult(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    @Override
    public String toString() {
        return "V2TIMFriendOperationResult{userID=" + userID + "}";
    }
}
