/*
 * Entry point for the shared transformer and for a one-value Observable built on JustOnSubscribe;
 * the static Gson is shared with ResultWrapper.
 */
package com.norvitra.library.rx;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxUtils {
    static Gson gson = new Gson();

    public static <T> ObservableTransformer<T, T> transformer() {

        return new RxTransformer();
    }


    static <T> Observable<T> just(final T value) {
        return Observable.create( new JustOnSubscribe(value));
    }

}
