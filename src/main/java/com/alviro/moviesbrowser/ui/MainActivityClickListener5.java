/*
 * ButterKnife click relay: a debounced click reaches MainActivity.onViewClicked together with its
 * view, and that method chooses the action for it.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityClickListener5 extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainActivityClickListener5(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
