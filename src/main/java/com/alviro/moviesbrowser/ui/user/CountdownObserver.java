package com.alviro.moviesbrowser.ui.user;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows each second left on the code button; the subscription ends with the screen.
 */
class CountdownObserver implements Observer<Long> {
    final LoginActivity activity;

    CountdownObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.rxManager.addSubscription(d);
    }

    @Override
    public void onNext(Long secondsLeft) {
        activity.updateCodeButton(secondsLeft);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
