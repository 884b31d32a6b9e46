/*
 * Hosts a home page and one web page in the same container and switches between them through a
 * FragmentSwitcher, with the home fragment added first. Searches, typed text and selected text all
 * end in loadUrlInTab, which creates the WebFragment on the first load and reuses it afterwards.
 * Back, forward, stop, refresh and reset act on whichever child is current. Several of them post
 * "refreshTabBack" or "refreshTabGo" events over RxBus.
 */
package com.alviro.moviesbrowser.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.listener.TextSelectionListener;
import com.alviro.moviesbrowser.adapter.FragmentSwitcher;
import com.alviro.moviesbrowser.model.SearchEngine;
import com.alviro.moviesbrowser.model.SearchEngineManager;
import com.norvitra.library.base.BaseFragment;
import com.norvitra.library.rx.RxBus;
import com.norvitra.library.utils.ScreenshotUtil;

public class BrowserFragment extends BaseFragment implements TextSelectionListener {

    @Bind(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    private WebFragment webFragment;

    private FragmentSwitcher mChildFragmentManager;

    /**
     * Only written through the setters below; inside this class nothing reads them except the two
     * getters.
     */
    private boolean canGoForward, canGoBack;

    public static BrowserFragment newInstance() {
        return new BrowserFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The home fragment receives this fragment as its search listener and is passed as the
        // switcher's first child.
        HomeFragment homeFragment = HomeFragment.newInstance();
        homeFragment.setOnSearchListener(this);
        mChildFragmentManager = new FragmentSwitcher(getChildFragmentManager(), R.id.fragment_container, homeFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browser;
    }

    @Override
    public void initData() {

    }

    /**
     * Typed text is loaded exactly as given, unlike onTextSelected, which first places the text
     * into the search engine's pattern.
     */
    @Override
    public void onTextChanged(String text) {
        loadUrlInTab(text);
    }

    /**
     * 搜索
     */
    public void search(String keyword) {
        loadUrlInTab(keyword);
    }

    /**
     * 用户在标签内浏览，按退后按钮
     *
     * @return 是否成功返回
     */
    public boolean goBackInTabs() {
        boolean result;
        Fragment fragment = mChildFragmentManager.getCurrentFragment();
        // False on the home page tells the caller the back press was not consumed; on a web page
        // it is always consumed, either by the page's own history or by switching back to home.
        if (fragment instanceof HomeFragment) {
            result = false;
        } else if (fragment instanceof WebFragment) {
            //网页浏览
            //如果可以回退，则回退，如果不可以，则显示HomeFragment；
            if (!((WebFragment) fragment).goBack()) {
                //自己处理返回按钮事件
                mChildFragmentManager.showFirst();
                // After falling back to home, back is reported as unavailable and forward as
                // available, since navigateBack can reshow the web page.
                RxBus.getInstance().post("refreshTabBack", false);
                RxBus.getInstance().post("refreshTabGo", true);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 用户在标签内浏览，按前进按钮
     */
    public void navigateBack() {
        Fragment fragment = mChildFragmentManager.getCurrentFragment();
        // The current fragment is read once before any switch, so at most one branch runs per
        // call: from home it only reshows the web page and posts back as available, and from a web
        // page it only moves forward.
        if (fragment instanceof HomeFragment) {
            //当前为首页时，切回网页
            mChildFragmentManager.showSecond();
            RxBus.getInstance().post("refreshTabBack", true);
        }
        if (fragment instanceof WebFragment) {
            ((WebFragment) fragment).goForward();
        }

    }

    public void stopCurrentPage() {
        Fragment fragment = mChildFragmentManager.getCurrentFragment();
        if (fragment instanceof WebFragment) {
            mChildFragmentManager.showFirst();
            // webFragment is the instance loadUrlInTab created, the only WebFragment this class
            // adds, so it is the page that was just current.
            webFragment.clearForwardHistory();
        }
    }

    public boolean isCanGoForward() {
        return canGoForward;
    }

    public boolean isCanGoBack() {
        return canGoBack;
    }

    public boolean isHomeShowing() {
        return mChildFragmentManager.getCurrentFragment() instanceof HomeFragment;
    }

    public void refreshPage() {
        // Nothing happens on the home page; on a web page collectCurrentPage is called.
        if (isHomeShowing()) {
            return;
        }
        Fragment fragment = mChildFragmentManager.getCurrentFragment();
        if (fragment instanceof WebFragment) {
            ((WebFragment) fragment).collectCurrentPage();
        }
    }

    public void resetCurrentPage() {
        Fragment fragment = mChildFragmentManager.getCurrentFragment();
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).clearInput();
        }
        if (fragment instanceof WebFragment) {
            ((WebFragment) fragment).reloadPage();
        }

    }

    private void loadUrlInTab(String url) {
        // 第一次加载
        if (mChildFragmentManager.getCount() == 1) {
            webFragment = WebFragment.newInstance(url);
            mChildFragmentManager.addFragment(webFragment);
        } else {
            webFragment.clearHistoryDelayed();
            webFragment.loadUrl(url);
            mChildFragmentManager.showSecond();
        }
        // Every load posts "refreshTabBack" true, because a web page now sits in front of home.
        RxBus.getInstance().post("refreshTabBack", true);
    }

    public void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    /**
     * For example, selected text "a b" is encoded to "a%20b" before it is placed into the pattern,
     * so spaces and reserved characters cannot break the URL.
     */
    @Override
    public void onTextSelected(String text) {
        // 搜索文本
        String url = SearchEngine.getEngine(SearchEngineManager.getEngine()).getUrl();
        // The engine URL is used as a String.format pattern, with the encoded selected text as its
        // only argument.
        loadUrlInTab(String.format(url, Uri.encode(text)));
    }

    public void setCanGoForward(boolean canGoForward) {
        this.canGoForward = canGoForward;
    }

    /**
     * 保存页面截图
     */
    public void saveScreenshot(String filePath) {
        // The capture covers mFragmentContainer, so it shows whichever child page is visible; the
        // bitmap then goes to d.a with 0.3f for both axes, and the result is passed with filePath
        // and the JPEG format to a second d.a call.
        Bitmap bitmap = ScreenshotUtil.getInstance().capture(mFragmentContainer);
        // 缩放
        bitmap = com.blankj.utilcode.util.d.a(bitmap, 0.3f, 0.3f, true);
        com.blankj.utilcode.util.d.a(bitmap, filePath, Bitmap.CompressFormat.JPEG, true);
    }
}
