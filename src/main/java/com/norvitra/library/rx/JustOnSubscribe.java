/*
 * Emits one stored value and then completes, for RxUtils.just; an exception thrown by a downstream
 * onNext or onComplete is passed to onError instead.
 */
package com.norvitra.library.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class JustOnSubscribe implements ObservableOnSubscribe {
    final Object value;

    JustOnSubscribe(Object value) {
        this.value = value;
    }

    @Override
    public void subscribe(ObservableEmitter t) throws Exception {
        try {
            t.onNext(value);
            t.onComplete();
        } catch (Exception e) {
            t.onError(e);
        }
    }
}
