/*
 * ButterKnife click adapter for the back button. DebouncingOnClickListener drops rapid repeat
 * taps, and doClick passes the view to LoginActivity.onViewClicked, which finishes the screen for
 * the bt_back id.
 */
package com.alviro.moviesbrowser.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity target;

    CloseClickListener(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
        this.binder = viewBinder;
        target = activity;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
