/*
 * Base for screens that pair a presenter and a model, obtained from GenericUtil.getGenericClass
 * for indexes 0 and 1. onCreate runs in a fixed order: background injection before super, then
 * EventBus registration and window setup before the layout is set, then view binding, presenter
 * wiring, the status bar, and finally the subclass hooks initListener, initData and initView.
 * onDestroy reverses this: it releases the presenter and RxManager subscriptions, then unregisters
 * from EventBus and unbinds the views.
 */
package com.norvitra.library.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.s;
import com.noober.background.BackgroundLibrary;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.norvitra.library.rx.RxManager;
import com.norvitra.library.utils.GenericUtil;
import com.norvitra.library.utils.StatusBarUtil;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    public Context context;
    public String TAG = getClass().getSimpleName();
    public RxManager rxManager;
    public T presenter;
    public E model;

    protected Resources mResources;

    public void showToast(String toastStr) {
        s.a(toastStr);
    }

    public void showToast(int strId) {
        s.a(strId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate so that it is in place before any view from the layout is
        // inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        rxManager = new RxManager();
        // requestWindowFeature must run before setContentView, so initWindow has to come first.
        initWindow();
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        context = this;
        mResources = getResources();
        presenter = (T) GenericUtil.getGenericClass(this, 0);
        model = (E) GenericUtil.getGenericClass(this, 1);
        // The presenter is null when GenericUtil gives nothing for index 0; in that case no
        // context is set.
        if (presenter != null) {
            presenter.context = this;
        }
        StatusBarUtil.setLightStatusBar(this);
        // initData runs before initView, so views set up in initView can use data prepared there;
        // only initView receives savedInstanceState.
        initListener();
        initData();
        initView(savedInstanceState);
    }

    //初始化窗体,并注册eventBus
    private void initWindow() {
        EventBusHelper.getInstance().register(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initFlags();
    }

    private void initFlags() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (rxManager != null) {
            rxManager.clear();
        }
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public void initListener() {
    }


    public abstract void initData();

    /**
     * Sets the centre text and attaches a listener that finishes this activity when the title bar
     * reports action 2.
     */
    public void initTitleBar(CommonTitleBar commonTitleBar, String title) {
        commonTitleBar.setListener(new TitleBarListener(this));
        commonTitleBar.getCenterTextView().setText(title);
    }
}
