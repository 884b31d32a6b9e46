/*
 * Click handler that ends the whole Java process through System.exit with status 0 whenever its
 * view is tapped.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

class ExitAppClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    ExitAppClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        System.exit(0);
    }
}
