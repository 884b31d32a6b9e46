/*
 * Binds RecordActivity's title bar and view pager by looking each id up in the source and casting
 * it into its field; unbind nulls both fields. No click listeners are attached here.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alviro.moviesbrowser.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mViewpager = null;
  }
}
