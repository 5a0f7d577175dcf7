package app.webview.service;

import android.content.Context;

import com.ellera.lib_base.ft_webview.service.WebViewService;
import com.ellera.lib_webview.view.PrivacyActivity;

import common.util.TimeFormatUtils;

/**
 * Binds the webview feature's service interface to the privacy page; init only prepares the time
 * formatter.
 */
public class WebViewServiceImpl implements WebViewService {

    @Override
    public void init(Context context) {
        TimeFormatUtils.prepare();
    }

    @Override
    public void startPrivacyActivity(Context context, String title, String url) {
        PrivacyActivity.start(context, title, url);
    }
}
