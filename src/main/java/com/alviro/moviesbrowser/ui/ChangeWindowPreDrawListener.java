/*
 * A one-shot pre-draw hook. On the first pre-draw it unregisters itself, asks the recycler view
 * for a fresh layout and resumes the activity's postponed enter transition.
 */
package com.alviro.moviesbrowser.ui;

import android.view.ViewTreeObserver;

class ChangeWindowPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChangeWindowActivity activity;

    ChangeWindowPreDrawListener(ChangeWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.mRecyclerview.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.mRecyclerview.requestLayout();
        activity.startPostponedEnterTransition();
        // Returning true lets the current frame draw.
        return true;
    }
}
