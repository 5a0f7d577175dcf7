/*
 * Fills an incoming friend-request row once the IM SDK returns the requester's full profile. It
 * loads the avatar as a circle image and sets the nickname, an "ID: " line and a description with
 * the formatted request time. onError has an empty body, so a failed lookup leaves the row's views
 * as they were.
 */
package app.message.contacts.listener;

import android.widget.ImageView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.message.contacts.NewContactsAdapter;
import com.ellera.lib_base.db.NewFriend;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import app.image.loader.ImageLoader;
import app.im.callback.ImCallback;

import java.util.Date;

/**
 * Desc   用户资料返回信息
 */
public class IncomingRequestInfoCallback implements ImCallback {
    public final ViewHolder holder;
    public final NewFriend friend;

    public IncomingRequestInfoCallback(NewContactsAdapter.ComeInItemDelegate adapterBinder, ViewHolder holder, NewFriend friend) {
        this.holder = holder;
        this.friend = friend;
    }

    @Override
    public void onSuccess(Object object) {
        V2TIMUserFullInfo userFullInfo = (V2TIMUserFullInfo) object;
        ImageLoader.Holder.INSTANCE.loadCircleImage((ImageView) holder.getView(R.id.setting_logo_iv), userFullInfo.getFaceUrl());
        holder.setText(R.id.name_tv, userFullInfo.getNickName());
        holder.setText(R.id.id_tv, "ID: " + userFullInfo.getUserID());
        // The saved time is treated as seconds and multiplied by 1000L into the milliseconds Date
        // expects; for example, a saveTime of 120 gives a Date 120000 ms after the epoch.
        holder.setText(R.id.des_tv, "向你申请添加为好友：" + DateTimeUtil.getTimeFormatText(new Date(friend.getSaveTime() * 1000L)));
    }

    @Override
    public void onError(int code, String desc) {

    }
}
