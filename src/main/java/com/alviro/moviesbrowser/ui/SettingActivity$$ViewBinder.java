/*
 * Binds SettingActivity: four views become fields and four views each get their own listener
 * class. ll_engine and tv_developer are looked up only to attach a listener and are stored in no
 * field. unbind nulls the four fields.
 */
package com.alviro.moviesbrowser.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alviro.moviesbrowser.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_default, "field 'mTvDefault'");
    target.mTvDefault = finder.castView(view, R.id.tv_default, "field 'mTvDefault'");
    view = finder.findRequiredView(source, R.id.tv_yinsishengming, "field 'tv_yinsishengming' and method 'onViewClicked'");
    target.tv_yinsishengming = finder.castView(view, R.id.tv_yinsishengming, "field 'tv_yinsishengming'");
    // The lookup labels name onViewClicked as the method each of these listeners serves, matching
    // the ids in SettingActivity's @OnClick.
    view.setOnClickListener(new SettingClickListenerOne(this, target));
    view = finder.findRequiredView(source, R.id.tv_yonghuxieyi, "field 'tv_yonghuxieyi' and method 'onViewClicked'");
    target.tv_yonghuxieyi = finder.castView(view, R.id.tv_yonghuxieyi, "field 'tv_yonghuxieyi'");
    view.setOnClickListener(new SettingClickListenerTwo(this, target));
    view = finder.findRequiredView(source, R.id.ll_engine, "method 'onViewClicked'");
    view.setOnClickListener(new SettingClickListenerThree(this, target));
    view = finder.findRequiredView(source, R.id.tv_developer, "method 'onViewClicked'");
    view.setOnClickListener(new SettingClickListenerFour(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mTvDefault = null;
    target.tv_yinsishengming = null;
    target.tv_yonghuxieyi = null;
  }
}
