package com.ellera.chuangyiyalive.view.message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;

import java.util.List;

/**
 * The IM friend events of the main screen (posted by MainActivity's IM listener) for the message
 * tab's pages.
 */
public class MessageViewModel extends ViewModel {

    public MutableLiveData<List<String>> deletedFriendsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<V2TIMFriendApplication>> friendApplicationAddedLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> friendApplicationDeletedLiveData = new MutableLiveData<>();
    public MutableLiveData<String> friendApplicationReadLiveData = new MutableLiveData<>();
    public MutableLiveData<List<V2TIMFriendInfo>> friendAddedLiveData = new MutableLiveData<>();

    public MutableLiveData<List<String>> getDeletedFriendsLiveData() {
        return deletedFriendsLiveData;
    }

    public MutableLiveData<List<V2TIMFriendApplication>> getFriendApplicationAddedLiveData() {
        return friendApplicationAddedLiveData;
    }

    public MutableLiveData<List<String>> getFriendApplicationDeletedLiveData() {
        return friendApplicationDeletedLiveData;
    }

    public MutableLiveData<String> getFriendApplicationReadLiveData() {
        return friendApplicationReadLiveData;
    }

    public MutableLiveData<List<V2TIMFriendInfo>> getFriendAddedLiveData() {
        return friendAddedLiveData;
    }
    // The friends tab's own state: loading, a status tip, and a reload of its contact list.
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<String> friendStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> contactReload = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<String> getFriendStatus() {
        return friendStatus;
    }

    public MutableLiveData<Boolean> getContactReload() {
        return contactReload;
    }

    // Friends added (mode 0) or removed (mode 1) in IM: the contact list reloads.
    public void applyFriendChanges(List<V2TIMFriendInfo> added, List<String> removed, int mode) {
        contactReload.postValue(true);
    }
}
