/*
 * Binds the splash activity's ad container. bind looks up the required view by resource id, casts
 * it to FrameLayout and stores it in mLayoutAd; unbind sets that field back to null.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class SpalshActivity$$ViewBinder<T extends com.alviro.moviesbrowser.ui.SpalshActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131230916, "field 'mLayoutAd'");
    target.mLayoutAd = (FrameLayout) finder.castView(view, 2131230916, "field 'mLayoutAd'");
  }

  @Override
  public void unbind(T target) {
    target.mLayoutAd = null;
  }
}
