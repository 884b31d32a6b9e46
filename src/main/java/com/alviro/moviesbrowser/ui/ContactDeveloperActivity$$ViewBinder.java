/*
 * Binds the title bar and the content text view of ContactDeveloperActivity, and nulls both again
 * on unbind.
 */
package com.alviro.moviesbrowser.ui;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife;

public class ContactDeveloperActivity$$ViewBinder<T extends ContactDeveloperActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231122, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131231122, "field 'mTitleBar'");
    // The content id comes from the support design library's R class, not the app's own.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.content = null;
  }
}
