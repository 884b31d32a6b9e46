/*
 * Observer base for requests that turns RxJava callbacks into onSuccess, onFailure and
 * onHttpError, and can show a loading dialog for the life of the request. On subscribe the dialog
 * is shown, and the disposable plus a dismiss action join the given RxManager; onError and
 * onComplete dismiss the dialog. Each value goes to onSuccess.
 */
package com.norvitra.library.rx;

import android.content.Context;

import com.blankj.utilcode.util.j;
import com.norvitra.library.R;
import com.norvitra.library.base.AppContext;
import com.norvitra.library.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {
    protected Context context;
    private String message;
    private LoadingDialog dialog;
    boolean showLoading = true;
    private RxManager rxManager;

    public BaseObserver(Context context, RxManager rxManager) {
        // Defaults to no loading dialog and an empty message.
        this(context, rxManager, false);
    }

    public BaseObserver(Context context, RxManager rxManager, boolean showLoading) {
        this(context, rxManager, showLoading, "");
    }

    public BaseObserver(Context context, RxManager rxManager, boolean showLoading, String message) {
        this.context = context;
        this.rxManager = rxManager;
        this.showLoading = showLoading;
        this.message = message;
    }

    /**
     * 数据返回成功的回调
     *
     * @param data 数据对象
     */
    protected abstract void onSuccess(T data);

    /**
     * 数据返回失败的回调
     *
     * @param msg 返回的错误消息字符串
     */
    protected abstract void onFailure(String msg);

    /**
     * Http请求错误的回调
     *
     * @param exception 错误对象
     */
    protected abstract void onHttpError(HttpException exception);

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            // The dialog is built once per observer and reused if the same observer is subscribed
            // again.
            if (dialog == null) {
                dialog = new LoadingDialog(context, message);
            }
            dialog.show();
        }
        if (rxManager != null) {
            rxManager.addSubscription(d);
            // Cancelled requests end in neither onError nor onComplete, so clear() dismisses too.
            if (dialog != null) {
                rxManager.addSubscription(Disposables.fromAction(dialog::dismiss));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The failure path is chosen in order: when j.a() is false, onFailure gets the load_no_net
        // string; otherwise an HttpException goes to onHttpError; anything else gives onFailure
        // the net_error string.
        if (showLoading && dialog != null) {
            dialog.dismiss();
        }
        e.printStackTrace();
        if (!j.a()) {
            onFailure(AppContext.get().getString(R.string.load_no_net));
        } else if (e instanceof HttpException) {
            onHttpError((HttpException) e);
        } else {
            onFailure(AppContext.get().getString(R.string.net_error));
        }
    }

    @Override
    public void onComplete() {
        // The dialog is only created when showLoading is true, so with showLoading false it stays
        // null and nothing is dismissed.
        if (showLoading && dialog != null) {
            dialog.dismiss();
        }
    }

}
