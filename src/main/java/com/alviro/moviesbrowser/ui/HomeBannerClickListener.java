/*
 * Banner click callback that takes the tapped position, looks up the recommended app at that index
 * and asks HomeFragment to request storage permission with that app's id and download URL.
 */
package com.alviro.moviesbrowser.ui;

import com.alviro.moviesbrowser.model.bean.RecommendAppBean;
import com.youth.banner.a.b_2;

class HomeBannerClickListener implements b_2 {
    final HomeFragment homeFragment;

    HomeBannerClickListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void a(int position) {
        // recommendApps is only a list once RecommendListCallback has stored one, so a tap before
        // then does nothing.
        if (homeFragment.recommendApps == null) {
            return;
        }

        // Position N here matches the Nth cover URL that RecommendListCallback handed to the
        // banner, because both come from the same list in the same order.
        homeFragment.requestStoragePermission(homeFragment.recommendApps.get(position).getId(),
                homeFragment.recommendApps.get(position).getDownloadUrl());
    }
}
