/*
 * Banner adapter that inflates a single-image item per page and loads that page's data, taken as
 * an image URL string, into it with a fade. onCreateHolder uses the inflater field, so it must be
 * set before the banner creates holders.
 */
package com.ellera.chuangyiyalive.view.live.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.youth.banner.adapter.BannerAdapter;

import app.image.loader.ImageLoader;

public class ImageAdapter extends BannerAdapter {

    public LayoutInflater inflater;

    protected ImageAdapter() {
        super(null);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.banner_user_image, parent, false);
        return new ImageViewHolder(view);
    }
    //绑定数据
    @Override
    public void onBindView(Object holder, Object data, int position, int size){
        // The holder and data arrive untyped. They are cast to the holder from onCreateHolder and
        // to a String URL, so any other data type fails with ClassCastException.
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        bindImage(imageViewHolder, (String) data);
    }

    public void bindImage(ImageViewHolder holder, String url){
        ImageLoader.Holder.INSTANCE.loadImageWithFade(holder.imageView,url);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_image);
        }

    }
}
