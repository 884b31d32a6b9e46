/*
 * Fills BrowserFragment's container field from the given source view and clears it again on
 * unbind.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.ButterKnife;

public class BrowserFragment$$ViewBinder<T extends BrowserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so a layout
    // without this view stops binding here.
    view = finder.findRequiredView(source, 2131230867, "field 'mFragmentContainer'");
    target.mFragmentContainer = finder.castView(view, 2131230867, "field 'mFragmentContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mFragmentContainer = null;
  }
}
