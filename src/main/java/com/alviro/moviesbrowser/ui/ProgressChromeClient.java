/*
 * Mirrors WebView load progress onto the activity's progressBar: at 100 the bar is hidden, and any
 * other value shows it at that point, e.g. 40 shows a bar at 40.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final ProblemWebviewActivity activity;

    ProgressChromeClient(ProblemWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }
}
