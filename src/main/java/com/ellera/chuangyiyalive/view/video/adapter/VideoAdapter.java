/*
 * Binds a list of VideoDataModel items to cells through a multi-type adapter that has one
 * registered delegate. That delegate accepts every item and fills the shared layout with a poster
 * rounded to 9dp, a formatted like count and a paid mark. Poster taps go to a PosterClickListener
 * built from the delegate, the position and the item.
 */
package com.ellera.chuangyiyalive.view.video.adapter;

import android.content.Context;
import android.view.View;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.ellera.lib_common_ui.view.ViewHelper;

import app.image.loader.ImageLoader;
import app.core.live.view.video.adapter.PosterClickListener;
import app.network.ApiClient;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class VideoAdapter extends MultiItemTypeAdapter {

    public ItemClickListener itemClickListener;

    public VideoAdapter(Context context, int mediaType, List<VideoDataModel> datas) {
        super(context, datas);

        // View type 1 is the only delegate, and its isForViewType returns true for every item, so
        // every row uses this layout.
        addItemViewDelegate(1, new VideoItemDelegate());
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, VideoDataModel model);
    }

    public class VideoItemDelegate implements ItemViewDelegate<VideoDataModel> {
        /**
         * Gives anything holding only the delegate a reference to the enclosing adapter and its
         * itemClickListener.
         */
        public final VideoAdapter adapter = VideoAdapter.this;

        public VideoItemDelegate() {

        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.me_community_video_item_layout;
        }

        @Override
        public boolean isForViewType(VideoDataModel item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, final VideoDataModel entity, final int position) {
            //设置视频封面图的圆角：9dp
            ViewHelper.setViewOutline(holder.getView(R.id.ivVideoPlayPoster), SizeUtils.dp2px(9.0F), ViewHelper.RADIUS_ALL);
            //加载封面图
            ImageLoader.Holder.INSTANCE.loadImageWithFade(holder.getView(R.id.ivVideoPlayPoster), entity.coverUrl);

            //点赞数
            holder.setText(R.id.tvLikeCount, ApiClient.formatCount(entity.likeCount));

            //判断是否为付费且未解锁视频
            if (entity.isPay == 1 && entity.hasBuy == 0) {
                // The mark shows only when isPay is 1 and hasBuy is 0. Both branches set
                // visibility because holders are reused: a bought item bound into a holder that
                // last showed a locked one would otherwise keep the mark.
                holder.getView(R.id.ivPaidVideoMark).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivPaidVideoMark).setVisibility(View.GONE);
            }

            //点击事件
            holder.getView(R.id.ivVideoPlayPoster).setOnClickListener(new PosterClickListener(this, position, entity));
        }
    }

}
