/*
 * ButterKnife binder for LoginActivity. bind looks up each required view by id in the source,
 * casts it into the matching activity field, and attaches debouncing click listeners to the four
 * buttons, each of which forwards to onViewClicked. unbind clears the five view fields that bind
 * set, so activity code that reads them afterwards gets null.
 */
package com.alviro.moviesbrowser.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alviro.moviesbrowser.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws when the layout lacks the id; the quoted text only names the
        // field or method in that error message.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");

        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");

        // bt_code is both a field and a click target, so the same view is cast into mBtCode and
        // also given a CodeButtonClickListener.
        view = finder.findRequiredView(source, R.id.bt_code, "field 'mBtCode' and method 'onViewClicked'");
        target.mBtCode = (TextView) finder.castView(view, R.id.bt_code, "field 'mBtCode'");
        view.setOnClickListener(new CodeButtonClickListener(this, target));

        // The login button works the same way: it is stored in mBtLogin, which the watchers
        // enable, and it gets its own click adapter.
        view = finder.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onViewClicked'");
        target.mBtLogin = (TextView) finder.castView(view, R.id.bt_login, "field 'mBtLogin'");
        view.setOnClickListener(new LoginButtonClickListener(this, target));

        view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
        target.mCb = (CheckBox) finder.castView(view, R.id.cb, "field 'mCb'");

        // bt_back and bt_service are click targets only, with no field, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
        view.setOnClickListener(new CloseClickListener(this, target));

        view = finder.findRequiredView(source, R.id.bt_service, "method 'onViewClicked'");
        view.setOnClickListener(new ServiceClickListener(this, target));
    }

    @Override
    public void unbind(T target) {

        // Only fields are cleared; the listeners attached in bind stay on their views.
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mBtCode = null;
        target.mBtLogin = null;
        target.mCb = null;
    }
}
