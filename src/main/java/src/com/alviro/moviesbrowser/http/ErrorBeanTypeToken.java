/*
 * Gives Gson the ErrorBean type through a TypeToken subclass; the owning subscriber is only kept
 * as a field.
 */
package com.alviro.moviesbrowser.http;

import com.google.gson.reflect.TypeToken;
import com.alviro.moviesbrowser.model.bean.base.ErrorBean;

class ErrorBeanTypeToken extends TypeToken<ErrorBean> {
    final HttpErrorSubscriber owner;

    ErrorBeanTypeToken(HttpErrorSubscriber owner) {
        this.owner = owner;
    }
}
