/*
 * Shows an anchor's album images through MultiItemTypeAdapter, with two delegates chosen per item
 * from isPay and hasBuy. Free or already bought images load with a fade and their pay mask hidden.
 * Unbought paid images load through the transformed loader and show the mask. Both delegates use
 * the same layout and round the image by 8dp, and each attaches its own click listener class,
 * passing the delegate, the position and the item.
 */
package com.ellera.chuangyiyalive.view.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.ellera.lib_common_ui.view.ViewHelper;

import app.image.loader.ImageLoader;
import app.live.click.AnchorFreeImageClickListener;
import app.live.click.AnchorPayImageClickListener;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 主播相册图片列表适配器：免费图片和付费图片
 */
public class AnchorImageAdapter extends MultiItemTypeAdapter<AlbumDataModel> {

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Stores the listener for later use.
        this.itemClickListener = listener;
    }

    public AnchorImageAdapter(Context context, List<AlbumDataModel> mData) {
        super(context, mData);
        //item类型：1-免费，2-付费
        addItemViewDelegate(1, new FreeImageDelegate());
        // With isPay and hasBuy each 0 or 1, exactly one delegate matches. For example, isPay 0
        // picks free, isPay 1 with hasBuy 1 picks free, and isPay 1 with hasBuy 0 picks pay. Other
        // values match neither predicate.
        addItemViewDelegate(2, new PayImageDelegate());
    }


    /**
     * 免费类型 图片item
     */
    public class FreeImageDelegate implements ItemViewDelegate<AlbumDataModel> {
        /**
         * Reference to the enclosing adapter, reachable from the delegate instance handed to the
         * click listener.
         */
        public final AnchorImageAdapter adapter = AnchorImageAdapter.this;

        @Override
        public void convert(ViewHolder holder, AlbumDataModel albumDataModel, int position) {
            ImageView imageView = holder.getView(R.id.iv_anchor_image);
            ImageLoader.Holder.INSTANCE.loadImageWithFade(imageView, albumDataModel.url);
            holder.getView(R.id.iv_pay_mask).setVisibility(View.GONE);
            ViewHelper.setViewOutline(holder.getView(R.id.iv_anchor_image), SizeUtils.dp2px(8.0F), ViewHelper.RADIUS_ALL);
            //图片点击事件监听
            holder.getView(R.id.iv_anchor_image).setOnClickListener(new AnchorFreeImageClickListener(this, position, albumDataModel));
        }

        @Override
        public boolean isForViewType(AlbumDataModel item, int position) {
            // Free view when the image costs nothing or has already been bought.
            return item.isPay == 0 || item.hasBuy == 1;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_anchor_image_layout;
        }
    }


    /**
     * 付费类型 图片item
     */
    public class PayImageDelegate implements ItemViewDelegate<AlbumDataModel> {
        public final AnchorImageAdapter adapter = AnchorImageAdapter.this;

        @Override
        public void convert(ViewHolder holder, AlbumDataModel albumDataModel, int position) {
            ImageView imageView = holder.getView(R.id.iv_anchor_image);
            // Uses the transformed loader rather than the fade loader for images not yet bought.
            ImageLoader.Holder.INSTANCE.loadTransformedImage(imageView, albumDataModel.url);
            holder.getView(R.id.iv_pay_mask).setVisibility(View.VISIBLE);
            ViewHelper.setViewOutline(holder.getView(R.id.iv_anchor_image), SizeUtils.dp2px(8.0F), ViewHelper.RADIUS_ALL);
            //图片点击事件监听
            holder.getView(R.id.iv_anchor_image).setOnClickListener(new AnchorPayImageClickListener(this, position, albumDataModel));
        }

        @Override
        public boolean isForViewType(AlbumDataModel item, int position) {
            // Pay view only for a paid image that has not been bought, the exact complement of the
            // free test for 0 and 1 values.
            return item.isPay == 1 && item.hasBuy == 0;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_anchor_image_layout;
        }
    }


    /**
     * 点击监听
     */
    public interface OnItemClickListener {
    }

}
