/*
 * Back-button handler for the gift-record screen. A tap finishes its activity, closing the screen.
 */
package com.app.main.view.message.record;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.record.GiftRecordActivity;

public class GiftRecordBackClickListener implements View.OnClickListener {
    public final GiftRecordActivity activity;

    public GiftRecordBackClickListener(GiftRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
