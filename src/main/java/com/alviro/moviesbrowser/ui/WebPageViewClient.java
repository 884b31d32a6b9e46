/*
 * Feeds WebView page events back into WebFragment. onPageStarted copies the new URL into
 * currentUrl and the search box. onPageFinished refreshes the title and, while shouldRecordHistory
 * is set, saves the page to HistoryManager. A link click turns recording back on and empties the
 * forward stack.
 */
package com.alviro.moviesbrowser.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alviro.moviesbrowser.model.HistoryManager;
import com.alviro.moviesbrowser.model.bean.HistoryBean;
import com.norvitra.library.rx.RxBus;

class WebPageViewClient extends WebViewClient {
    final WebFragment fragment;

    WebPageViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap icon) {
        super.onPageStarted(view, url, icon);
        fragment.currentUrl = url;
        fragment.searchEditText.setText(fragment.currentUrl);
        // The title read here may still be the previous page's; onPageFinished reads it again.
        fragment.currentTitle = view.getTitle();
        String originalUrl = view.getOriginalUrl();
        System.out.println("打开url = " + url);
        System.out.println("originalUrl = " + originalUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.currentTitle = view.getTitle();
        if (fragment.shouldRecordHistory) {
            if (view.getFavicon() == null) {
                System.out.println("没拿到icon");
            }
            // A new entry stamped with the current time is added on each finish while recording is
            // on.
            HistoryManager.addHistory(new HistoryBean(view.getTitle(), view.getUrl(), "", System.currentTimeMillis()));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A followed link is a new navigation, so history recording resumes and forward is no
        // longer possible.
        fragment.shouldRecordHistory = true;
        RxBus.getInstance().post("refreshTabGo", false);
        fragment.forwardHistory.clear();
        System.out.println("点击链接 没有前进了");
        // Defers to the default, so the WebView still loads the link itself.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
