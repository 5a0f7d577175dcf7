/*
 * Service registered with ARouter that prepares time formatting at init and opens PrivacyActivity
 * for a given url and title.
 */
package app.webview.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ellera.lib_base.ft_webview.service.WebViewService;
import com.ellera.lib_webview.view.PrivacyActivity;

import common.util.TimeFormatUtils;

@Route(path = "/webview/webview_service")
public class WebViewServiceImpl implements WebViewService {

    @Override
    public void init(Context context) {
        TimeFormatUtils.prepare();
    }

    @Override
    public void startPrivacyActivity(Context context, String url, String title) {
        // start takes the title before the url, the reverse of this method's parameter order.
        PrivacyActivity.start(context, title, url);
    }
}
