/*
 * Default negative-button listener set by build(); it dismisses the CommonDialog without calling
 * any caller listener.
 */
package com.alviro.moviesbrowser.dialog;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final CommonDialog dialog;

    DialogDismissListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }

}
