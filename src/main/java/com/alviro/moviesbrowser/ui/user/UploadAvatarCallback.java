/*
 * Second step of the avatar change: when the upload reply arrives, the first image's address goes
 * to UserInfoActivity.updateAvatar, and a failure only shows its message.
 */
package com.alviro.moviesbrowser.ui.user;

import android.content.Context;

import com.alviro.moviesbrowser.http.HttpErrorSubscriber;
import com.alviro.moviesbrowser.model.UploadImagePresenter;
import com.norvitra.library.rx.RxManager;

import java.util.List;

/**
 * Once the image is stored, its address becomes the user's avatar.
 */
class UploadAvatarCallback extends HttpErrorSubscriber<List<UploadImagePresenter.UploadImageBean>> {
    final UserInfoActivity activity;

    UploadAvatarCallback(UserInfoActivity activity, Context context, RxManager manager, boolean showLoading) {
        super(context, manager, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<UploadImagePresenter.UploadImageBean> images) {
        // uploadImage sends a single file part, so only the first entry of the reply is read.
        activity.updateAvatar(images.get(0).getUrl());
    }

    @Override
    protected void onFailure(String msg) {
        activity.showMessage(msg);
    }
}
