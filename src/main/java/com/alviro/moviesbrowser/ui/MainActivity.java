/*
 * Hosts the browser's main screen: a stack of BrowserFragment windows held by FragmentTabManager,
 * a bottom bar of back, go, menu, home and windows buttons, and, when enabled, an interstitial and
 * a banner ad. Other screens talk back through rxManager events registered in initData; those
 * handlers only record pending work in fields, which onStart applies before refreshing the bar. A
 * back press goes first to the current fragment's tabs, then once to an exit ad, then to a
 * two-presses-within-two-seconds exit. Most button actions go to the fragment returned by
 * getCurrentFragment.
 */
package com.alviro.moviesbrowser.ui;

import android.os.Bundle;
import android.transition.Slide;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.o;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.adapter.FragmentTabManager;
import com.alviro.moviesbrowser.dialog.UserInfoDialog;
import com.alviro.moviesbrowser.model.Constant;
import com.alviro.moviesbrowser.util.AccountUtil;
import com.alviro.moviesbrowser.util.AdSdkHolder;
import com.norvitra.library.base.BaseActivity;

import java.io.File;

public class MainActivity extends BaseActivity {

    @Bind(R.id.container) FrameLayout mContainer;
    @Bind(R.id.layout_ad) FrameLayout mLayoutAd;
    @Bind(R.id.btn_back) ImageButton mBtnBack;
    @Bind(R.id.btn_go) ImageButton mBtnGo;
    @Bind(R.id.btn_menu) ImageButton mBtnMenu;
    @Bind(R.id.btn_home) ImageButton mBtnHome;
    @Bind(R.id.btn_windows) ImageButton mBtnWindows;
    @Bind(R.id.num_windows) TextView mNumWindows;

    private FragmentTabManager windowStack;
    private boolean adEnabled;
    private UserInfoDialog windowListDialog;
    /**
     * Time in ms of the back press that showed the exit hint; it starts at 0, so the first check
     * always shows the hint.
     */
    private long lastBackPressTime;
    private boolean addWindowPending;
    private boolean historyClickPending;
    private String historyUrl;
    /**
     * -1 means no window switch is waiting; any other value is an index that onStart shows once
     * and then resets.
     */
    private Integer pendingWindowIndex = -1;
    /**
     * Starts true, so with ads enabled only the first back press the fragment doesn't use loads
     * the exit ad.
     */
    private boolean backAdPending = true;
    private TTAdNative adNative;

    /**
     * 打开窗口管理界面
     */
    private void openWindowList() {
        // The path is the cache directory plus the current millisecond time, e.g. a time of 1000
        // gives the cache path followed by 1000.jpg, so each call gets a new file name. The same
        // path goes to windowStack.setTitle before the fragment saves its screenshot there.
        String picPath = Constant.windowsPicsCache + System.currentTimeMillis() + ".jpg";
        windowStack.setTitle(picPath);
        getCurrentFragment().saveScreenshot(picPath);
        int index = windowStack.getCurrentIndex();
        String transition = getString(R.string.main_to_windows);
        // The container is given the transition name, and that view and name travel as a pair,
        // with the current index, to startChangeWindowActivity.
        mContainer.setTransitionName(transition);
        Navigator.getInstance().startChangeWindowActivity(this, index, Pair.create(mContainer, transition));
    }


    /**
     * The cast holds for every window this class creates, since initView and onStart only add
     * BrowserFragment instances.
     */
    final BrowserFragment getCurrentFragment() {
        return (BrowserFragment) windowStack.getCurrentFragment();
    }

    /**
     * 返回
     */
    private void goBack() {
        getCurrentFragment().navigateBack();
    }

    /**
     * 回到主页
     */
    private void goHome() {
        // Both nav buttons are disabled after the page stops; each update also writes its flag
        // into the fragment.
        getCurrentFragment().stopCurrentPage();
        updateBackButton(false);
        updateGoButton(false);
    }

    private void updateNavigation() {
        int size = windowStack.getFragments().size();
        mNumWindows.setText(String.valueOf(size));
        // The back button's state is stored in the fragment with setCanGoForward and the go
        // button's with setCanGoBack, so these reads return exactly what updateBackButton and
        // updateGoButton last stored.
        updateBackButton(getCurrentFragment().isCanGoForward());
        updateGoButton(getCurrentFragment().isCanGoBack());
    }

    private void showMenu() {
        // A new dialog is built on each tap and told whether the fragment's home view is showing;
        // its clicks go to MenuItemClickListener.
        windowListDialog = new UserInfoDialog(context, getCurrentFragment().isHomeShowing());
        windowListDialog.show();
        windowListDialog.setOnClickListener(new MenuItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The first window is created here and handed to the shared manager, which places
        // fragments in the container view; onDestroy clears that shared manager.
        BrowserFragment fragment = BrowserFragment.newInstance();
        windowStack = FragmentTabManager.getInstance();
        windowStack.init(getSupportFragmentManager(), R.id.container, fragment);
        // These calls must follow init, because both update methods write into the current
        // fragment.
        updateBackButton(false);
        updateGoButton(false);
    }

    @Override
    public void onBackPressed() {
        //先判断TAB中的webview
        boolean backed = getCurrentFragment().goBackInTabs();
        // A back step taken inside the fragment's tabs consumes the press.
        if (backed) return;
        // The first press that reaches here with ads enabled only loads the exit ad; clearing the
        // flag sends later presses to the exit check.
        if (adEnabled && backAdPending) {
            loadInteractionAd("EXIT_INTERACTION_AD_CODE_ID");
            backAdPending = false;
        } else {
            long currentTime = System.currentTimeMillis();
            // Two presses within 2000 ms exit: a press at 5000 ms after one at 4000 ms calls
            // super, while one at 7000 ms only shows the hint again and becomes the new reference
            // time.
            if (currentTime - lastBackPressTime > 2000) {
                showToast(R.string.double_up_to_exit);
                lastBackPressTime = currentTime;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void initData() {
        // These handlers only update the buttons or store state; a window switch, an added window
        // and a history click take effect in onStart.
        rxManager.register("refreshTabBack", (Boolean canGoBack) -> updateBackButton(canGoBack));
        rxManager.register("refreshTabGo", (Boolean canGoForward) -> updateGoButton(canGoForward));
        rxManager.register("changeWindow", (Integer index) -> pendingWindowIndex = index);
        rxManager.register("addWindow", (Boolean yes) -> addWindowPending = yes);
        rxManager.register("clickHistory", (String url) -> {
            historyClickPending = true;
            historyUrl = url;
        });
        b_2.a(Constant.windowsPicsCache);
        // The history screenshot directory is created when absent; mkdirs also creates any missing
        // parents.
        File dir = new File(Constant.historyPicsCache);
        if (!dir.exists()) dir.mkdirs();
        // A 350 ms slide plays when this activity reenters after an activity it started finishes.
        Slide slide = new Slide();
        slide.setDuration(350);
        getWindow().setReenterTransition(slide);
        // The flag is read once; when false no ad object is created and no ad is requested,
        // including on back press.
        adEnabled = AccountUtil.isAdEnabled();
        if (adEnabled) {
            adNative = AdSdkHolder.getInstance().createAdNative(this);
            loadInteractionAd("START_INTERACTION_AD_CODE_ID");
            loadBannerAd("BANNER_AD_CODE_ID");
        }
    }

    /**
     * Sets the enabled state and icon, then stores the flag in the fragment for updateNavigation
     * to read back.
     */
    private void updateBackButton(boolean canGoBack) {
        mBtnBack.setEnabled(canGoBack);
        mBtnBack.setImageResource(canGoBack ? R.drawable.ic_back_start : R.drawable.ic_back_complete);
        getCurrentFragment().setCanGoForward(canGoBack);
    }

    private void updateGoButton(boolean canGoForward) {
        mBtnGo.setEnabled(canGoForward);
        mBtnGo.setImageResource(canGoForward ? R.drawable.ic_go_start : R.drawable.ic_go_complete);
        getCurrentFragment().setCanGoBack(canGoForward);
    }

    @Override
    protected void onDestroy() {
        // The shared manager is cleared first; each ad is destroyed only if a load listener stored
        // it.
        windowStack.clear();
        super.onDestroy();
        if (null != interactionAd) interactionAd.destroy();
        if (null != bannerAd) bannerAd.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The switch is applied once: a later start, after a window was deleted, must not show an
        // index that is gone.
        if (pendingWindowIndex != -1) {
            windowStack.showFragment(pendingWindowIndex);
            pendingWindowIndex = -1;
        }
        System.out.println("MainActivity.onStart:" + System.currentTimeMillis());
        // The flag stays set until onStop resets it, so exactly one window is added for each
        // addWindow event followed by a start.
        if (addWindowPending) {
            windowStack.addFragment(BrowserFragment.newInstance());
        }
        // The bar is refreshed on every start: a window may have been deleted in the grid.
        updateNavigation();
        // The history URL is searched after any switch or add, so it loads in whichever fragment
        // is current at that point.
        if (historyClickPending) {
            getCurrentFragment().search(historyUrl);
            historyClickPending = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        addWindowPending = false;
    }

    @OnClick({R.id.btn_back, R.id.btn_go, R.id.btn_menu, R.id.btn_home, R.id.btn_windows})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // The back button runs the same path as the system back key, including the exit ad
                // and the double-press exit.
                onBackPressed();
                break;
            case R.id.btn_go:
                goBack();
                break;
            case R.id.btn_menu:
                showMenu();
                break;
            case R.id.btn_home:
                goHome();
                break;
            case R.id.btn_windows:
                openWindowList();
                break;
        }
    }

    /**
     * Package-visible ad fields; onDestroy destroys each one that is non-null.
     */
    TTNativeExpressAd interactionAd;
    TTNativeExpressAd bannerAd;

    private void loadInteractionAd(String codeId) {
        // adNative is created only when ads are enabled, so this returns at once otherwise.
        if (adNative == null) return;
        float width = com.blankj.utilcode.util.p.b(o.b() * 0.9f);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0) //期望模板广告view的size
                .setImageAcceptedSize(600, 400)
                .build();
        // One ad is requested; the load result goes to TopAdLoadListener with this activity.
        adNative.loadInteractionExpressAd(adSlot, new TopAdLoadListener(this));
    }

    /**
     * Attaches ExpressAdEventListener and the dislike callback to whichever ad the caller passes
     * in.
     */
    void setupBannerAd(TTNativeExpressAd interactionAd) {
        interactionAd.setExpressInteractionListener(new ExpressAdEventListener(this));
        //设置当前广告的不喜欢原因
        bindDislike(interactionAd, false);
    }

    /**
     * Attaches only NativeAdEventListener; no dislike callback is set on this ad.
     */
    void setupInteractionAd(TTNativeExpressAd bannerAd) {
        bannerAd.setExpressInteractionListener(new NativeAdEventListener(this));
    }

    /**
     * 设置广告的不喜欢回调
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // A chosen dislike reason reaches DislikeCallback, which empties mLayoutAd.
        ad.setDislikeCallback(this, new DislikeCallback(this));
    }

    private void loadBannerAd(String codeId) {
        if (adNative == null) return;
        // The view asks for a 4:1 shape: width w gives height w/4, e.g. 360 gives 90; the 600 by
        // 150 image size keeps the same ratio.
        float width = com.blankj.utilcode.util.p.b(o.b());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, width / 4.0f) //期望模板广告view的size
                .setImageAcceptedSize(600, 150)
                .build();
        adNative.loadBannerExpressAd(adSlot, new BottomAdLoadListener(this));
    }

}
