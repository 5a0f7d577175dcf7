/*
 * Forwards requests for the privacy and agreement page to a WebViewService. The instance is
 * created lazily, and its constructor asks ARouter to inject the service. ARouter finds the
 * service through WebViewImpl$$ARouter$$Autowired, which looks up the path
 * "/webview/webview_service".
 */
package com.ellera.lib_base.ft_webview.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ellera.lib_base.ft_webview.service.WebViewService;

/**
 * 类描述  : 网页实体
 */
public class WebViewImpl {

    public static WebViewImpl mWebViewImpl;

    public WebViewService mWebViewService;

    public WebViewImpl() {
        // Fills mWebViewService before any call can use it. startPrivacyActivity depends on this
        // injection.
        ARouter.getInstance().inject(this);
    }

    public static WebViewImpl getInstance() {
        if (mWebViewImpl == null) {
            synchronized (WebViewImpl.class) {
                // The second check runs under the lock, so a thread that waited for the lock does
                // not build a second instance.
                if (mWebViewImpl == null) {
                    mWebViewImpl = new WebViewImpl();
                }
            }
        }
        return mWebViewImpl;
    }

    public void startPrivacyActivity(Context context, String url, String title) {
        mWebViewService.startPrivacyActivity(context, url, title);
    }
}
