/*
 * Receives the IM result of refusing a friend request and reports it through the view model's
 * refuseFriendResult. postValue lets this callback arrive on any thread.
 */
package app.message.contacts.listener;

import com.ellera.chuangyiyalive.view.message.contacts.NewContactsViewModel;
import com.ellera.lib_base.db.NewFriend;

import app.im.callback.ImCallback;

/**
 * Desc   拒绝好友的结果回调，成功时更新本地状态
 */
public class RefuseFriendCallback implements ImCallback {
    public final NewContactsViewModel model;
    public final NewFriend friend;

    public RefuseFriendCallback(NewContactsViewModel model, NewFriend friend) {
        this.model = model;
        this.friend = friend;
    }

    @Override
    public void onError(int i, String s) {
        model.refuseFriendResult.postValue(null);
    }

    @Override
    public void onSuccess(Object object) {
        // Only success updates the local record, with state 1. Errors post null, so observers can
        // tell a failure from a result string.
        model.updateLocalFriendState(friend, 1);
        model.refuseFriendResult.postValue(object.toString());
    }
}
