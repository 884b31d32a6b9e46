/*
 * Listener on the agreement checkbox that recomputes whether the login button is enabled each time
 * the box is checked or unchecked.
 */
package com.alviro.moviesbrowser.ui.user;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    AgreementCheckListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uses the new checked state together with phoneValid and codeValid; login is enabled only
        // when all three are true.
        activity.mBtLogin.setEnabled(isChecked & activity.phoneValid & activity.codeValid);
    }
}
