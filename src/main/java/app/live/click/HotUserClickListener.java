/*
 * Opens the anchor details screen for a recommended user. It passes 1 as the second argument when
 * the tapped user is the signed-in user and 2 otherwise, and always passes both user ids.
 */
package app.live.click;

import android.view.View;

import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.live.RecommendUserDataModel;
import com.ellera.chuangyiyalive.view.live.adapter.HotAdapter;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;

import common.util.TimeFormatUtils;

public class HotUserClickListener implements View.OnClickListener {
    public final HotAdapter.HotUserDelegate holder;
    public final RecommendUserDataModel user;

    public HotUserClickListener(HotAdapter.HotUserDelegate holder, RecommendUserDataModel user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        TimeFormatUtils.prepare();
        int currentUid = UserManager.getInstance().getUserId();
        int anchorUid = user.uid;
        // Example: when the signed-in uid is 42, tapping user 42 starts the screen with 1, and
        // tapping user 57 starts it with 2.
        if (currentUid == anchorUid) {
            AnchorDetailsActivity.start(holder.adapter.context, 1, 0, currentUid, anchorUid);
        } else {
            AnchorDetailsActivity.start(holder.adapter.context, 2, 0, currentUid, anchorUid);
        }
    }
}
