/*
 * flatMap step for RxTransformer: each upstream result is turned into JSON by the shared Gson and
 * passed to i.a under the label 返回值, then re-emitted unchanged through RxUtils.just.
 */
package com.norvitra.library.rx;

import com.blankj.utilcode.util.i;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Logs the result as JSON and emits it again
 */
class ResultWrapper implements Function {
    final
    RxTransformer transformer;

    ResultWrapper(RxTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public ObservableSource apply(Object t) throws Exception {

        i.a("返回值", new Object[]{RxUtils.gson.toJson(t)});
        return RxUtils.just(t);

    }
}
