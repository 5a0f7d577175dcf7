package app.wallet.pay;

import androidx.annotation.NonNull;

import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;

import com.blankj.utilcode.util.UiMessageUtils;
import common.util.TimeFormatUtils;

public class PaymentResultListener implements UiMessageUtils.UiMessageCallback {
    public PaymentResultListener(WalletActivity activity) {
    }

    /**
     * Only reads the result code; the message payload must be an Integer or the cast fails.
     */
    @Override
    public void handleMessage(@NonNull UiMessageUtils.UiMessage message) {
        String msg = " 获取到支付结果回调事件，code:" + ((Integer) message.getObject()).intValue();
        TimeFormatUtils.prepare();
    }
}
