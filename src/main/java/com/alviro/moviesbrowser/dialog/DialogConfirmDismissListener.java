/*
 * Listener for the default single confirm button that only dismisses the wrapped CommonDialog.
 */
package com.alviro.moviesbrowser.dialog;

import android.view.View;

class DialogConfirmDismissListener implements View.OnClickListener {

    final CommonDialog dialog;

    DialogConfirmDismissListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }

}
