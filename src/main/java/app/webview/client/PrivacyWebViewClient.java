/*
 * Web view client for PrivacyActivity that keeps the WebView from following link navigations,
 * sends main-frame errors and HTTP 404 or 500 to the activity's error view, and cancels loads that
 * hit SSL errors. The error callbacks clear the activity's loadSuccess flag, and onPageFinished
 * reads that flag to choose between the error and content views.
 */
package app.webview.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.ellera.lib_webview.view.PrivacyActivity;

/**
 * @desc 隐私页面使用的 WebViewClient
 */
public class PrivacyWebViewClient extends WebViewClient {    //WebViewClient主要帮助WebView处理各种通知、请求事件

    /**
     * Its errorView, contentView and loadSuccess are also written by PrivacyChromeClient.
     */
    public final PrivacyActivity activity;

    public PrivacyWebViewClient(PrivacyActivity activity){
        this.activity=activity;
    }

    /**
     * 加载url的request返回是false, 返回true，自己处理这些url
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // WebViewClient's default here passes the request's url to the String overload below, so
        // this overload also returns true.
        return super.shouldOverrideUrlLoading(webView,request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView not to navigate, and nothing loads the url instead, so
        // tapped links leave the current page in place. loadUrl calls made from code do not pass
        // through here.
        return true;
    }

    /**********************WebViewClient的回调监听***************************/

    /**
     * 页面加载结束的回调
     */
    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);

        // A false loadSuccess, set by any of the error callbacks, keeps the error view up;
        // otherwise the content view is shown.
        if(activity.loadSuccess){
            activity.errorView.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.VISIBLE);
        }else{
            activity.errorView.setVisibility(View.VISIBLE);
            activity.contentView.setVisibility(View.GONE);
        }
    }

    /**
     * 开始加载页面时的回调
     */
    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
    }



    /**
     * 加载页面出现错误时
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        if (request.isForMainFrame()) {//仅处理主框架的错误

            activity.errorView.setVisibility(View.VISIBLE);
            activity.contentView.setVisibility(View.GONE);
            activity.loadSuccess=false;
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书校验失败时不继续加载
        sslErrorHandler.cancel();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        int statusCode = errorResponse.getStatusCode();
        // Only 404 and 500 switch the views; any other HTTP error code leaves the content visible.
        if (404 == statusCode || 500 == statusCode) {

            activity.errorView.setVisibility(View.VISIBLE);
            activity.contentView.setVisibility(View.GONE);
            activity.loadSuccess=false;
        }
    }
}
