/*
 * Click handler that closes the ProblemWebviewActivity it was built with by calling finish,
 * whichever view was tapped.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ProblemWebviewActivity activity;

    BackClickListener(ProblemWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
