/*
 * Declares the remote endpoints as Retrofit methods returning RxJava2 Observables. Relative paths
 * resolve against whichever HostType base URL ApiFactory built the service with, and response JSON
 * is mapped to the declared types by the Gson converter. Bodies are passed as prebuilt RequestBody
 * objects, so the caller picks their encoding. A List query value such as tags is sent as one
 * switchTags parameter per element.
 */
package com.alviro.moviesbrowser.http;

import com.alviro.moviesbrowser.model.UploadImagePresenter;
import com.alviro.moviesbrowser.model.bean.RecommendAppBean;
import com.alviro.moviesbrowser.model.bean.StatusBean2;
import com.alviro.moviesbrowser.model.bean.base.BaseMsgBean;
import com.alviro.moviesbrowser.model.bean.user.SmsCodeBean;
import com.alviro.moviesbrowser.model.bean.user.UserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * item: 接口请求
 */
public interface ApiService {

    /**
     * In this multipart upload, each map entry becomes a part named by its key, and each
     * MultipartBody.Part in the list is sent as given.
     */
    @Multipart
    @POST("image-utils/upload")
    Observable<List<UploadImagePresenter.UploadImageBean>>
    uploadImages(@PartMap() Map<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    //获取应用开关
    @GET("app-switches")
    Observable<StatusBean2>
    getAppSwitches(@Query("switchTags") List<String> tags);

    //推荐应用
    @GET("recommended-applications")
    Observable<List<RecommendAppBean>>
    getRecommendedApps();

    //下载推荐应用
    @POST("recommended-applications/{recommId}/download")
    Observable<Object>
    downloadRecommendedApp(@Path("recommId") String recommId);

    //更改昵称
    @PUT("users/nick-name")
    Observable<BaseMsgBean>
    updateNickName(@Body RequestBody body);

    //更改头像
    @PUT("users/avatar")
    Observable<BaseMsgBean>
    updateAvatar(@Body RequestBody body);

    //发送短信验证码
    @POST("phone-login/acquire-sms")
    Observable<SmsCodeBean>
    acquireSmsCode(@Body RequestBody body);

    //手机号登录
    @POST("phone-login")
    Observable<UserBean>
    phoneLogin(@Body RequestBody body);

    //退出登录
    @POST("logout")
    Observable<BaseMsgBean>
    logout();

}
