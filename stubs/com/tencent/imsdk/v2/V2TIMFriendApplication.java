// Stand-in for the IM SDK's friend request (com.tencent.imsdk.v2.V2TIMFriendApplication), as
// one side holds it: type 1 came in from userID, type 2 was sent out to userID.
package com.tencent.imsdk.v2;

public class V2TIMFriendApplication {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    public static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;

    private final V2TIMUserFullInfo user;
    private final long addTime;
    private final int type;
    private final String addWording;

    /** addTime in seconds. */
    public V2TIMFriendApplication(V2TIMUserFullInfo user, long addTime, int type, String addWording) {
        this.user = user;
        this.addTime = addTime;
        this.type = type;
        this.addWording = addWording;
    }

    public String getUserID() {
        return user.getUserID();
    }

    public String getNickname() {
        return user.getNickName();
    }

    public long getAddTime() {
        return addTime;
    }

    public int getType() {
        return type;
    }

    public String getAddWording() {
        return addWording;
    }

    @Override
    public String toString() {
        return "V2TIMFriendApplication{userID=" + getUserID() + ", type=" + type + ", addTime=" + addTime + ", addWording=" + addWording + "}";
    }
}
