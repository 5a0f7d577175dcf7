/*
 * Click handler bound to one fan list row. It stores the row's holder, position and user model,
 * and on click it hands the position and model to the adapter's callback.
 */
package app.message.list;

import android.view.View;

import com.ellera.chuangyiyalive.model.attentions.AttentionsUserModel;
import com.ellera.chuangyiyalive.view.message.FansListAdapter;

import app.message.listener.FanItemClickListener;

public class FansItemClickListener implements View.OnClickListener {
    public final FansListAdapter.ViewHolder holder;
    public final int position;
    public final AttentionsUserModel model;

    public FansItemClickListener(FansListAdapter.ViewHolder holder, int position, AttentionsUserModel model) {
        this.holder = holder;
        this.position=position;
        this.model=model;
    }

    @Override
    public void onClick(View v) {
        // With no callback set the click is dropped; a set callback must implement
        // FanItemClickListener or the cast throws.
        if (holder.adapter.callback!=null){
            ((FanItemClickListener) holder.adapter.callback).onItemClick(position,model);
        }
    }
}
