/*
 * Shows the money tip dialog on the UI thread, using the view model, dialog and context held by
 * the ChargingCallback that queued it, and clears the view model's pending flag so the dialog
 * appears only once.
 */
package com.ellera.ft_chat.view.videocall;

import com.ellera.ft_chat.R;

public class MoneyTipRunnable implements Runnable {
    public final ChargingCallback callback;

    public MoneyTipRunnable(ChargingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        VideoCallViewModel videoCallViewModel = callback.viewModel;
        // Runs later than the charge reply, so the flags are checked at run time. The flag is
        // cleared before show so later short charge results skip the dialog until
        // setMoneyTipPending(true) is called.
        if (!videoCallViewModel.connected && videoCallViewModel.moneyTipPending) {
            videoCallViewModel.moneyTipPending = false;
            callback.dialogView.show(callback.context.getResources().getString(R.string.dialog_video_money_title_tips), callback.context.getResources().getString(R.string.dialog_video_money_subtitle_tips));
        }
    }
}
