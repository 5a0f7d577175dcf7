/*
 * Deletes one call record. The database row, keyed by user id and call time, is removed first.
 * Then the in-memory list entry and the adapter row go, and the activity's loading state is
 * finished.
 */
package com.app.main.view.message.record;

import com.ellera.chuangyiyalive.view.message.record.CallRecordActivity;
import com.ellera.chuangyiyalive.view.message.record.CallRecordAdapter;
import com.ellera.lib_base.db.CallRecord;
import com.ellera.lib_base.db.LitePalHelper;

/**
 * Desc   删除通话记录
 */
public class CallRecordDeleteListener implements CallRecordAdapter.RecordDeleteListener {
    public final CallRecordActivity activity;

    public CallRecordDeleteListener(CallRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordDelete(int position, CallRecord data) {
        LitePalHelper.getInstance().deleteCallRecord(data.getUserId(), data.getCallTime());
        activity.records.remove(position);
        activity.adapter.notifyItemRemoved(position);
        // Rebinding from the removed position onward keeps the positions captured by each row's
        // delete listener in step with the shortened records list.
        activity.adapter.notifyItemRangeChanged(position, activity.records.size());
        CallRecordActivity.finishLoading(activity);
    }
}
