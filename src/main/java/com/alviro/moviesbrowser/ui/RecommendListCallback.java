/*
 * Subscriber for the recommended-app request. On success it stores the list on HomeFragment, where
 * HomeBannerClickListener reads it on taps, and passes each app's cover URL, in list order, to the
 * fragment's banner. A failure does nothing, so any banner content and list from an earlier
 * success stay in place.
 */
package com.alviro.moviesbrowser.ui;

import android.content.Context;

import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.alviro.moviesbrowser.model.bean.RecommendAppBean;
import com.norvitra.library.rx.RxManager;

import java.util.ArrayList;
import java.util.List;

class RecommendListCallback extends HttpErrorSubscriber<List<RecommendAppBean>> {

        RecommendListCallback(HomeFragment fragment, Context context, RxManager manager) {
            super(context, manager);
            this.homeFragment = fragment;
        }

        @Override
        protected void onSuccess(List<RecommendAppBean> data) {
            // The list is assigned before the empty check, so a null or empty reply still replaces
            // any earlier list; a null one makes banner taps return early.
            homeFragment.recommendApps = data;
            if (data == null || data.size() == 0) {
                return;
            }

            // URLs are collected in the same order as data, so banner index 2 corresponds to
            // data.get(2) in the click handler.
            List<String> bannerImages = new ArrayList<>();
            for (RecommendAppBean bean : data) {
                bannerImages.add(bean.getCoverUrl());
            }
            homeFragment.banner.a(bannerImages);
            homeFragment.banner.a();
        }

        @Override
        protected void onFailure(String msg) {
        }

        /**
         * Fragment whose recommendApps field and banner this callback writes.
         */
        final HomeFragment homeFragment;
    }
