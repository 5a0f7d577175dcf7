// Stand-in for the app's holder of the WeChat SDK (WeChat login/pay), which no registry here serves
// and which needs the WeChat app. init registers nothing with WeChat. pay stands in for the WeChat
// payment and its result page: it answers on the payment message channel (10000) with WeChat's
// result code, and by default that answer is always "not paid" (-2, cancelled); nothing is
// charged and no balance moves. Only tests may switch it to paid (setPaidForTest, called from
// src/test alone): then it does what the payment's server side would do, crediting the package
// through the backend's /api/recharge, and answers 0.
package app.wechat;

import android.app.Activity;

import com.blankj.utilcode.util.UiMessageUtils;

import org.json.JSONObject;

import app.net.callback.Callback;
import app.network.ApiClient;
import app.request.ApiCallback;

public class WxApiHolder {
    private static final WxApiHolder INSTANCE = new WxApiHolder();
    private static boolean paid;

    public static WxApiHolder getInstance() {
        return INSTANCE;
    }

    /** Test only: makes the next payments succeed. Never called by the app. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    public void init(Activity activity) {
    }

    public void pay(Activity activity, String loveMoney, String money) {
        if (!paid) {
            UiMessageUtils.getInstance().send(10000, -2);
            return;
        }
        String body = "{}";
        try {
            body = new JSONObject().put("money", Integer.parseInt(money)).put("loveMoney", Integer.parseInt(loveMoney)).toString();
        } catch (Exception ignored) {
        }
        ApiClient.post("https://api.example/api/recharge", body, ApiClient.authHeaders(), new ApiCallback(activity, new Callback() {
            @Override
            public void onSuccess(Object object) {
                UiMessageUtils.getInstance().send(10000, 0);
            }

            @Override
            public void onFailure(Object object) {
                UiMessageUtils.getInstance().send(10000, -1);
            }
        }), null);
    }
}
