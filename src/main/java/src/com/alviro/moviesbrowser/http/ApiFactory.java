/*
 * Builds and caches one Retrofit ApiService per HostType. getService looks up a factory by the
 * type's mIndex in a static SparseArray and creates one on first use. The constructor builds an
 * OkHttp client with 30-second timeouts and AuthInterceptor attached, then a Retrofit instance
 * bound to the type's base URL with Gson conversion and RxJava2 call adaptation. All calls through
 * one service share that client.
 */
package com.alviro.moviesbrowser.http;

import android.util.SparseArray;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {

    /**
     * Keyed by HostType.mIndex, so those indices must differ; the initial capacity is the number
     * of host types.
     */
    private static SparseArray<ApiFactory> instances = new SparseArray<>(HostType.values().length);

    private OkHttpClient client;
    private ApiService service;

    private ApiFactory(HostType type) {
        AuthInterceptor interceptor = new AuthInterceptor(this);
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            SSLSocketFactory socketFactory = sc.getSocketFactory();
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(socketFactory)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(interceptor)
                    .build();

            service = new Retrofit.Builder()
                    .baseUrl(type.mHost)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // If the SSL context cannot be set up, client and service stay null, but the factory
            // is still cached, so getService keeps returning null for that type.
            e.printStackTrace();
        }
    }

    public static ApiService getService(HostType type) {
        ApiFactory factory = instances.get(type.mIndex);
        if (factory == null) {
            factory = new ApiFactory(type);
            instances.put(type.mIndex, factory);
        }
        return factory.service;
    }

}
