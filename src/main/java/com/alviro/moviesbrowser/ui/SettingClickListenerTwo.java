/*
 * Hands each click that survives debouncing to SettingActivity.onViewClicked, passing the view; it
 * holds the binder without reading it.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListenerTwo extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;

  final SettingActivity activity;

  SettingClickListenerTwo(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
