/*
 * Handles the agree and disagree buttons of a friend-request row by asking the activity's view
 * model to refuse or add the friend. The returned result is observed with the activity as
 * lifecycle owner, so the row's status is rebound when the result arrives.
 */
package app.message.contacts.listener;

import android.view.View;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.message.contacts.NewContactsActivity;
import com.ellera.chuangyiyalive.view.message.contacts.NewContactsAdapter;
import com.ellera.lib_base.db.NewFriend;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

/**
 * Desc   好友申请的同意、拒绝按钮点击
 */
public class FriendActionClickListener {
    public final NewContactsActivity activity;

    public FriendActionClickListener(NewContactsActivity activity) {
        this.activity = activity;
    }

    public void onItemChildClick(View view, ViewHolder holder, int position, NewFriend data) {
        switch (view.getId()) {
            case R.id.disagree_btn:
                // The observed value is cast to String for bindWaitingStatus, while the agree
                // branch passes its value through as it is.
                activity.viewModel.refuseFriend(data).observe(activity, s -> activity.bindWaitingStatus(holder, (String) s));
                break;
            case R.id.agree_btn:
                activity.viewModel.addFriend(activity.context, data).observe(activity, s -> activity.bindAgreedStatus(holder, s));
                break;
            default:
                break;
        }
        // Runs after either branch and also for view ids that match neither case.
        activity.adapter.notifyItemInserted(activity.friendList.size());
    }
}
