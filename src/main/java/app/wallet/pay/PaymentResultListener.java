package app.wallet.pay;

import androidx.annotation.NonNull;

import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;

import g.e.a.a.u;
import common.util.TimeFormatUtils;

public class PaymentResultListener implements u.d_2 {
    public PaymentResultListener(WalletActivity activity) {
    }

    /**
     * Only reads the result code; the message payload must be an Integer or the cast fails.
     */
    @Override
    public void a(@NonNull u.c message) {
        String msg = " 获取到支付结果回调事件，code:" + ((Integer) message.b()).intValue();
        TimeFormatUtils.prepare();
    }
}
