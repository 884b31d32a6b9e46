/*
 * Checks the home banner's recommended apps against the BackendStub returned by
 * AppDriver.backend(). setUp logs a phone in through the app's own ApiService. Each test then
 * opens MainActivity, waits for the banner covers and taps the first one, answering the permission
 * prompt through AppDriver. When permission is granted, the test waits for the installer intent,
 * the downloaded APK and the backend's download count; when it is refused, only a toast may
 * appear. main is set in firstCover, which both tests call, so tearDown can destroy it.
 */
package com.alviro.moviesbrowser;

import static com.alviro.moviesbrowser.AppDriver.nextStarted;
import static com.alviro.moviesbrowser.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alviro.moviesbrowser.backend.BackendStub;
import com.alviro.moviesbrowser.http.ApiFactory;
import com.alviro.moviesbrowser.http.ApiService;
import com.alviro.moviesbrowser.http.HostType;
import com.alviro.moviesbrowser.ui.MainActivity;
import com.alviro.moviesbrowser.util.AccountUtil;
import com.blankj.utilcode.util.k;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14: a logged-in user's home banner shows the backend's recommended apps; a tap downloads
 * the APK with Aria, counts it on the backend and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendAppsTest {
    /**
     * MIME type the installer intent must carry; BackendStub sends the same type when it serves
     * .apk files.
     */
    private static final String APK = "application/vnd.android.package-archive";
    private ActivityController<MainActivity> main;
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = AppDriver.backend();
        AccountUtil.setFlag(false);
        // Logs in with the same two requests the app makes. The SMS request yields a requestId,
        // and the code is read back from the stub because no SMS is sent. Both calls block, so the
        // login is done before a test opens MainActivity.
        ApiService api = ApiFactory.getService(HostType.UserCenter);
        String phone = "13800000014";
        Map<String, String> login = new HashMap<>();
        login.put("phone", phone);
        login.put("requestId", api.acquireSmsCode(json(login)).blockingFirst().getRequestId());
        login.put("smsCode", backend.lastSmsCode(phone));
        api.phoneLogin(json(login)).blockingFirst();
    }

    @After
    public void tearDown() {
        main.destroy();
    }

    private static RequestBody json(Map<String, String> map) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
    }

    /** Opens main and waits for the banner's first cover; returns that page. */
    private ImageView firstCover() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = (ViewPager) ((ViewGroup) main.get().findViewById(R.id.banner)).getChildAt(0);
        // The first page counts as ready only once its ImageView has a drawable, that is once its
        // cover has been set. The assertion below then fixes the banner at exactly two pages.
        waitFor("the covers", () -> pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals(2, pager.getAdapter().getCount());
        return (ImageView) pager.getChildAt(0);
    }

    private static void assertInstallerFor(File apk) {
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void tapDownloadsCountsAndInstallsThenInstallsAtOnce() {
        ImageView cover = firstCover();
        // INTERNET is granted on install on a device; Aria checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // A device has free space where the APK goes; Aria checks it.
        File apk = new File(k.a(), "1.apk");
        // Registers 100 blocks, all free and available, for the APK's folder, so the free-space
        // check has room to pass.
        ShadowStatFs.registerStats(apk.getParentFile(), 100, 100, 100);
        // The count before the tap. The backend adds one per download request, so the wait below
        // expects exactly one more.
        int counted = backend.downloads("1");
        cover.performClick();
        AppDriver.answerPermissions(main.get(), true);
        waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        assertEquals("开始后台下载", ShadowToast.getTextOfLatestToast());
        assertEquals(new File("stubs/backend/apks/1.apk").length(), apk.length());
        assertInstallerFor(apk);
        // The count is waited for on its own, after the installer intent has been checked, rather
        // than asserted at once.
        waitFor("the count", () -> backend.downloads("1") == counted + 1);

        // No wait comes between this tap and the assertion, so with the APK already on disk the
        // installer intent must be started during the click itself.
        cover.performClick();
        assertInstallerFor(apk);
    }

    @Test
    public void refusedStoragePermissionShowsTheToastOnly() {
        firstCover().performClick();
        AppDriver.answerPermissions(main.get(), false);
        assertEquals("请提供读写内存权限", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
