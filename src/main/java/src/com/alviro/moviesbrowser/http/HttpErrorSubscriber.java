/*
 * Observer base that turns HTTP errors into onFailure messages. It reads the error body as an
 * ErrorBean and reports its message, falling back to the net_error string. On status 401 it also
 * opens the login screen through Navigator.
 */
package com.alviro.moviesbrowser.http;

import android.content.Context;

import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.model.bean.base.ErrorBean;
import com.alviro.moviesbrowser.ui.Navigator;
import com.norvitra.library.rx.BaseObserver;
import com.norvitra.library.rx.RxManager;
import com.norvitra.library.utils.GsonUtil;

import retrofit2.HttpException;

public abstract class HttpErrorSubscriber<T> extends BaseObserver<T> {

    public HttpErrorSubscriber(Context context, RxManager rxManager) {
        super(context, rxManager);
    }

    public HttpErrorSubscriber(Context context, RxManager rxManager, boolean needProgress) {
        super(context, rxManager, needProgress);
    }

    public HttpErrorSubscriber(Context context, RxManager rxManager, boolean needProgress,
            String loadingMSg) {
        super(context, rxManager, needProgress, loadingMSg);
    }

    @Override
    protected void onHttpError(HttpException e) {
        // If the error body is missing or is not ErrorBean JSON, onFailure gets the network error.
        try {
            // string() consumes the error body, so it can only be read once here.
            String error = e.response()
                    .errorBody()
                    .string();
            ErrorBean httpError = GsonUtil.getGson()
                    .fromJson(error, new ErrorBeanTypeToken(this).getType());
            onFailure(httpError.getMessage());
        } catch (Exception e2) {
            e2.printStackTrace();
            onFailure(context.getString(R.string.net_error));
        }
        // This check runs after onFailure, so a 401 both reports its message and navigates to
        // login.
        if (e.code() == 401) {
            //跳转到登录界面
            Navigator.getInstance()
                    .startLoginActivity(context);
        }
    }
}
