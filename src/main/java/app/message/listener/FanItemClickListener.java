/*
 * Handles taps in the fan list by opening a profile screen for the tapped user, choosing the
 * screen from the user's type. The signed-in user's id comes from the shared UserManager instance
 * and the tapped user's id from the row model, and both go to the chosen screen with the
 * fragment's activity as context.
 */
package app.message.listener;

import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.attentions.AttentionsUserModel;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalActivity;
import com.ellera.chuangyiyalive.view.message.FansListAdapter;
import com.ellera.chuangyiyalive.view.message.tab.FanListFragment;

import common.util.TimeFormatUtils;

public class FanItemClickListener implements FansListAdapter.FanItemClickCallback {
    public final FanListFragment fragment;

    public FanItemClickListener(FanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, AttentionsUserModel model) {
        TimeFormatUtils.prepare();
        // Type 1 opens the ordinary profile and type 2 the anchor details screen; any other type
        // value leaves the tap without navigation.
        if (model.userType == 1) {
            //用户是普通用户
            OrdinaryPersonalActivity.start(fragment.getActivity(), 2, UserManager.getInstance().getUserId(), model.uid);
        } else if (model.userType == 2) {
            //用户是主播用户
            AnchorDetailsActivity.start(fragment.getActivity(), 2, 0, UserManager.getInstance().getUserId(), model.uid);
        }
    }
}
