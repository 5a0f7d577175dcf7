/*
 * Binds BlackUserModel rows to a single layout for the black list screen. The constructor
 * registers one delegate under view type 1, and that delegate accepts every item. convert fills in
 * each row's avatar, nickname and "ID: " plus uid text. It also gives the row's remove button a
 * BlackUserClickListener that carries the delegate, holder, position and model. The listener field
 * holds the ItemClickListener that reports removals with their position and model.
 */
package com.ellera.chuangyiyalive.view.me;

import android.content.Context;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.black.BlackUserModel;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

import common.util.TimeFormatUtils;
import app.image.loader.ImageLoader;
import lib.app.live.view.me.BlackUserClickListener;

import java.util.List;

public class BlackListAdapter extends MultiItemTypeAdapter {

    public ItemClickListener listener;

    public BlackListAdapter(Context context, List<BlackUserModel> blackUsers) {

        super(context, blackUsers);

        TimeFormatUtils.prepare();

        addItemViewDelegate(1, new BlackUserDelegate());

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    public interface ItemClickListener {
        void onRemove(int position, BlackUserModel blackUserModel);
    }

    public class BlackUserDelegate implements ItemViewDelegate<BlackUserModel> {
        /**
         * Exposes the enclosing adapter to code that holds only the delegate.
         */
        public final BlackListAdapter blackListAdapter = BlackListAdapter.this;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_black_user_item;
        }

        @Override
        public boolean isForViewType(BlackUserModel item, int position) {
            // Always true, so this single delegate serves every row.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, BlackUserModel blackUserModel, int position) {

            String message = "BlackUserModel 数据：" + blackUserModel.getNickname();
            TimeFormatUtils.prepare();


            // avatar
            ImageLoader.Holder.INSTANCE.loadCircleImage(holder.getView(R.id.avatar),
                    blackUserModel.getIconUrl());

            // 昵称
            holder.setText(R.id.nickname, blackUserModel.getNickname());
            // id
            holder.setText(R.id.id, "ID: " + blackUserModel.getUid());

            // A new listener is set on every bind, replacing the one left from the row this view
            // showed before.
            holder.getView(R.id.remove_from_black).setOnClickListener(new BlackUserClickListener(this, holder, position, blackUserModel));

        }

    }

}
