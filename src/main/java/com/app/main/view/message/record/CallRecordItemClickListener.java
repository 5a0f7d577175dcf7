/*
 * Handles the delete button in a call-record row's swipe menu. It closes the menu at once so the
 * recycled row does not reappear open, then passes the bound position and record to the adapter's
 * deleteListener. Nothing happens when no deleteListener is set.
 */
package com.app.main.view.message.record;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.record.CallRecordAdapter;
import com.ellera.lib_base.db.CallRecord;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.ellera.lib_common_ui.swipemenu.SwipeMenuLayout;

/**
 * Desc   删除通话记录点击监听
 */
public class CallRecordItemClickListener implements View.OnClickListener {
    public final CallRecordAdapter.ItemBinder adapterBinder;
    /**
     * holder.itemView must be a SwipeMenuLayout, since onClick casts it without a check.
     */
    public final ViewHolder holder;
    public final int position;
    public final CallRecord record;

    public CallRecordItemClickListener(CallRecordAdapter.ItemBinder adapterBinder, ViewHolder holder, int position, CallRecord record) {
        this.adapterBinder = adapterBinder;
        this.holder = holder;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        if (adapterBinder.adapter.deleteListener != null) {
            ((SwipeMenuLayout) holder.itemView).quickClose();
            adapterBinder.adapter.deleteListener.onRecordDelete(position, record);
        }
    }
}
