/*
 * Sends the removal request for the row's uid. Only after the server confirms does it drop that
 * user from the activity's list and refresh the adapter and the empty state. On failure the list
 * is untouched and a toast shows the message.
 */
package lib.app.live.view.me;

import com.blankj.utilcode.util.ToastUtils;
import com.ellera.chuangyiyalive.model.black.BlackUserModel;
import com.ellera.chuangyiyalive.view.me.BlackListActivity;
import com.ellera.chuangyiyalive.view.me.BlackListAdapter;

import app.net.callback.Callback;
import common.net.ApiClient;

/**
 * Removes a user from the black list on the server; on success the row leaves the list.
 */
public class BlackListItemListener implements BlackListAdapter.ItemClickListener {
    public final BlackListActivity activity;

    public BlackListItemListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int position, BlackUserModel blackUserModel) {
        ApiClient.removeFromBlacklist(activity, blackUserModel.getUid(), new Callback() {
            @Override
            public void onSuccess(Object object) {
                // Removes the row by equality with the model object, not by index.
                activity.blackUsers.remove(blackUserModel);
                activity.adapter.notifyDataSetChanged();
                BlackListActivity.updateEmptyState(activity);
            }

            @Override
            public void onFailure(Object object) {
                // String.valueOf turns a null message into the text "null" instead of throwing.
                ToastUtils.showShort(String.valueOf(object));
            }
        });
    }
}
