// Stand-in for the app's holder of the WeChat SDK (WeChat login/pay), which no registry here serves
// and which needs the WeChat app. The code only initialises it on the wallet screen and starts no
// payment through it (the pay button only shows a notice), so nothing is ever paid here: init
// registers nothing with WeChat, no paid result is ever sent on the payment message channel, and
// there is no switch to make it so.
package app.wechat;

import android.app.Activity;

public class WxApiHolder {
    private static final WxApiHolder INSTANCE = new WxApiHolder();

    public static WxApiHolder getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }
}
