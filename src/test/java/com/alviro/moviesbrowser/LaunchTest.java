/*
 * Tests the launch path. The manifest's launch intent must resolve to SpalshActivity, and
 * permissions are answered through AppDriver.answerPermissions. The backend's "ad" switch, written
 * with AppDriver.setSwitches before launch, then decides between the splash ad and MainActivity.
 * What the app started is read with nextStarted, which removes each recorded intent as it is read.
 */
package com.alviro.moviesbrowser;

import static com.alviro.moviesbrowser.AppDriver.answerPermissions;
import static com.alviro.moviesbrowser.AppDriver.nextStarted;
import static com.alviro.moviesbrowser.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;

import com.alviro.moviesbrowser.ui.MainActivity;
import com.alviro.moviesbrowser.ui.SpalshActivity;
import com.alviro.moviesbrowser.util.AccountUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 1: the launcher activity asks for permissions, then the backend's switches decide between the
 * splash ad and the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        // Starts the shared backend on the first call only, and sets the API host property before
        // any activity is built.
        AppDriver.backend();
    }

    private SpalshActivity launchFromManifest() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher activity is not SpalshActivity, then builds the
        // activity with that same launch intent.
        assertEquals(SpalshActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SpalshActivity> controller =
                Robolectric.buildActivity(SpalshActivity.class, launch).setup();
        return controller.get();
    }

    private void assertMainStarted() {
        // answerPermissions already removed the system permission screen's intent, so the next
        // recorded start is the app's own.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adSwitchOnShowsSplashAdThenMainOnSkip() {
        AppDriver.setSwitches(1, 1);
        SpalshActivity splash = launchFromManifest();
        answerPermissions(splash, true);
        FrameLayout adLayout = splash.findViewById(R.id.mLayAd);
        // The ad view arrives from a real network request on another thread, so waitFor polls
        // until the ad layout has a child; until then nothing has been started.
        waitFor("the splash ad", () -> adLayout.getChildCount() > 0);
        assertTrue(AccountUtil.isAdEnabled());
        assertNull(nextStarted());

        // Tapping the first view whose text starts with 跳过 starts MainActivity and finishes the
        // splash.
        AppDriver.findText(adLayout, "跳过").performClick();
        assertMainStarted();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adSwitchOffOpensMainAtOnce() {
        AppDriver.setSwitches(0, 1);
        SpalshActivity splash = launchFromManifest();
        answerPermissions(splash, true);
        // With ad=0 the splash finishes by itself, with no tap, and the ad is not enabled.
        waitFor("main", splash::isFinishing);
        assertMainStarted();
        assertFalse(AccountUtil.isAdEnabled());
    }

    @Test
    public void backendDownOpensMainAtOnce() {
        // Nothing answers on the backend's port during this block, and MainActivity must still
        // open. The backend is started again on the same port even when an assertion inside fails.
        AppDriver.withBackendDown(() -> {
            SpalshActivity splash = launchFromManifest();
            answerPermissions(splash, true);
            waitFor("main", splash::isFinishing);
            assertMainStarted();
        });
    }

    @Test
    public void refusedPermissionsShowTheToastAndStay() {
        // Refusing every permission shows no_necessary_permission_tips; the splash stays open and
        // nothing is started.
        SpalshActivity splash = launchFromManifest();
        answerPermissions(splash, false);
        assertEquals(splash.getString(R.string.no_necessary_permission_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertNull(nextStarted());
    }
}
