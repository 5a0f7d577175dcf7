package com.ellera.chuangyiyalive.view.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.image.loader.ImageLoader;

/**
 * Banner adapter for the youth banner library that shows one full-size, center-cropped ImageView
 * per URL. onCreateHolder builds the ImageView in code instead of inflating a layout, and
 * onBindView loads the URL with a fade through ImageLoader. ImageHolder casts its item view to
 * ImageView, so it works only with views made by createImageHolder. The protected constructor
 * passes null to BannerAdapter as the initial data.
 */
public class LiveBannerAdapter extends BannerAdapter<String, LiveBannerAdapter.ImageHolder> {

    protected LiveBannerAdapter() {
        super(null);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent);
    }

    @Override
    public void onBindView(ImageHolder holder, String url, int position, int size) {
        bindImage(holder, url);
    }

    public ImageHolder createImageHolder(ViewGroup viewGroup) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    public void bindImage(ImageHolder holder, String url) {
        ImageLoader.Holder.INSTANCE.loadImageWithFade(holder.imageView, url);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }


}
