/*
 * Binds HistoryFragment's recycler view into mRecyclerview; binding fails if the id is missing,
 * and unbind drops the reference again.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.ButterKnife;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231028, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131231028, "field 'mRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerview = null;
  }
}
