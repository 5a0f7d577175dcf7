/*
 * Applies the call records loaded from the database to the screen. It ends a pulled-down refresh,
 * replaces the activity's records with a non-empty result, requests the users' profiles and
 * refreshes the adapter. finishLoading runs in every case.
 */
package com.app.main.view.message.record;

import com.ellera.chuangyiyalive.view.message.record.CallRecordActivity;
import com.ellera.lib_base.db.CallRecord;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import common.util.TimeFormatUtils;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Desc   通话记录查询结果
 */
public class CallRecordQueryCallback implements Consumer {
    public final CallRecordActivity activity;

    public CallRecordQueryCallback(CallRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        List<CallRecord> data = (List<CallRecord>) obj;
        RefreshState state = activity.refreshLayout.getState();
        // finishRefresh is called only while a header refresh is opening, so loads started any
        // other way leave the refresh layout alone.
        if (state.isHeader && state.isOpening) {
            activity.refreshLayout.finishRefresh();
        }
        // A null or empty result keeps the records already shown instead of clearing them.
        if (data != null && data.size() > 0) {
            TimeFormatUtils.prepare();
            if (activity.records.size() > 0) {
                activity.records.clear();
            }
            activity.queryUserInfos(data);
            activity.records.addAll(data);
            // The whole list was replaced, so every row is rebound.
            activity.adapter.notifyDataSetChanged();
        }
        CallRecordActivity.finishLoading(activity);
    }
}
