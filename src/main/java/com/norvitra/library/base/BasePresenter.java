/*
 * Base for presenters: the owning screen sets context, and onDestroy disposes everything added to
 * this presenter's RxManager.
 */
package com.norvitra.library.base;

import android.content.Context;

import com.norvitra.library.rx.RxManager;

public abstract class BasePresenter<T,E>{
    public Context context;
    public RxManager rxManager = new RxManager();

    public void onDestroy() {
        rxManager.clear();
    }

}
