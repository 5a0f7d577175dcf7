/*
 * Feeds CallRecord rows into a single-type list built on MultiItemTypeAdapter. ItemBinder writes
 * each row's user id and formatted call time. It then starts an IM user-info lookup through
 * CallRecordUserInfoCallback, which receives the binder and the holder. Each row's delete control
 * gets a CallRecordItemClickListener with that row's position and record. deleteListener is not
 * set here and is left for the owner to assign.
 */
package com.ellera.chuangyiyalive.view.message.record;

import android.content.Context;

import com.app.main.view.message.record.CallRecordItemClickListener;
import com.app.main.view.message.record.CallRecordUserInfoCallback;
import com.ellera.chuangyiyalive.R;
import com.ellera.lib_base.db.CallRecord;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import app.im.ImManager;

import java.util.Date;
import java.util.List;

/**
 * 通话记录列表适配器
 */
public class CallRecordAdapter extends MultiItemTypeAdapter<CallRecord> {

    public RecordDeleteListener deleteListener;

    public interface RecordDeleteListener {
        void onRecordDelete(int position, CallRecord data);
    }

    public CallRecordAdapter(Context context, List<CallRecord> records) {
        super(context, records);
        // A single delegate under view type 1 that accepts every item, so all rows use one layout.
        addItemViewDelegate(1, new ItemBinder());
    }

    public class ItemBinder implements ItemViewDelegate<CallRecord> {
        /**
         * Lets code that holds the binder reach the adapter, including its deleteListener.
         */
        public final CallRecordAdapter adapter = CallRecordAdapter.this;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_call_record_layout;
        }

        @Override
        public boolean isForViewType(CallRecord item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, CallRecord record, int position) {
            // The user id is written to the name view first, and the lookup below is given the
            // holder.
            holder.setText(R.id.nick_name_tv, record.getUserId());
            // getCallTime is passed to the Date constructor, which reads it as milliseconds since
            // the epoch.
            holder.setText(R.id.time_tv, DateTimeUtil.getTimeFormatText(new Date(record.getCallTime())));
            // A lookup is started on every bind, including when a recycled holder is rebound.
            ImManager.getInstance().getUserInfo(record.getUserId(), new CallRecordUserInfoCallback(this, holder));
            holder.setOnClickListener(R.id.delete_tv, new CallRecordItemClickListener(this, holder, position, record));
        }
    }
}
