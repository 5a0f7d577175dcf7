/*
 * Keeps the app's local tables through LitePal's static calls: one stored detail of the current
 * user, the call history and the friend requests. One eagerly created instance serves all callers.
 * Friend rows are found by the three keys userId, friendId and type, and the update and delete
 * methods act on every row that matches those keys. Numbers in a where condition are passed as
 * their decimal text because the condition values are strings.
 */
package com.ellera.lib_base.db;

import org.litepal.LitePal;

import java.util.List;

/**
 * The app's local tables: my detail, call records and friend requests.
 */
public class LitePalHelper {
    /**
     * Built when the class loads, so getInstance needs no lock or null check.
     */
    private static final LitePalHelper instance = new LitePalHelper();

    public static LitePalHelper getInstance() {
        return instance;
    }

    public List<MyDetail> queryMyDetail() {
        return LitePal.findAll(MyDetail.class);
    }

    // The saved detail replaces the stored one.
    public void saveMyDetail(MyDetail myDetail) {
        // Clearing the table first means that, right after this call, the table holds only this
        // row, and it is the first row that queryMyDetail returns.
        LitePal.deleteAll(MyDetail.class);
        myDetail.save();
    }

    public void deleteMyDetail() {
        LitePal.deleteAll(MyDetail.class);
    }

    public List<CallRecord> queryCallRecord() {
        return LitePal.findAll(CallRecord.class);
    }

    // userId is the other side of the call, callTime its start in milliseconds.
    public void saveCallRecord(String userId, long callTime) {
        CallRecord callRecord = new CallRecord();
        callRecord.userId = userId;
        callRecord.callTime = callTime;
        callRecord.save();
    }

    public void deleteCallRecord(String userId, long callTime) {
        // callTime is matched as its exact millisecond text, so both values must equal the saved
        // ones. Every row that matches is removed, and a call with no match changes nothing.
        LitePal.deleteAll(CallRecord.class, "userId = ? and callTime = ?", userId, String.valueOf(callTime));
    }

    public List<NewFriend> queryNewFriend() {
        return LitePal.findAll(NewFriend.class);
    }

    public List<NewFriend> queryNewFriend(String userId, String friendId, int type) {
        // type is compared as text, for example 1 becomes "1". When no row matches, the result is
        // an empty list.
        return LitePal.where("userId = ? and friendId = ? and type = ?", userId, friendId, String.valueOf(type))
                .find(NewFriend.class);
    }

    public void saveNewFriend(String userId, String friendId, long saveTime, int type, String offerWord) {
        NewFriend newFriend = new NewFriend();
        newFriend.userId = userId;
        newFriend.friendId = friendId;
        newFriend.saveTime = saveTime;
        newFriend.type = type;
        newFriend.offerWord = offerWord;
        // An incoming request starts undecided (2: agree and refuse shown), a sent one waiting (0).
        newFriend.isAgree = type == 1 ? 2 : 0;
        newFriend.save();
    }

    public void updateNewFriend(String userId, String friendId, int isAgree, long saveTime, int type) {
        // Only rows that already exist are changed. With no match the loop does not run, and no
        // new row is created.
        for (NewFriend newFriend : queryNewFriend(userId, friendId, type)) {
            newFriend.isAgree = isAgree;
            newFriend.saveTime = saveTime;
            newFriend.save();
        }
    }

    public void deleteNewFriendAll(String userId, String friendId, int type) {
        // Removes every request row for this pair and type.
        LitePal.deleteAll(NewFriend.class, "userId = ? and friendId = ? and type = ?", userId, friendId, String.valueOf(type));
    }
}
