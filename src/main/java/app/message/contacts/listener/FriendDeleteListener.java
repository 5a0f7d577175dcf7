/*
 * Deletes a friend-request record. The view model deletion is started and observed, and the row is
 * removed from the activity's list and adapter at once, without waiting for that result.
 */
package app.message.contacts.listener;

import com.ellera.chuangyiyalive.view.message.contacts.NewContactsActivity;
import com.ellera.chuangyiyalive.view.message.contacts.NewContactsAdapter;
import com.ellera.lib_base.db.NewFriend;

/**
 * Desc   删除好友申请记录
 */
public class FriendDeleteListener implements NewContactsAdapter.OnItemDeleteListener {
    public final NewContactsActivity activity;

    public FriendDeleteListener(NewContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDelete(int position, NewFriend data) {
        activity.viewModel.deleteFriend(data).observe(activity, NewContactsActivity::onFriendDeleted);
        activity.friendList.remove(position);
        activity.adapter.notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward so that the positions captured by
        // their click listeners match the shortened list.
        activity.adapter.notifyItemRangeChanged(position, activity.friendList.size());
        activity.updateEmptyView();
    }
}
