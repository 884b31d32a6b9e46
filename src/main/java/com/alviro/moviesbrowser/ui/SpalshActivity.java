/*
 * A splash screen that decides between showing an opening ad and going straight to the main page.
 * initView requests the required permissions; once they are granted, loadRecommendSites fetches
 * the app switches, and SplashStatusCallback calls either showSplashAd or skipToMain. showSplashAd
 * arms a 3-second timeout on mHandler and starts the ad load, whose listener sets adLoadFinished
 * and clears that timeout. If the screen is stopped and then resumed, onResume cancels the timeout
 * and jumps to the main page.
 */
package com.alviro.moviesbrowser.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.luck.picture.lib.permissions.RxPermissions;
import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.http.ApiFactory;
import com.alviro.moviesbrowser.http.HostType;
import com.alviro.moviesbrowser.model.Constant;
import com.alviro.moviesbrowser.util.AdSdkHolder;
import com.alviro.moviesbrowser.util.WeakHandler;
import com.norvitra.library.base.BaseActivity;
import com.norvitra.library.rx.RxManager;
import com.norvitra.library.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class SpalshActivity extends BaseActivity implements WeakHandler.HandlerCallback {

    @Bind(R.id.mLayAd)
    FrameLayout mLayoutAd;

    /**
     * Created only in showSplashAd, so loadSplashAd must run after that assignment.
     */
    private TTAdNative adNative;
    /**
     * Set in onStop and checked in onResume, so returning to this screen skips straight to the
     * main page instead of waiting for the ad.
     */
    private boolean stopped;
    final WeakHandler mHandler = new WeakHandler(this);
    /**
     * Set by SplashAdLoadListener on error, timeout and success alike; handleMessage reads it so
     * that a timeout arriving after the load has answered does nothing.
     */
    boolean adLoadFinished;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spalsh;
    }

    void skipToMain() {
        Navigator.getInstance().startMainActivity(context);
        // finish removes the splash screen from the back stack, so Back from the main page does
        // not return here.
        finish();
    }

    void loadRecommendSites() {
        List<String> list = new ArrayList<>();
        list.add("app_recomm");
        list.add("ad");
        // The reply to these two keys is read by SplashStatusCallback as app_recomm and ad.
        ApiFactory.getService(HostType.UserCenter2).getAppSwitches(list)
                .compose(RxUtils.transformer())
                .subscribe(new SplashStatusCallback(this, this, new RxManager()));
    }

    /**
     * 显示开屏广告
     */
    void showSplashAd() {
        adNative = AdSdkHolder.getInstance().createAdNative(this);
        mHandler.sendEmptyMessageDelayed(1, 3000);//3秒内广告未加载完则跳到主页面
        loadSplashAd();
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 is acted on, and only while no load result has arrived; a successful load
        // also removes the pending message.
        if (msg.what == 1 && !adLoadFinished) {
            showToast("广告已超时，跳到主页面");
            skipToMain();
        }
    }

    /**
     * Left empty, so the Back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        requestPermissions();
    }

    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // The result goes to SplashPermissionCallback; without a grant the flow stops there with a
        // toast.
        rxPermission.request(Constant.mNecessaryPermissions)
                .subscribe(new SplashPermissionCallback(this, context, rxManager));
    }

    //加载开屏广告
    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID") //穿山甲广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The SDK load timeout is also 3000 ms, the same as the handler timeout armed in
        // showSplashAd.
        adNative.loadSplashAd(adSlot, new SplashAdLoadListener(this), 3000);
    }

    @Override
    protected void onResume() {
        if (stopped) {
            // Clears the pending timeout so that handleMessage cannot call skipToMain a second
            // time.
            mHandler.removeCallbacksAndMessages(null);
            skipToMain();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void initData() {
        // The cutout mode field exists only from API 28, hence the version check; SHORT_EDGES lets
        // the window extend into the cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            //适配刘海屏~！
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }
}
