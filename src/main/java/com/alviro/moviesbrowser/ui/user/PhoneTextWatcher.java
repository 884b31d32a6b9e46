/*
 * Text watcher on the phone field that sets phoneValid, enables the code button from it, and
 * recomputes whether the login button is enabled.
 */
package com.alviro.moviesbrowser.ui.user;

import android.text.Editable;

import com.norvitra.library.listener.SimpleTextWatcher;

class PhoneTextWatcher extends SimpleTextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked, so any 11 characters enable the code button; the format is
        // checked later, when that button is tapped.
        activity.phoneValid = s.length() == 11;
        activity.mBtCode.setEnabled(activity.phoneValid);
        // Clearing the phone field also disables login, even when a valid code has already been
        // typed.
        activity.mBtLogin.setEnabled(activity.mCb.isChecked() & activity.phoneValid & activity.codeValid);
    }
}
