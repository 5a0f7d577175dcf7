package com.app.main.view.message.record;

import com.ellera.chuangyiyalive.view.message.record.CallRecordActivity;
import com.ellera.lib_base.db.CallRecord;
import com.ellera.lib_base.db.LitePalHelper;

import java.util.List;

/**
 * Desc   从本地数据库查询通话记录
 */
public class CallRecordQueryTask implements h.b.d_2<List<CallRecord>> {
    public CallRecordQueryTask(CallRecordActivity activity) {
    }

    /**
     * Emits the whole local query result once and then completes, so subscribers get a single
     * list.
     */
    @Override
    public void a(h.b.c<List<CallRecord>> emitter) {
        List<CallRecord> localRecords = LitePalHelper.getInstance().queryCallRecord();
        h.b.l.e.a.b.a_2<List<CallRecord>> typedEmitter = (h.b.l.e.a.b.a_2<List<CallRecord>>) emitter;
        typedEmitter.a(localRecords);
        typedEmitter.b();
    }
}
