/*
 * Nulls the wallet activity's pay check dialog field when the dialog is dismissed, so the next buy
 * click creates a new dialog rather than reusing this one.
 */
package app.wallet.pay;

import android.content.DialogInterface;

import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;

public class PayCheckDismissListener implements DialogInterface.OnDismissListener {
    public final WalletActivity activity;

    public PayCheckDismissListener(WalletActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.payCheckDialog = null;
    }
}
