/*
 * Shows a list of album image URLs in a RecyclerView, one inflated item per URL. Each item's image
 * is loaded with a fade, rounded by 8dp on all corners, and its lock icon is hidden.
 * getItemViewType returns the position itself, so every position has its own view type and a
 * holder is reused only for the same position.
 */
package com.ellera.chuangyiyalive.view.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_common_ui.view.ViewHelper;

import app.image.loader.ImageLoader;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 主播相册图片列表适配器
 */
public class AnchorAlbumAdapter extends RecyclerView.Adapter {

    public Context context;
    public ViewGroup parent;
    public List<String> albums;
    public LayoutInflater inflater;

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public AnchorAlbumAdapter(Context context, List<String> data) {
        this.context = context;
        this.albums = data;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    public ImageViewHolder createImageViewHolder(@NonNull ViewGroup parent) {
        // Keeps the most recent parent passed in by RecyclerView.
        this.parent = parent;
        View imageTypeView = inflater.inflate(R.layout.item_anchor_album_layout, parent, false);
        return new ImageViewHolder(imageTypeView);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every holder is an ImageViewHolder.
        return createImageViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ImageViewHolder instances.
        onBindViewHolder((ImageViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Reads from the caller's list, so that list must not shrink without a notify call, or get
        // may throw for a stale position.
        String url = albums.get(position);
        ImageLoader.Holder.INSTANCE.loadImageWithFade(holder.imageView, url);
        ViewHelper.setViewOutline(holder.imageView, SizeUtils.dp2px(8.0F), ViewHelper.RADIUS_ALL);
        holder.lockIcon.setVisibility(View.GONE);
        //图片点击事件监听
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {

                }
            }
        });
        //图片锁的点击事件监听
        holder.lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }


    @Override
    public long getItemId(int position) {
        // The id equals the position, so it only identifies an item while the list order stays the
        // same.
        return position;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView lockIcon;//锁视图

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views must exist in item_anchor_album_layout or these fields are null and
            // binding fails.
            imageView = itemView.findViewById(R.id.iv_album);
            lockIcon = itemView.findViewById(R.id.iv_lock);
        }
    }

    public interface OnItemClickListener {
    }

}
