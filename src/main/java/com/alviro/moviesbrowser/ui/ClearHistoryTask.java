/*
 * A runnable that clears the fragment WebView's back/forward list when run; WebFragment posts it
 * with a delay.
 */
package com.alviro.moviesbrowser.ui;

class ClearHistoryTask implements Runnable {
    final WebFragment fragment;

    ClearHistoryTask(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.webView.clearHistory();
    }
}
