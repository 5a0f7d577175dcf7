/*
 * Binds each recommended anchor into item_hot_layout through a single delegate that accepts every
 * item. It fills the cover with a fade and 9dp rounded corners, and sets the nickname, star level,
 * address, formatted fan count and online status text. Taps on the cover go to
 * HotUserClickListener.
 */
package com.ellera.chuangyiyalive.view.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.live.RecommendUserDataModel;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.ellera.lib_common_ui.view.ViewHelper;

import app.image.loader.ImageLoader;
import app.live.click.HotUserClickListener;
import app.network.ApiClient;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 热门主播列表适配器
 */
public class HotAdapter extends MultiItemTypeAdapter<RecommendUserDataModel> {

    public Context context;


    public HotAdapter(Context context, int layout, List<RecommendUserDataModel> items) {
        super(context, items);
        this.context = context;
        // Registered as type 1; isForViewType always returns true, so every row uses it.
        addItemViewDelegate(1, new HotUserDelegate());
    }


    public class HotUserDelegate implements ItemViewDelegate<RecommendUserDataModel> {
        public final HotAdapter adapter = HotAdapter.this;

        @Override
        public void convert(ViewHolder holder, RecommendUserDataModel dataModel, int position) {
            ImageView imgCoverView = holder.getView(R.id.live_cover);
            ImageLoader.Holder.INSTANCE.loadImageWithFade(imgCoverView, dataModel.coverUrl);
            ViewHelper.setViewOutline(holder.getView(R.id.live_cover), SizeUtils.dp2px(9.0F), ViewHelper.RADIUS_ALL);
            holder.setText(R.id.tv_nickname, dataModel.nickname);//用户昵称
            // starLevel is turned into text with String.valueOf before setText.
            holder.setText(R.id.tv_level, String.valueOf(dataModel.starLevel));//用户等级
            holder.setText(R.id.tv_location, dataModel.address);//位置信息
            // ApiClient.formatCount gets the fan count as an Integer and
            // ApiClient.formatOnlineStatus gets the raw status; both return the text shown.
            holder.setText(R.id.tv_fans, ApiClient.formatCount(Integer.valueOf(dataModel.fansCount)));//用户粉丝数
            holder.setText(R.id.tv_status, ApiClient.formatOnlineStatus(dataModel.onlineStatus));//用户在线状态
            // The listener receives the delegate and the item model, not the position.
            holder.getView(R.id.live_cover).setOnClickListener(new HotUserClickListener(this, dataModel));
        }

        @Override
        public boolean isForViewType(RecommendUserDataModel item, int position) {
            return true;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_hot_layout;
        }
    }


}
