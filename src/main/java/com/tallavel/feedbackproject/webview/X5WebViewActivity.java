/*
 * Shows one web page full-screen in a WebView that is built in code rather than from a layout,
 * with JavaScript turned on.
 */
package com.tallavel.feedbackproject.webview;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 用腾讯 X5 内核打开问卷页，地址由 url 传入；没有 X5 内核时 X5 自己退回系统 WebView
 */
public class X5WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link followed inside the page loads in this same view instead of being
                // handed to another app; returning true marks the load as handled.
                view.loadUrl(url);
                return true;
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
