/*
 * Click handler that sets the flag kept by AccountUtil to false on every tap of its view.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import com.alviro.moviesbrowser.util.AccountUtil;

class ResetFlagClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    ResetFlagClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AccountUtil.setFlag(false);
    }
}
