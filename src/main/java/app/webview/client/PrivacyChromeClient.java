/*
 * Chrome client for PrivacyActivity's WebView that, on older platforms, treats an error-looking
 * page title as a failed load and switches to the activity's error view.
 */
package app.webview.client;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ellera.lib_webview.view.PrivacyActivity;

public class PrivacyChromeClient extends WebChromeClient {
    public final PrivacyActivity activity;
    public PrivacyChromeClient(PrivacyActivity activity){
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // This check runs only below API 23, where WebViewClient has no onReceivedHttpError, so
        // HTTP failures are caught by the title instead. A title holding 404, 500, Error or either
        // of two other phrases counts as an error.
        if(Build.VERSION.SDK_INT < 23) {
            if (title.contains("404") || title.contains("500") || title.contains("Error")||title.contains("\u627e\u4e0d\u5230\u7f51\u9875")||title.contains("\u7f51\u9875\u65e0\u6cd5\u6253\u5f00")) {
                webView.loadUrl("about:blank");// 清空出错的页面
                activity.errorView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.GONE);
                // Clearing loadSuccess keeps PrivacyWebViewClient's onPageFinished on the error
                // view.
                activity.loadSuccess=false;
            }
        }
    }
}
