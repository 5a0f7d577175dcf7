package app.wallet.pay;

import androidx.annotation.NonNull;

import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;

import com.blankj.utilcode.util.UiMessageUtils;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import common.util.TimeFormatUtils;

public class PaymentResultListener implements UiMessageUtils.UiMessageCallback {
    public PaymentResultListener(WalletActivity activity) {
    }

    /**
     * Reads the result code (0 = paid) and posts the purchase event the wallet observes; the
     * message payload must be an Integer or the cast fails.
     */
    @Override
    public void handleMessage(@NonNull UiMessageUtils.UiMessage message) {
        String msg = " 获取到支付结果回调事件，code:" + ((Integer) message.getObject()).intValue();
        TimeFormatUtils.prepare();
        if (((Integer) message.getObject()).intValue() == 0) {
            LiveDataBus.Holder.INSTANCE.with("operate_buy_money_interaction").postValue(true);
        }
    }
}
