/*
 * Text watcher on the SMS code field that sets codeValid and then recomputes whether the login
 * button may be enabled.
 */
package com.alviro.moviesbrowser.ui.user;

import android.text.Editable;

import com.norvitra.library.listener.SimpleTextWatcher;

class CodeTextWatcher extends SimpleTextWatcher {
    final LoginActivity activity;

    CodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked: exactly 4 characters is valid, while 3 or 5 characters set
        // codeValid to false.
        activity.codeValid = s.length() == 4;
        activity.mBtLogin.setEnabled(activity.mCb.isChecked() & activity.phoneValid & activity.codeValid);
    }
}
