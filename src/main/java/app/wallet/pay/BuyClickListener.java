/*
 * Starts a purchase from one quota row. It reaches the wallet activity through the adapter's
 * WalletQuotaCallback, makes sure a purchase-result observer is registered on the
 * operate_buy_money_interaction bus channel, and shows a pay check dialog for the row's amounts.
 * The activity keeps the observer and the dialog in fields. The dismiss listener set here clears
 * the dialog field, so a later click builds a new dialog.
 */
package app.wallet.pay;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.quota.QuotaModel;
import com.ellera.chuangyiyalive.view.me.wallet.PayCheckDialogFragment;
import com.ellera.chuangyiyalive.view.me.wallet.QuotaAdapter;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import common.util.TimeFormatUtils;

public class BuyClickListener implements View.OnClickListener {
    public final QuotaAdapter.QuotaItemDelegate holder;
    public final QuotaModel model;
    public final int position;

    public BuyClickListener(QuotaAdapter.QuotaItemDelegate holder, QuotaModel model, int position) {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TimeFormatUtils.prepare();
        QuotaAdapter.OnItemClickListener listener = holder.quotaAdapter.onItemClickListener;
        // With no listener on the adapter the click does nothing; a set listener must be a
        // WalletQuotaCallback or the cast throws.
        if (listener != null) {
            WalletActivity activity = ((WalletQuotaCallback) listener).activity;
            // observe the purchase result only once
            if (activity.payResultObserver == null) {
                // The observer is tied to activity.activity as its lifecycle owner, so the bus
                // stops delivering to it once that owner is destroyed.
                activity.payResultObserver = activity.new PayResultObserver((WalletQuotaCallback) listener);
                LiveDataBus.Holder.INSTANCE.with("operate_buy_money_interaction")
                        .observe((LifecycleOwner) activity.activity, activity.payResultObserver);
            }
            int loveMoney = model.loveMoney;
            int money = model.money;
            // An existing dialog is reused with the amounts it was built with. Only a null field
            // builds a new one from this row: loveMoney 60 and money 6 are passed as "60" and "6",
            // together with the user id.
            if (activity.payCheckDialog == null) {
                String msg = "userId:" + UserManager.getInstance().getUserId() + " loveMoney:" + loveMoney
                        + "  money:" + money;
                activity.payCheckDialog = PayCheckDialogFragment.newInstance(
                        String.valueOf(UserManager.getInstance().getUserId()),
                        String.valueOf(loveMoney), String.valueOf(money));
            }
            activity.payCheckDialog.show(activity.getSupportFragmentManager(), "paycheck_dialog");
            // The dismiss listener is attached after show, once for each click.
            activity.payCheckDialog.setOnDismissListener(new PayCheckDismissListener(activity));
        }
    }
}
