package com.alviro.moviesbrowser.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to UserInfoActivity.onViewClicked, which picks the action by view id.
 */
class LogoutClickListener extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;
    final UserInfoActivity target;

    LogoutClickListener(UserInfoActivity$$ViewBinder viewBinder, UserInfoActivity activity) {
        this.binder = viewBinder;
        target = activity;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
