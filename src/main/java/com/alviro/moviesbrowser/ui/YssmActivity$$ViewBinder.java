/*
 * Binds a YssmActivity's mTitlebar and mTvContent fields to views looked up by ID in the given
 * source, and clears both fields again in unbind.
 */
package com.alviro.moviesbrowser.ui;

import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 说 明：隐私政策
 */
public class YssmActivity$$ViewBinder<T extends YssmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a missing ID makes the lookup fail; the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, 2131231122, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131231122, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.content, "field 'mTvContent'");
  }

  @Override public void unbind(T target) {
    // Nulling both fields drops the target's references to the bound views.
    target.mTitlebar = null;
    target.mTvContent = null;
  }
}
