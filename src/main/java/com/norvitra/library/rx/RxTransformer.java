/*
 * Applied through RxUtils.transformer(): each item passes through ResultWrapper, the subscription
 * runs on the io scheduler, and results are delivered on the Android main thread.
 */
package com.norvitra.library.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class RxTransformer implements ObservableTransformer {

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream
            .flatMap(new ResultWrapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    }
}
