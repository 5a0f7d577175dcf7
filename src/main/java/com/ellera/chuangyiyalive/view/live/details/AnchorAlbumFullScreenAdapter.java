/*
 * Adapter for the full-screen album pager, with two item kinds that share one layout.
 * FreeAlbumDelegate draws photos that are free or already bought, with the lock hidden.
 * PayAlbumDelegate draws the rest with a different image load, a visible lock and a click listener
 * that carries the position and model. Setting hasBuy to 1 moves an item from the paid kind to the
 * free kind on the next redraw.
 */
package com.ellera.chuangyiyalive.view.live.details;

import android.content.Context;
import android.view.View;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

import app.image.loader.ImageLoader;
import app.live.details.AlbumFullScreenItemClickListener;

import java.util.List;

/**
 * 全屏相册适配器：免费（或已解锁）图片和付费图片
 */
public class AnchorAlbumFullScreenAdapter extends MultiItemTypeAdapter<AlbumDataModel> {

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public AnchorAlbumFullScreenAdapter(Context context, List<AlbumDataModel> mData) {
        super(context, mData);
        // Type 1 matches isPay 0 or hasBuy 1, and type 2 matches isPay 1 with hasBuy 0; for
        // example, isPay 1 with hasBuy 1 is type 1.
        addItemViewDelegate(1, new FreeAlbumDelegate());
        addItemViewDelegate(2, new PayAlbumDelegate());
    }

    public class FreeAlbumDelegate implements ItemViewDelegate<AlbumDataModel> {

        @Override
        public void convert(ViewHolder holder, AlbumDataModel albumDataModel, int position) {
            ImageLoader.Holder.INSTANCE.loadImageWithFade(holder.getView(R.id.iv_album), albumDataModel.url);
            // Both kinds inflate the same layout, so the lock's visibility is set explicitly on
            // every bind.
            holder.getView(R.id.iv_lock).setVisibility(View.GONE);
        }

        @Override
        public boolean isForViewType(AlbumDataModel item, int position) {
            return item.isPay == 0 || item.hasBuy == 1;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_anchor_album_layout;
        }
    }

    public class PayAlbumDelegate implements ItemViewDelegate<AlbumDataModel> {
        /**
         * Reference to the outer adapter, reachable from the click listener that receives this
         * delegate.
         */
        public final AnchorAlbumFullScreenAdapter adapter = AnchorAlbumFullScreenAdapter.this;

        @Override
        public void convert(ViewHolder holder, AlbumDataModel albumDataModel, int position) {
            ImageLoader.Holder.INSTANCE.loadTransformedImage(holder.getView(R.id.iv_album), albumDataModel.url);
            holder.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
            // Only paid items get a click listener; the position and model are passed into it.
            holder.getView(R.id.iv_album).setOnClickListener(new AlbumFullScreenItemClickListener(this, position, albumDataModel));
        }

        @Override
        public boolean isForViewType(AlbumDataModel item, int position) {
            return item.isPay == 1 && item.hasBuy == 0;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_anchor_album_layout;
        }
    }

    public interface OnItemClickListener {
    }
}
