/*
 * Supplies Gson with the UserBean type when AuthInterceptor reads a token payload; the interceptor
 * reference is only stored.
 */
package com.alviro.moviesbrowser.http;

import com.google.gson.reflect.TypeToken;
import com.alviro.moviesbrowser.model.bean.user.UserBean;

class UserBeanTypeToken extends TypeToken<UserBean> {
    final AuthInterceptor interceptor;

    UserBeanTypeToken(AuthInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
