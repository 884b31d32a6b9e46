/*
 * Negative-button listener that runs the caller's listener, if one was given, with the clicked
 * view, and then dismisses the CommonDialog.
 */
package com.alviro.moviesbrowser.dialog;

import android.view.View;

class DialogNegativeListener implements View.OnClickListener {

  final CommonDialog dialog;
  final View.OnClickListener listener;

  DialogNegativeListener(CommonDialog dialog, View.OnClickListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    if (null != listener) {
      listener.onClick(view);
    }
    dialog.dialog.dismiss();
  }
}
