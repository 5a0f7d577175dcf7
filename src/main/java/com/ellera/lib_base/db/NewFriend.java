package com.ellera.lib_base.db;

import org.litepal.crud.LitePalSupport;

/**
 * A friend request seen by the user userId: from or to friendId, with its IM type, the time it
 * was saved, its wording and whether it was agreed.
 */
public class NewFriend extends LitePalSupport {
    String userId;
    String friendId;
    long saveTime;
    int type;
    String offerWord;
    int isAgree;

    public String getUserId() {
        return userId;
    }

    public String getFriendId() {
        return friendId;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public int getType() {
        return type;
    }

    public int getIsAgree() {
        return isAgree;
    }
}
