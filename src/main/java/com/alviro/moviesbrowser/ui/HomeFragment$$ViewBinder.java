/*
 * Wires HomeFragment's view fields. bind looks up each view by id in source as a required view,
 * casts it to the field's type and assigns it, and unbind sets the same five fields back to null.
 * Each id here must match the @Bind annotation on the matching field in HomeFragment.
 */
package com.alviro.moviesbrowser.ui;

import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alviro.moviesbrowser.util.Banner;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument names the target field, so the finder can report which field failed
        // when a required view is absent or has the wrong type.
        view = finder.findRequiredView(source, 2131231122, "field 'mTitlebar'");
        target.mTitlebar = finder.castView(view, 2131231122, "field 'mTitlebar'");
        view = finder.findRequiredView(source, 2131230849, "field 'mEtInput'");
        target.mEtInput = finder.castView(view, 2131230849, "field 'mEtInput'");
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
        view = finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, 2131230774, "field 'banner'");
        target.banner = finder.castView(view, 2131230774, "field 'banner'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the views once they are unbound.
        target.mTitlebar = null;
        target.mEtInput = null;
        target.mContainer = null;
        target.mRecyclerView = null;
        target.banner = null;
    }
}
