/*
 * Handles a tap on a history entry. It posts the entry's URL under "clickHistory", then closes the
 * hosting activity when one is still attached.
 */
package com.alviro.moviesbrowser.ui;

import android.app.Activity;

import com.alviro.moviesbrowser.model.bean.HistoryBean;
import com.norvitra.library.base.BaseRvAdapter;
import com.norvitra.library.rx.RxBus;

class HistoryItemClickListener implements BaseRvAdapter.OnItemClickListener<HistoryBean> {
    final HistoryFragment fragment;

    HistoryItemClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(HistoryBean data, int position) {
        RxBus.getInstance().post("clickHistory", data.getUrl());
        Activity activity = fragment.getActivity();
        // The URL is posted even when no activity is left to finish.
        if (activity != null) {
            activity.finish();
        }
    }
}
