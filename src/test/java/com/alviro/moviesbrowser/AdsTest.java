/*
 * Robolectric test of the ad flow on MainActivity, run with the agreement turned off and ads
 * turned on. It checks the start dialog ad, the bottom banner in layout_ad and its close control.
 * It then checks that the first back press shows a new ad dialog and the second shows the exit
 * toast.
 */
package com.alviro.moviesbrowser;

import static com.alviro.moviesbrowser.AppDriver.findText;
import static com.alviro.moviesbrowser.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.alviro.moviesbrowser.ui.MainActivity;
import com.alviro.moviesbrowser.util.AccountUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 15: with the "ad" switch on, main shows the start interaction ad, the bottom banner ad with
 * its dislike, and the exit interaction ad on the first back press.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Built inside the test and destroyed in tearDown.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        main.destroy();
    }

    /**
     * The latest dialog must be showing and must contain the marker text, so any other dialog
     * fails the check.
     */
    private static Dialog shownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), "广告"));
        return dialog;
    }

    @Test
    public void interactionAdBannerWithDislikeAndExitAd() {
        // Both switches are set before setup so they already hold when the activity starts.
        AccountUtil.setFlag(false);
        AccountUtil.setAd(true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Dialog startAd = shownAd();
        FrameLayout layoutAd = main.get().findViewById(R.id.layout_ad);
        assertEquals(1, layoutAd.getChildCount());
        assertNotNull(findText(layoutAd, "广告"));

        // Tapping the close sign must remove the banner from layout_ad.
        findText(layoutAd, "×").performClick();
        assertEquals(0, layoutAd.getChildCount());

        startAd.dismiss();
        main.get().onBackPressed();
        idle();
        // Expects a different dialog from the start ad, no toast, and the screen still open.
        assertNotSame(startAd, shownAd());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main.get().isFinishing());

        // The second press shows the exit toast instead of another ad.
        main.get().onBackPressed();
        assertEquals(main.get().getString(R.string.double_up_to_exit), ShadowToast.getTextOfLatestToast());
    }
}
