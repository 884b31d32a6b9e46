/*
 * Wraps every request sent through the client. It passes the URL and any body text to i.b, adds an
 * Authorization bearer header when a token is stored, and always adds an X-App-Version header.
 * From the response it takes the X-Token header, stores it as the new token, reads a UserBean from
 * its payload, stores that user and posts RxEvent.changeUserInfo on RxBus.
 */
package com.alviro.moviesbrowser.http;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.i;
import com.alviro.moviesbrowser.model.RxEvent;
import com.alviro.moviesbrowser.model.bean.user.UserBean;
import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.norvitra.library.rx.RxBus;
import com.norvitra.library.utils.AppMetaDataUtil;
import com.norvitra.library.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * Description: 权限拦截器
 */
class AuthInterceptor implements Interceptor {

    final ApiFactory factory;

    AuthInterceptor(ApiFactory factory) {
        this.factory = factory;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        i.b("url", request.url());
        if (request.body() != null) {
            // The body is written into a separate Buffer so its UTF-8 text can be read here; the
            // rebuilt request still carries the original body object.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            i.b("参数", buffer.readUtf8());
        }

        Request.Builder builder = request.newBuilder();

        String token = PreferenceHelper.getInstance()
                .getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization", "bearer " + token);
            i.b("Authorization", "token已设置");
        } else {
            i.b("Authorization", "token为空");
        }

        // Four colon-joined parts: if the channel value is c and a_2.a() returns v, the header is
        // android:moviesbrowser:c:v.
        String appVersion = String.format("%s:%s:%s:%s", "android", "moviesbrowser",
                AppMetaDataUtil.getMetaDataValue("UMENG_CHANNEL"), a_2.a());
        builder.addHeader("X-App-Version", appVersion);
        i.b("X-App-Version", appVersion);

        request = builder.build();
        Response response = chain.proceed(request);
        // Any failure while reading the token or user is swallowed, and the response is returned
        // unchanged either way.
        try {
            String xToken = response.header("X-Token");
            if (!TextUtils.isEmpty(xToken)) {
                i.a("xToken", "token已更新");
                PreferenceHelper.getInstance()
                        .setToken(xToken);
                // JWT 的载荷部分即用户信息
                String[] split = xToken.split("\\.");
                // split[1] is the JWT payload, in URL-safe Base64. A token with fewer than two
                // parts throws here, after the new token has already been saved.
                String decode = new String(Base64.decode(split[1], Base64.URL_SAFE));
                UserBean userBean = GsonUtil.getGson()
                        .fromJson(decode, new UserBeanTypeToken(this).getType());
                PreferenceHelper.getInstance()
                        .setUser(userBean);
                RxBus.getInstance()
                        .post(RxEvent.changeUserInfo);
            }
        } catch (Exception ignored) {
        }
        return response;
    }
}
