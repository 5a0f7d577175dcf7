/*
 * Sets the nickname in a call-record row when the IM SDK returns the user's full profile. Errors
 * are ignored, so the row keeps whatever name it showed before.
 */
package com.app.main.view.message.record;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.message.record.CallRecordAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import app.im.callback.ImCallback;

/**
 * Desc   用户详情的回调
 */
public class CallRecordUserInfoCallback implements ImCallback {
    public final ViewHolder holder;

    public CallRecordUserInfoCallback(CallRecordAdapter.ItemBinder adapterBinder, ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        V2TIMUserFullInfo userFullInfo = (V2TIMUserFullInfo) object;
        holder.setText(R.id.nick_name_tv, userFullInfo.getNickName());
    }

    @Override
    public void onError(int i, String s) {

    }
}
