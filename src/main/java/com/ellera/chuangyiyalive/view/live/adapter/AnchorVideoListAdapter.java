/*
 * Lists an anchor's videos as cover images, with two delegates picked per item from isPay and
 * hasBuy. Covers of free or bought videos load with a fade and hide the lock icon. Covers of
 * unbought paid videos load through the transformed loader and show the lock. Both delegates use
 * item_anchor_video_layout and round the cover by 8dp, and each sets its own click listener class
 * on the cover.
 */
package com.ellera.chuangyiyalive.view.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.ellera.lib_common_ui.view.ViewHelper;

import app.image.loader.ImageLoader;
import app.live.click.AnchorFreeVideoClickListener;
import app.live.click.AnchorPayVideoClickListener;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 主播视频列表适配器：免费视频和付费视频
 */
public class AnchorVideoListAdapter extends MultiItemTypeAdapter<VideoDataModel> {

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Stores the listener for later use.
        this.itemClickListener = listener;
    }


    public AnchorVideoListAdapter(Context context, List<VideoDataModel> mData) {
        super(context, mData);
        //item类型：1-免费，2-付费
        addItemViewDelegate(1, new FreeVideoDelegate());
        // For 0 or 1 flags, one delegate always matches: isPay 1 with hasBuy 0 uses type 2, and
        // every other 0 or 1 combination uses type 1. Values outside 0 and 1 satisfy neither test.
        addItemViewDelegate(2, new PayVideoDelegate());
    }


    /**
     * 免费类型 视频item
     */
    public class FreeVideoDelegate implements ItemViewDelegate<VideoDataModel> {
        /**
         * Enclosing adapter, reachable from the delegate that the click listener receives.
         */
        public final AnchorVideoListAdapter adapter = AnchorVideoListAdapter.this;

        @Override
        public void convert(ViewHolder holder, VideoDataModel videoDataModel, int position) {
            ViewHelper.setViewOutline(holder.getView(R.id.iv_video_cover), SizeUtils.dp2px(8.0F), ViewHelper.RADIUS_ALL);
            ImageView imageView = holder.getView(R.id.iv_video_cover);
            ImageLoader.Holder.INSTANCE.loadImageWithFade(imageView, videoDataModel.coverUrl);
            holder.getView(R.id.iv_anchor_video_lock).setVisibility(View.GONE);

            //视频点击监听
            holder.getView(R.id.iv_video_cover).setOnClickListener(new AnchorFreeVideoClickListener(this, position, videoDataModel));
        }

        @Override
        public boolean isForViewType(VideoDataModel item, int position) {
            // A video counts as free when it costs nothing or the user has bought it.
            return item.isPay == 0 || item.hasBuy == 1;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_anchor_video_layout;
        }
    }


    /**
     * 付费类型 视频item
     */
    public class PayVideoDelegate implements ItemViewDelegate<VideoDataModel> {
        public final AnchorVideoListAdapter adapter = AnchorVideoListAdapter.this;

        @Override
        public void convert(ViewHolder holder, VideoDataModel videoDataModel, int position) {
            ViewHelper.setViewOutline(holder.getView(R.id.iv_video_cover), SizeUtils.dp2px(8.0F), ViewHelper.RADIUS_ALL);
            // Covers of unbought videos go through the transformed loader instead of the fade
            // loader.
            ImageLoader.Holder.INSTANCE.loadTransformedImage(holder.getView(R.id.iv_video_cover), videoDataModel.coverUrl);
            // The lock icon is visible only in this delegate; the free delegate hides it, so
            // recycled views always get the right state.
            holder.getView(R.id.iv_anchor_video_lock).setVisibility(View.VISIBLE);

            //视频点击监听
            holder.getView(R.id.iv_video_cover).setOnClickListener(new AnchorPayVideoClickListener(this, position, videoDataModel));
        }

        @Override
        public boolean isForViewType(VideoDataModel item, int position) {
            // Paid and not bought; for 0 or 1 flags this is the exact opposite of the free test.
            return item.isPay == 1 && item.hasBuy == 0;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_anchor_video_layout;
        }
    }


    /**
     * 点击监听
     */
    public interface OnItemClickListener {
    }
}
