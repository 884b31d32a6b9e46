/*
 * Binds ChangeWindowActivity's recycler view into mRecyclerview and routes clicks on the add
 * button to a ChangeWindowClickListener that holds this binder and the activity.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.yalantis.ucrop.R;

public class ChangeWindowActivity$$ViewBinder<T extends ChangeWindowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231028, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131231028, "field 'mRecyclerview'");
    // The add id comes from the ucrop library's R class, not the app's own.
    view = finder.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view.setOnClickListener(new ChangeWindowClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerview = null;
  }
}
