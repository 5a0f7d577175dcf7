/*
 * Fills an outgoing friend-request row from the full user profile that the IM SDK returns. It sets
 * the avatar, nickname, ID line and a description carrying the time the request was sent. Errors
 * are ignored, so the row keeps its previous content.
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
 * Desc   已申请返回信息
 */
public class OutgoingRequestInfoCallback implements ImCallback {
    public final ViewHolder holder;
    public final NewFriend friend;

    public OutgoingRequestInfoCallback(NewContactsAdapter.SendOutItemDelegate adapterBinder, ViewHolder holder, NewFriend friend) {
        this.holder = holder;
        this.friend = friend;
    }

    @Override
    public void onSuccess(Object object) {
        V2TIMUserFullInfo userFullInfo = (V2TIMUserFullInfo) object;
        ImageLoader.Holder.INSTANCE.loadCircleImage((ImageView) holder.getView(R.id.setting_logo_iv), userFullInfo.getFaceUrl());
        holder.setText(R.id.name_tv, userFullInfo.getNickName());
        holder.setText(R.id.id_tv, "ID: " + userFullInfo.getUserID());
        // getSaveTime is read as seconds and scaled by 1000L to the milliseconds Date takes, so a
        // value of 60 becomes 60000 ms.
        holder.setText(R.id.des_tv, "发出申请添加为好友：" + DateTimeUtil.getTimeFormatText(new Date(friend.getSaveTime() * 1000L)));
    }

    @Override
    public void onError(int i, String s) {

    }
}
