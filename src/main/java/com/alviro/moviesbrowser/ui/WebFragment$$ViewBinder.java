/*
 * Binds the web fragment's two views. bind looks up each required view by resource id, casts it
 * and stores it in mBaseWebContent and mTitlebar; unbind sets both fields to null, so the fragment
 * drops its references to those views.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WebFragment$$ViewBinder<T extends com.alviro.moviesbrowser.ui.WebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131230780, "field 'mBaseWebContent'");
    target.mBaseWebContent = (LinearLayout) finder.castView(view, 2131230780, "field 'mBaseWebContent'");
    view = (View) finder.findRequiredView(source, 2131231122, "field 'mTitlebar'");
    target.mTitlebar = (CommonTitleBar) finder.castView(view, 2131231122, "field 'mTitlebar'");
  }

  @Override
  public void unbind(T target) {
    target.mBaseWebContent = null;
    target.mTitlebar = null;
  }
}
