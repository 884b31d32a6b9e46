/*
 * Subscriber for a statistics request that only logs a successful response under the "---- tongji
 * " tag and ignores failures, passing the context and RxManager on to HttpErrorSubscriber.
 */
package com.alviro.moviesbrowser.ui;

import android.content.Context;
import android.util.Log;

import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.norvitra.library.rx.RxManager;

/**
 * 统计回调
 */
class TongjiCallback extends HttpErrorSubscriber<Object> {

    final HomeFragment fragment;

    TongjiCallback(HomeFragment fragment, Context context, RxManager rxManager) {
        super(context, rxManager);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object model) {
        Log.d("---- tongji ", "" + model);
    }

    @Override
    protected void onFailure(String code) {
    }
}
