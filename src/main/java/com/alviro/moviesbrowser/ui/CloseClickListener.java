package com.alviro.moviesbrowser.ui;

import android.view.View;

import com.alviro.moviesbrowser.R;

class CloseClickListener implements View.OnClickListener {
    final ProblemWebviewActivity activity;

    CloseClickListener(ProblemWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tapped view's id picks the action; only btn_back_webview finishes the activity.
        int i = view.getId();
        if (i == R.id.btn_back_webview) {
            activity.finish();
        }
    }
}
