/*
 * Binds AttentionsUserModel rows for the follow list, using the same row layout and the same three
 * views as the fans list. Rows are inflated once per ViewHolder, and each bind writes the avatar,
 * nickname and signature for that position. Each bind also attaches a FollowItemClickListener that
 * captures the holder, the position and the model. The callback given to setOnItemClickListener is
 * only stored, and the holder's adapter field is how code that holds the holder gets back to it.
 */
package com.ellera.chuangyiyalive.view.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.attentions.AttentionsUserModel;

import app.image.loader.ImageLoader;
import app.message.list.FollowItemClickListener;

import java.util.List;

/**
 * 关注列表适配器
 */
public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.ViewHolder> {

    public interface FollowItemClickCallback {
        void onItemClick(int position, AttentionsUserModel model);
    }

    public Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so the caller's list must stay non-null
     * and must be changed in place before notifying.
     */
    public List<AttentionsUserModel> users;
    public FollowItemClickCallback callback;

    public FollowListAdapter(Context context, List<AttentionsUserModel> users) {
        this.context = context;
        this.users = users;
    }

    public void setOnItemClickListener(FollowItemClickCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row takes its layout params from the parent but is not attached, since RecyclerView
        // adds it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attention_user_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttentionsUserModel model = users.get(position);
        // The image loader singleton draws the head image as a circle.
        ImageLoader.Holder.INSTANCE.loadCircleImage(holder.avatar, model.headImgUrl);
        holder.name.setText(model.nickname);
        holder.signature.setText(model.signature);
        // The captured position is the one from this bind. A row that moves without being rebound
        // still reports its old position.
        holder.itemView.setOnClickListener(new FollowItemClickListener(holder, position, model));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that receives only the holder reach the adapter that created it.
         */
        public final FollowListAdapter adapter = FollowListAdapter.this;
        public final ImageView avatar;
        public final TextView name;
        public final TextView signature;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar_iv);
            name = itemView.findViewById(R.id.name_tv);
            signature = itemView.findViewById(R.id.signature_tv);
        }
    }
}
