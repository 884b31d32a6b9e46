/*
 * Turns the dialog's typed text into a String and hands it to UserInfoActivity.updateNickName
 * exactly as typed, with no trimming or empty check here.
 */
package com.alviro.moviesbrowser.ui.user;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The nickname typed in the dialog goes to the server.
 */
class NickNameInputCallback implements MaterialDialog.InputCallback {
    final UserInfoActivity activity;

    NickNameInputCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        activity.updateNickName(input.toString());
    }
}
