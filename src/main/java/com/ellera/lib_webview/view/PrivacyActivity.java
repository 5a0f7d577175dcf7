/*
 * Web page for the agreement and privacy texts: start packs a title and a url into the intent, and
 * onCreate reads both back, sets the title, makes back finish the activity and loads the url. Both
 * web clients receive the activity itself, so they can toggle the error and content views and
 * clear loadSuccess.
 */
package com.ellera.lib_webview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ellera.chuangyiyalive.R;

import app.webview.client.PrivacyChromeClient;
import app.webview.client.PrivacyWebViewClient;

/**
 * 用户协议 / 隐私政策网页
 */
public class PrivacyActivity extends AppCompatActivity {

    // The clients switch these two views on a failed load.
    public View errorView;
    public View contentView;
    // Only the clients clear it; onPageFinished then keeps the error view.
    public boolean loadSuccess = true;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        // These extra keys must match the ones onCreate reads.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_webview_layout);
        errorView = findViewById(R.id.rlError);
        contentView = findViewById(R.id.wb_browse);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());

        // The content view is cast, so wb_browse in the layout must be a WebView.
        WebView webView = (WebView) contentView;
        webView.setWebViewClient(new PrivacyWebViewClient(this));
        webView.setWebChromeClient(new PrivacyChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
