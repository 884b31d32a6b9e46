/*
 * Forwards each debounced click to MainActivity.onViewClicked with the view, so a quick second tap
 * is dropped before reaching the activity.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityClickListener3 extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainActivityClickListener3(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
