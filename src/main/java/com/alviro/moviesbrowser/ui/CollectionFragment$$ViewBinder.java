/*
 * Binds CollectionFragment's recycler view into mRecyclerview; binding fails if the layout lacks
 * that id, and unbind clears the field so the fragment stops holding the view.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.ButterKnife;

public class CollectionFragment$$ViewBinder<T extends CollectionFragment> implements ButterKnife.ViewBinder<T> {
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
