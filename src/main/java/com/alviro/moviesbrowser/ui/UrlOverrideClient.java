/*
 * Filters link loads in ProblemWebviewActivity's WebView: any URL that contains app: is consumed
 * and never loaded, while every other URL is printed and left to the default WebViewClient
 * handling.
 */
package com.alviro.moviesbrowser.ui;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideClient extends WebViewClient {
    final ProblemWebviewActivity activity;

    UrlOverrideClient(ProblemWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // TextUtils.isEmpty also covers null, so a null or empty URL skips the check and goes to
        // the default handling.
        if (!TextUtils.isEmpty(url) && (url.contains("app:"))) {
            // 拦截含 app: 的链接，不在WebView中加载
            return true;
        }
        System.out.println(url);

        return super.shouldOverrideUrlLoading(view, url);
    }
}
