/*
 * Per-screen owner of subscriptions: request disposables and RxBus handlers go into one
 * CompositeDisposable, and clear disposes them all and unregisters each bus subject this manager
 * created. Event handlers run on the Android main thread.
 */
package com.norvitra.library.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一管理订阅与事件传递的类
 */
public class RxManager {
    public RxBus rxBus = RxBus.getInstance();
    // Keyed by the observable, so two handlers for one event name are both unregistered.
    private Map<Observable<?>, String> observables = new HashMap();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public RxManager() {
    }

    /**
     * 注册事件
     */
    public <T> void register(final String eventName, final Consumer<T> action1) {
        Observable<T> eventObservable = rxBus.register(eventName);
        observables.put(eventObservable, eventName);
        compositeDisposable.add(eventObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(action1, new ErrorConsumer(this)));
    }

    public void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clear() {
        // Once disposed, the composite disposes anything added later straight away, so a cleared
        // manager is replaced rather than reused, as BaseFragment does for each new view.
        compositeDisposable.dispose();
        for (Map.Entry<Observable<?>, String> entry : observables.entrySet()) {
            Observable<?> o = entry.getKey();
            rxBus.unregister(entry.getValue(), o);
        }
    }
}
