// Stand-in for the app's holder of the WeChat SDK (WeChat login/pay), which no registry here serves
// and which needs the WeChat app. init registers nothing with WeChat. pay stands in for the WeChat
// payment and its result page: it answers on the payment message channel (10000) with WeChat's
// result code, and that answer is always "not paid" (-2, cancelled); nothing is charged and no
// balance moves. Only a test may put another payment in its place (WalletTest's paid one).
package app.wechat;

import android.app.Activity;

import com.blankj.utilcode.util.UiMessageUtils;

public class WxApiHolder {
    private static final WxApiHolder INSTANCE = new WxApiHolder();

    /** What answers a payment: never paid. Never replaced by the app. */
    public static Payment payment = (activity, loveMoney, money) -> UiMessageUtils.getInstance().send(10000, -2);

    public interface Payment {
        void pay(Activity activity, String loveMoney, String money);
    }

    public static WxApiHolder getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void pay(Activity activity, String loveMoney, String money) {
        payment.pay(activity, loveMoney, money);
    }
}
