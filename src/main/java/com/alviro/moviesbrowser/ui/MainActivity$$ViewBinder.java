/*
 * Looks up each view MainActivity binds in the source, casts it into the matching field, and
 * attaches its own listener class to each of the five buttons; unbind clears the same eight
 * fields. Every findRequiredView and castView call gets a label naming the field, and for buttons
 * the method onViewClicked, so a lookup or cast failure can report which binding broke.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alviro.moviesbrowser.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.layout_ad, "field 'mLayoutAd'");
    target.mLayoutAd = finder.castView(view, R.id.layout_ad, "field 'mLayoutAd'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    // Each listener is built with this binder and the target. The lookup label names onViewClicked
    // as the method these buttons feed, so it must stay in step with the ids listed in
    // MainActivity's @OnClick.
    view.setOnClickListener(new MainActivityClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onViewClicked'");
    target.mBtnGo = finder.castView(view, R.id.btn_go, "field 'mBtnGo'");
    view.setOnClickListener(new MainActivityClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn_menu, "field 'mBtnMenu' and method 'onViewClicked'");
    target.mBtnMenu = finder.castView(view, R.id.btn_menu, "field 'mBtnMenu'");
    view.setOnClickListener(new MainActivityClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.btn_home, "field 'mBtnHome' and method 'onViewClicked'");
    target.mBtnHome = finder.castView(view, R.id.btn_home, "field 'mBtnHome'");
    view.setOnClickListener(new MainActivityClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.btn_windows, "field 'mBtnWindows' and method 'onViewClicked'");
    target.mBtnWindows = finder.castView(view, R.id.btn_windows, "field 'mBtnWindows'");
    view.setOnClickListener(new MainActivityClickListener5(this, target));
    // num_windows is bound only as a field and gets no listener; updateNavigation writes the
    // window count into it.
    view = finder.findRequiredView(source, R.id.num_windows, "field 'mNumWindows'");
    target.mNumWindows = finder.castView(view, R.id.num_windows, "field 'mNumWindows'");
  }

  /**
   * Nulls each field set in bind. The click listeners attached to the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mContainer = null;
    target.mLayoutAd = null;
    target.mBtnBack = null;
    target.mBtnGo = null;
    target.mBtnMenu = null;
    target.mBtnHome = null;
    target.mBtnWindows = null;
    target.mNumWindows = null;
  }
}
