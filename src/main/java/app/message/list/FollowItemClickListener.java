/*
 * Click handler bound to one follow list row. It captures the holder, row position and user model
 * when the listener is built, so each click reports the row it was made for.
 */
package app.message.list;

import android.view.View;

import com.ellera.chuangyiyalive.model.attentions.AttentionsUserModel;
import com.ellera.chuangyiyalive.view.message.FollowListAdapter;

public class FollowItemClickListener implements View.OnClickListener {
    public final FollowListAdapter.ViewHolder holder;
    public final int position;
    public final AttentionsUserModel model;

    public FollowItemClickListener(FollowListAdapter.ViewHolder holder, int position, AttentionsUserModel model) {
        this.holder = holder;
        this.position=position;
        this.model=model;
    }

    /**
     * Skipped when the adapter has no callback; the cast assumes the
     * registered app.message.listener.FollowItemClickListener.
     */
    @Override
    public void onClick(View v) {
        // The callback is read at click time, so a callback set after the row was bound is still
        // reached.
        if (holder.adapter.callback!=null){
            ((app.message.listener.FollowItemClickListener) holder.adapter.callback).onItemClick(position,model);
        }
    }
}
