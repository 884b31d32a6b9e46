/*
 * A browser page built on AgentWeb that keeps its own forward stack. Going back uses AgentWeb and
 * pushes the page being left onto forwardHistory; goForward pops from that stack and loads the URL
 * as a new request. shouldRecordHistory, shared with WebPageViewClient, is cleared for back and
 * forward so those loads are not written to history, and set again for typed URLs and followed
 * links. The "refreshTabGo" and "refreshTabBack" bus events tell listeners whether forward and
 * back are available.
 */
package com.alviro.moviesbrowser.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.model.CollectionManager;
import com.alviro.moviesbrowser.model.Constant;
import com.alviro.moviesbrowser.model.HistoryManager;
import com.alviro.moviesbrowser.model.bean.HistoryBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.norvitra.library.base.BaseFragment;
import com.norvitra.library.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 浏览页面
 */

public class WebFragment extends BaseFragment {
    @Bind(R.id.baic_web_content)
    LinearLayout mBaseWebContent;
    @Bind(R.id.titlebar)
    CommonTitleBar mTitlebar;
    private String url;

    /**
     * The handle that goForward and loadUrl call go on; agentWeb is the instance returned by the
     * first go.
     */
    private AgentWeb.PreAgentWeb preAgentWeb;
    private AgentWeb agentWeb;
    private WebSettings webSettings;
    /**
     * Assigned at the end of initView; ClearHistoryTask, reloadPage and loadUrl read it, so they
     * need initView to have run.
     */
    WebView webView;
    /**
     * Taken from the title bar in initData; WebPageViewClient writes each started page's URL into
     * it.
     */
    EditText searchEditText;

    //这个网页的标题,每次onPageStarted和onPageFinished的时候更新这个字段
    String currentTitle;
    String currentUrl;
    //前进的历史
    List<String> forwardHistory = new ArrayList<>();
    private WebChromeClient webChromeClient = new WebIconChromeClient(this);
    /**
     * Read by WebPageViewClient.onPageFinished to decide whether the finished page goes into
     * HistoryManager.
     */
    boolean shouldRecordHistory = true;

    protected WebViewClient webViewClient = new WebPageViewClient(this);

    public void goForward() {
        // Cleared before the empty check, so even a forward press that does nothing turns
        // recording off.
        shouldRecordHistory = false;
        if (forwardHistory.size() == 0) {
            RxBus.getInstance().post("refreshTabGo", false);
            return;
        }
        // Pops the URL pushed last. After going back from C to B and then to A, the stack is [C,
        // B], so forward loads B and leaves [C].
        String remove = forwardHistory.remove(forwardHistory.size() - 1);
        // This is a fresh load of the URL, not WebView's own forward step.
        preAgentWeb.go(remove);
        RxBus.getInstance().post("refreshTabBack", true);
        System.out.println("前进后还剩 = " + forwardHistory.size() + "   前进地址 = " + remove);
        // The stack has just emptied, so forward is reported as unavailable.
        if (forwardHistory.size() == 0) {
            RxBus.getInstance().post("refreshTabGo", false);
        }
    }

    public void clearForwardHistory() {
        RxBus.getInstance().post("refreshTabGo", false);
        forwardHistory.clear();
    }

    public void collectCurrentPage() {
        // Reuses the history entry for currentUrl with its time set to now when one exists;
        // otherwise it builds a new entry from currentTitle and currentUrl.
        HistoryBean latestHistory = HistoryManager.getHistory(currentUrl);
        //如果有这条站点的历史,直接更新时间.否则创建一个收藏
        if (latestHistory == null) {
            latestHistory = new HistoryBean(currentTitle, currentUrl, "", System.currentTimeMillis());
        } else {
            latestHistory.setTime(System.currentTimeMillis());
        }
        CollectionManager.addCollection(latestHistory);
        showToast(R.string.collect_success);
    }

    public void reloadPage() {
        // Scrolls to the top before the reload is requested.
        webView.scrollTo(0, 0);
        agentWeb.getUrlLoader().reload();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, it re-announces that forward is unavailable if
        // the stack is empty; a non-empty stack posts nothing.
        if (!hidden) {
            if (forwardHistory.size() == 0) {
                RxBus.getInstance().post("refreshTabGo", false);
            }
        }
    }

    /**
     * The url is kept in the arguments, which outlive a recreation, and read once in initView.
     */
    public static WebFragment newInstance(String url) {
        WebFragment cFragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        cFragment.setArguments(args);
        return cFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //预加载
        preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBaseWebContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.colorPrimary))
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready();
        // Reads the url that newInstance stored in the arguments.
        url = getArguments().getString("url");
        agentWeb = preAgentWeb.go(url);
        webSettings = agentWeb.getAgentWebSettings().getWebSettings();

        // 设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Wide viewport plus overview mode lay pages out at their declared width and start them
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The WebView can only be fetched once the first go has created the AgentWeb.
        webView = agentWeb.getWebCreator().getWebView();
    }

    public void loadUrl(String s) {
        // Typed or searched loads are recorded in history.
        shouldRecordHistory = true;
        // Blanks the WebView with an empty page before the new load starts.
        webView.loadData(Html.fromHtml("<html><body></body></html>").toString(), "text/html", "UTF-8");
        preAgentWeb.go(s);
        // A newly opened page invalidates the whole forward stack.
        RxBus.getInstance().post("refreshTabGo", false);
        forwardHistory.clear();
    }

    public void clearHistoryDelayed() {
        // Posted through the WebView to run 300 ms later instead of clearing at once.
        webView.postDelayed(new ClearHistoryTask(this), 300);
    }

    public boolean goBack() {
        // Cleared first so that the page shown after going back is not recorded again.
        shouldRecordHistory = false;
        if (agentWeb == null) return false;
        // Returns false without navigating when no page has started yet.
        if (TextUtils.isEmpty(currentUrl)) return false;
        // Captured before back(), because WebPageViewClient.onPageStarted overwrites currentUrl
        // with the previous page.
        String prevPagePath = new String(currentUrl);
        boolean goBackSuccess = agentWeb.back();
        if (goBackSuccess) {
            // Only a successful back makes the page just left reachable by forward.
            forwardHistory.add(prevPagePath);
            RxBus.getInstance().post("refreshTabGo", true);
            System.out.println("后退后有 = " + forwardHistory.size());
        }
        return goBackSuccess;
    }

    @Override
    public void initData() {
        // Opens the WebView icon database in the history icon cache folder, the same folder that
        // WebIconChromeClient saves icons into.
        WebIconDatabase.getInstance().open(Constant.historyPicsCache);
        // The title bar's right text acts as the collect button.
        mTitlebar.getRightTextView().setOnClickListener(v -> collectCurrentPage());
        mTitlebar.getCenterSearchRightImageView().setVisibility(View.GONE);
        mTitlebar.getCenterSearchLeftImageView().setVisibility(View.GONE);
        searchEditText = mTitlebar.getCenterSearchEditText();
        searchEditText.setHint(R.string.search_hint);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baseweb;
    }
}
