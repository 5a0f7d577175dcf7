/*
 * Handles taps in the follow list by opening the anchor details screen for the tapped user,
 * passing the signed-in user's id and the row's uid.
 */
package app.message.listener;

import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.attentions.AttentionsUserModel;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.message.FollowListAdapter;
import com.ellera.chuangyiyalive.view.message.tab.FollowListFragment;

import common.util.TimeFormatUtils;

public class FollowItemClickListener implements FollowListAdapter.FollowItemClickCallback {
    public final FollowListFragment fragment;

    public FollowItemClickListener(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, AttentionsUserModel model) {
        TimeFormatUtils.prepare();
        // Unlike the fan list, no userType check is made here, so every followed user opens as an
        // anchor.
        AnchorDetailsActivity.start(fragment.getActivity(), 2, 0, UserManager.getInstance().getUserId(), model.uid);
    }
}
