/*
 * Back-button handler for the call-record screen. A tap finishes its activity, closing the screen.
 */
package com.app.main.view.message.record;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.record.CallRecordActivity;

public class CallRecordBackClickListener implements View.OnClickListener {
    public final CallRecordActivity activity;

    public CallRecordBackClickListener(CallRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
