/*
 * Fills the black list page from a server answer. On success the JSON body is parsed onto the
 * activity, its users replace the adapter's list, and the adapter, empty state and pull-to-refresh
 * are updated. On failure the old list stays, and only the empty state and refresh are updated.
 */
package lib.app.live.view.me;

import com.ellera.chuangyiyalive.model.black.BaseBlackListModel;
import com.ellera.chuangyiyalive.model.black.BlackListModel;
import com.ellera.chuangyiyalive.view.me.BlackListActivity;
import com.google.gson.Gson;

import app.net.callback.Callback;

/**
 * The black list page's answer: the rows' users replace the list, and the refresh ends either way.
 */
public class BlackListCallback implements Callback {
    public final BlackListActivity activity;

    public BlackListCallback(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // The answer's toString() is parsed as JSON, and the model is kept on the activity so the
        // page holds the latest response.
        activity.blackListModel = new Gson().fromJson(object.toString(), BaseBlackListModel.class);
        activity.blackUsers.clear();
        // Missing data or rows leave the list empty rather than throwing; for example, three rows
        // give three users.
        if (activity.blackListModel.data != null && activity.blackListModel.data.rows != null) {
            for (BlackListModel.Rows row : activity.blackListModel.data.rows) {
                activity.blackUsers.add(row.blackUser);
            }
        }
        activity.adapter.notifyDataSetChanged();
        BlackListActivity.updateEmptyState(activity);
        activity.refreshLayout.finishRefresh();
    }

    @Override
    public void onFailure(Object object) {
        BlackListActivity.updateEmptyState(activity);
        activity.refreshLayout.finishRefresh();
    }
}
