/*
 * Reads the call records from the local database through LitePalHelper. It emits them as one list
 * followed by completion, so each subscription delivers a single value.
 */
package com.app.main.view.message.record;

import com.ellera.chuangyiyalive.view.message.record.CallRecordActivity;
import com.ellera.lib_base.db.CallRecord;
import com.ellera.lib_base.db.LitePalHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Desc   从本地数据库查询通话记录
 */
public class CallRecordQueryTask implements ObservableOnSubscribe<List<CallRecord>> {
    public CallRecordQueryTask(CallRecordActivity activity) {
    }

    @Override
    public void subscribe(ObservableEmitter<List<CallRecord>> emitter) {
        List<CallRecord> localRecords = LitePalHelper.getInstance().queryCallRecord();
        // The list is emitted as returned; the consumer itself checks for null and for size zero.
        emitter.onNext(localRecords);
        emitter.onComplete();
    }
}
