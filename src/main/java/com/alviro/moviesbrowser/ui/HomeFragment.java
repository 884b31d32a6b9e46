/*
 * Builds the home screen: a title bar, a search box, a five-column grid of recommended sites read
 * from a raw JSON resource, and a banner. Search text and tapped site URLs go to the
 * TextSelectionListener given to setOnSearchListener. When the view is set up, it shows an
 * agreement dialog and, for a logged-in account, requests recommended apps. Background download
 * events relayed by HomeFragment$$DownloadListenerProxy act on cacheFile.
 */
package com.alviro.moviesbrowser.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.design.R;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.arialyy.aria.util.CheckUtil;
import com.blankj.utilcode.util.m;
import com.alviro.moviesbrowser.listener.TextSelectionListener;
import com.alviro.moviesbrowser.dialog.CommonDialog;
import com.alviro.moviesbrowser.http.HostType;
import com.alviro.moviesbrowser.http.ApiFactory;
import com.alviro.moviesbrowser.model.bean.RecommendAppBean;
import com.alviro.moviesbrowser.model.bean.RecommendSiteBean;
import com.alviro.moviesbrowser.util.AccountUtil;
import com.alviro.moviesbrowser.util.Banner;
import com.alviro.moviesbrowser.util.GlideImageLoader;
import com.qw.soul.permission.bean.b_2;
import com.google.gson.reflect.TypeToken;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.norvitra.library.rx.RxUtils;
import com.norvitra.library.base.BaseFragment;
import com.norvitra.library.utils.GsonUtil;

import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @Bind(2131231122)
    CommonTitleBar mTitlebar;
    @Bind(2131230849)
    EditText mEtInput;
    @Bind(R.id.container)
    LinearLayout mContainer;
    @Bind(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(2131230774)
    Banner banner;


    private RecommendSiteAdapter adapter;
    private TextSelectionListener searchListener;
    List<RecommendAppBean> recommendApps;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return 2131427391;
    }

    /**
     * Returns early unless AccountUtil reports a login. Otherwise it requests recommended apps
     * from the UserCenter2 service, applies RxUtils.transformer, and hands the results to a
     * RecommendListCallback holding this fragment, context and rxManager.
     */
    private void loadUserInfo() {
        if (!AccountUtil.isLogin()) return;
        ApiFactory.getService(HostType.UserCenter2)
                .getRecommendedApps()
                .compose(RxUtils.transformer())
                .subscribe(new RecommendListCallback(this, context, rxManager));
    }


    /**
     * Skipped when AccountUtil says the agreement need not be shown; otherwise it makes the two
     * bracketed titles in the text clickable.
     */
    private void showAgreementDialog() {
        if (!AccountUtil.shouldShowAgreement()) return;
        SpannableString spannableString = new SpannableString("你可阅读《用户协议》和《隐私声明》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // Span bounds are indexOf plus the title length. The first title starts at index 4 and, at
        // 6 chars, ends at 10; the second runs from 11 to 17. If the text is edited, each title
        // must still appear in it, or indexOf returns -1.
        spannableString.setSpan(new UserAgreementSpan(this),
                spannableString.toString().indexOf("《用户协议》"),
                spannableString.toString().indexOf("《用户协议》") + "《用户协议》".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(this),
                spannableString.toString().indexOf("《隐私声明》"),
                spannableString.toString().indexOf("《隐私声明》") + "《隐私声明》".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        CommonDialog dialog = new CommonDialog(getActivity()).build();
        dialog.setCancelable(false)
                .setTitle("用户协议和隐私声明")
                .setContent(spannableString)
                .setPositiveButton("同意", new ResetFlagClickListener(this))
                .setNegativeButton("取消", new ExitAppClickListener(this))
                .show();

    }

    /**
     * clearCache and onTaskFail both call getAbsolutePath on this field, so it must be assigned
     * before a download finishes or fails; a null value throws NullPointerException there.
     */
    File cacheFile;

    final void clearCache() {
        com.blankj.utilcode.util.a_2.b(cacheFile.getAbsolutePath());
    }

    @Override
    public void initData() {
        // The right button gets an image, but both buttons' images are then set to alpha 0, so
        // neither icon is visible.
        mTitlebar.getRightImageButton().setImageResource(2131558415);
        mTitlebar.getLeftImageButton().setImageAlpha(0);
        mTitlebar.getRightImageButton().setImageAlpha(0);

        // Only the IME search action is handled. Trimmed empty input, such as three spaces, shows
        // a toast and returns true to consume the action. Otherwise the search runs, mEtInput is
        // passed to e.a, and false is returned, just as for every other action.
        mEtInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = v.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    showToast(2131689585);
                    return true;
                }
                performSearch(input);
                com.blankj.utilcode.util.e.a(mEtInput);
            }
            return false;
        });
    }

    public void searchUser(String username) {

        ApiFactory.getService(HostType.UserCenter2)
                .downloadRecommendedApp(username)
                .compose(RxUtils.transformer())
                .subscribe(new TongjiCallback(this, context, rxManager));
    }

    public void clearInput() {
        mEtInput.setText("");
    }

    public void setOnSearchListener(TextSelectionListener listener) {
        this.searchListener = listener;
    }

    /**
     * 后台下载结束
     */
    public void onTaskComplete(DownloadTask task) {
        clearCache();
    }

    /**
     * 后台下载开始
     */
    public void onTaskStart(DownloadTask task) {
        Log.d("--onTaskStart--", "startProgressDialog");
        com.blankj.utilcode.util.s.a("开始后台下载");
    }

    /**
     * 后台下载运行中
     */
    public void onTaskRunning(DownloadTask task) {
        Log.d("--onTaskRunning--", "changeProgressDialogStr");

    }

    /**
     * 后台下载失败
     */
    public void onTaskFail(DownloadTask task) {
        Log.d("--onTaskFail--", "stopProgressDialog");
        // Passes true, the cache file path and the D_HTTP task type to Aria's
        // CheckUtil.checkDPathConflicts before the message is handed to s.a.
        CheckUtil.checkDPathConflicts(true, cacheFile.getAbsolutePath(), ITaskWrapper.D_HTTP);
        com.blankj.utilcode.util.s.a("删除记录成功，点击重试");
    }

    /**
     * Does nothing without a listener. Otherwise m.a(input) picks the route: true goes to
     * onTextChanged and false to onTextSelected.
     */
    private void performSearch(String input) {
        if (searchListener != null) {
            if (m.a(input)) {
                searchListener.onTextChanged(input);
            } else {
                searchListener.onTextSelected(input);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new RecommendSiteAdapter(context);
        // The adapter is attached first and then filled from the raw JSON. The anonymous TypeToken
        // subclass keeps the List<RecommendSiteBean> element type, which erasure would otherwise
        // hide from Gson.
        mRecyclerView.setAdapter(adapter);
        // The grid's sites ship with the app in res/raw.
        adapter.setData(GsonUtil.getGson().fromJson(new InputStreamReader(getResources()
                .openRawResource(com.alviro.moviesbrowser.R.raw.recommend_sites)),
                new TypeToken<List<RecommendSiteBean>>() {
                }.getType()));

        // Unlike performSearch, this handler calls searchListener without a null check, so
        // setOnSearchListener must run before any site is tapped.
        adapter.setOnItemClickListener((item, position) -> {
            searchListener.onTextChanged(((RecommendSiteBean) item).getUrl());
        });
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new HomeBannerClickListener(this));
        showAgreementDialog();
        loadUserInfo();

    }

    /**
     * Hands the read and write external storage permissions, grouped by b_2.a, to f.c().a,
     * together with an ApkDownloadCallback carrying this fragment, fileName and downloadUrl.
     */
    final void requestStoragePermission(String fileName, String downloadUrl) {
        com.qw.soul.permission.f.c().a(b_2.a(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                new ApkDownloadCallback(this, fileName, downloadUrl));
    }

}
