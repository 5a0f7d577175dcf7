/*
 * Multi-type adapter over a list of image URLs, used by the preview pagers. It shows every URL
 * through one delegate, which loads the image with a fade into the preview layout.
 */
package com.ellera.chuangyiyalive.view.live.details;

import android.content.Context;
import android.widget.ImageView;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

import app.image.loader.ImageLoader;
import common.util.LogUtils;
import common.util.TimeFormatUtils;

import java.util.ArrayList;

public class ImagePreviewAdapter extends MultiItemTypeAdapter<String> {

    public ImagePreviewAdapter(Context context, ArrayList<String> imageUrls) {
        super(context, imageUrls);
        // Logs the whole URL list once when the adapter is built.
        LogUtils.message("ImagePreviewAdapter  datas:").append(imageUrls.toString()).toString();
        TimeFormatUtils.prepare();
        // Registered as view type 1. Since isForViewType returns true for every item, all
        // positions use this delegate.
        addItemViewDelegate(1,new ImageItemDelegate());
    }

    public class ImageItemDelegate implements ItemViewDelegate<String> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.banner_user_image_preview;
        }
        @Override
        public boolean isForViewType(String item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, String imgUrl, int position) {
            // Each bind logs its URL before loading the image.
            LogUtils.concat("预览 imgUrl ：",imgUrl);
            ImageView mImageView = holder.getView(R.id.user_banner_image);
            ImageLoader.Holder.INSTANCE.loadImageWithFade(mImageView,imgUrl);
        }
    }
}
