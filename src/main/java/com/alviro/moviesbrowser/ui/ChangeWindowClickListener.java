/*
 * Forwards each click that gets past the debouncing base class to
 * ChangeWindowActivity.onViewClicked; the binder reference is stored but not read here.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeWindowClickListener extends DebouncingOnClickListener {
  final ChangeWindowActivity$$ViewBinder binder;

  final ChangeWindowActivity activity;

  ChangeWindowClickListener(ChangeWindowActivity$$ViewBinder binder, ChangeWindowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
