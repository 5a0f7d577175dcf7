/*
 * Turns a list of AttentionsUserModel rows into RecyclerView items that share the attention-user
 * row layout. onCreateViewHolder inflates a row, and the ViewHolder looks up its avatar, name and
 * signature views once. onBindViewHolder then fills those views from the model at that position.
 * Each row's click goes to a FansItemClickListener built from the holder, the position and the
 * model. Because the holder exposes this adapter, code that is given the holder can reach the
 * callback stored by setOnItemClickListener.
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
import app.message.list.FansItemClickListener;

import java.util.List;

/**
 * 粉丝列表适配器
 */
public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {

    public interface FanItemClickCallback {
        void onItemClick(int position, AttentionsUserModel model);
    }

    public Context context;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it on every call, so
     * it must not be null, and changes to it show only after the adapter is notified.
     */
    public List<AttentionsUserModel> users;
    public FanItemClickCallback callback;

    public FansListAdapter(Context context, List<AttentionsUserModel> users) {
        this.context = context;
        this.users = users;
    }

    public void setOnItemClickListener(FanItemClickCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are built from it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attention_user_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttentionsUserModel model = users.get(position);
        // The avatar is cropped to a circle by the shared image loader singleton.
        ImageLoader.Holder.INSTANCE.loadCircleImage(holder.avatar, model.headImgUrl);
        holder.name.setText(model.nickname);
        holder.signature.setText(model.signature);
        // A new listener is made on each bind and keeps this position, so a click reports the
        // position from the row's last bind.
        holder.itemView.setOnClickListener(new FansItemClickListener(holder, position, model));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the ViewHolder a path back to the adapter that made it.
         */
        public final FansListAdapter adapter = FansListAdapter.this;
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
