/*
 * Acts on the result of the storage permission request in UserInfoActivity and ties the
 * subscription to that screen's rxManager.
 */
package com.alviro.moviesbrowser.ui.user;

import com.alviro.moviesbrowser.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * With storage granted the image picker opens; its result comes back in onActivityResult.
 */
class StoragePermissionObserver implements Observer<Boolean> {
    final UserInfoActivity activity;

    StoragePermissionObserver(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.rxManager.addSubscription(d);
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            // CHOOSE_REQUEST is the request code that the picker's result carries back to
            // onActivityResult, so both places must use the same constant.
            PictureSelector.create(activity).forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // When permission is denied, only a toast appears and the picker is not opened.
            activity.showToast(R.string.no_necessary_permission_tips);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error is only logged, so neither the picker nor the toast appears.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
