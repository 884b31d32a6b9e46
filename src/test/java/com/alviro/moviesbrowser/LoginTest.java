/*
 * Tests LoginActivity's phone and SMS-code login against the backend started by AppDriver. The
 * countdown on the code button runs on Rx's computation scheduler. setUp replaces that scheduler
 * with the TestScheduler clock before the activity is built, so tick moves time by hand. tearDown
 * resets RxJavaPlugins so later tests get real schedulers again. The right SMS code is read from
 * the backend with lastSmsCode once requestCode has seen the code button disabled.
 */
package com.alviro.moviesbrowser;

import static com.alviro.moviesbrowser.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alviro.moviesbrowser.ui.YssmActivity;
import com.alviro.moviesbrowser.ui.user.LoginActivity;
import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 11: phone login with an SMS code from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;
    /**
     * Virtual time for the countdown; it stays still until tick advances it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        AppDriver.backend();
        // The countdown's interval runs on Rx's computation clock (real time): the test moves it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Without this reset the TestScheduler handler would stay installed for later tests in the
        // JVM.
        RxJavaPlugins.reset();
    }

    private TextView view(int id) {
        return login.findViewById(id);
    }

    private String code() {
        return view(R.id.bt_code).getText().toString();
    }

    /**
     * Advances the virtual clock, then idles the main looper so work the tick posted there is
     * handled before the test reads the button.
     */
    private void tick(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        AppDriver.idle();
    }

    /**
     * The code request runs on a real thread, so this polls. tick(0) moves no time but fires
     * actions due at the current virtual time, such as a countdown's first emission, and the wait
     * ends once the button is disabled.
     */
    private void requestCode(String phone) {
        AppDriver.idle();
        view(R.id.et_phone).setText(phone);
        view(R.id.bt_code).performClick();
        waitFor("the countdown", () -> {
            tick(0);
            return !view(R.id.bt_code).isEnabled();
        });
    }

    @Test
    public void smsCodeCountdownThenLoginStoresUserAndCloses() {
        // Ten digits leave the code button disabled; the eleven-digit number that follows enables
        // it.
        view(R.id.et_phone).setText("1380000001");
        assertFalse(view(R.id.bt_code).isEnabled());
        requestCode("13800000011");
        // The countdown shows 60 at virtual time 0 and 1 after 59 seconds. One more second
        // re-enables the button and restores its plain label.
        assertEquals(login.getString(R.string.bt_code_countdown, 60), code());
        tick(59);
        assertEquals(login.getString(R.string.bt_code_countdown, 1), code());
        tick(1);
        assertTrue(view(R.id.bt_code).isEnabled());
        assertEquals(login.getString(R.string.bt_code), code());

        CheckBox agree = login.findViewById(R.id.cb);
        agree.setChecked(true);
        // A wrong code keeps login disabled; the right code with the box checked enables it, and
        // unchecking the box disables it again.
        view(R.id.et_code).setText("123");
        assertFalse(view(R.id.bt_login).isEnabled());
        view(R.id.et_code).setText(AppDriver.backend().lastSmsCode("13800000011"));
        assertTrue(view(R.id.bt_login).isEnabled());
        agree.setChecked(false);
        assertFalse(view(R.id.bt_login).isEnabled());
        agree.setChecked(true);
        view(R.id.bt_login).performClick();
        waitFor("login", login::isFinishing);
        // The stored nickname ends with the phone's last four digits: 0011 for 13800000011.
        assertEquals("用户0011", PreferenceHelper.getInstance().getUser().getNickName());
        assertTrue(PreferenceHelper.getInstance().isLogin());
    }

    @Test
    public void badPhoneAndWrongCodeShowTheirMessages() {
        // Eleven digits enable the button even for a number the app rejects; the click gives the
        // format-error toast and no countdown starts.
        view(R.id.et_phone).setText("12345678901");
        assertTrue(view(R.id.bt_code).isEnabled());
        view(R.id.bt_code).performClick();
        assertEquals(login.getString(R.string.toast_phone_format_error), ShadowToast.getTextOfLatestToast());
        assertEquals(login.getString(R.string.bt_code), code());

        requestCode("13800000012");
        String right = AppDriver.backend().lastSmsCode("13800000012");
        // Picks a code that cannot match: 1111 when the right code is 0000, otherwise 0000.
        view(R.id.et_code).setText(right.equals("0000") ? "1111" : "0000");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        view(R.id.bt_login).performClick();
        // The error comes back from the backend on another thread, so this waits for the toast;
        // after it the activity stays open and no login is stored.
        waitFor("the error", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(PreferenceHelper.getInstance().isLogin());
    }

    @Test
    public void serviceLinkOpensPrivacyPage() {
        // The service link starts YssmActivity; built from that intent, it shows the privacy title
        // and body text starting with 我们深知个人信息.
        view(R.id.bt_service).performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals(YssmActivity.class.getName(), intent.getComponent().getClassName());
        YssmActivity page = Robolectric.buildActivity(YssmActivity.class, intent).setup().get();
        CommonTitleBar bar = page.findViewById(R.id.titlebar);
        assertEquals(page.getString(R.string.privacy_policy), bar.getCenterTextView().getText().toString());
        assertNotNull(AppDriver.findText(page.getWindow().getDecorView(), "我们深知个人信息"));
    }
}
