/*
 * Base for fragments with a presenter and a model, following BaseActivity but driven by
 * onCreateView. The root view and its wrapping status layout are inflated once and kept when the
 * view is recreated, while RxManager, bindings, presenter and model are rebuilt each time.
 * initData runs before initView, and the view returned is the status layout's, not rootView
 * itself.
 */
package com.norvitra.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.s;
import com.norvitra.library.rx.RxManager;
import com.norvitra.library.utils.GenericUtil;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    protected b.a.a.a.b_2.b_3 statusLayout;

    public T presenter;
    public E model;
    public RxManager rxManager;
    public Context context;

    public void showToast(int strId) {
        s.a(strId);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected void showLoadingStatus() {
        // Called by ReloadRunnable, which is handed to the status layout when that layout is
        // created.
        statusLayout.e();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a returning fragment reuses the same inflated layout
        // and status layout instead of inflating them again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            statusLayout = b.a.a.a.b_2.b().a(rootView);
            statusLayout.a(new ReloadRunnable(this));
        }
        rxManager = new RxManager();
        ButterKnife.bind(this, rootView);

        this.presenter = (T) GenericUtil.getGenericClass(this, 0);
        this.model = (E) GenericUtil.getGenericClass(this, 1);
        if (presenter != null) {
            presenter.context = getActivity();
        }
        this.context = getContext();
        initData();
        initView(savedInstanceState);
        return statusLayout.c();
    }

    public abstract void initData();

    @Override
    public void onDestroyView() {
        // Releasing here rather than in onDestroy matches onCreateView, which creates a new
        // RxManager and presenter for each view.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (rxManager != null) {
            rxManager.clear();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
