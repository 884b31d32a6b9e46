package com.alviro.moviesbrowser;

import static com.alviro.moviesbrowser.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alviro.moviesbrowser.model.bean.user.UserBean;
import com.alviro.moviesbrowser.ui.user.LoginActivity;
import com.alviro.moviesbrowser.ui.user.UserInfoActivity;
import com.alviro.moviesbrowser.util.PreferenceHelper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 12: the user's profile against the backend stand-in; job 13: how request errors and the
 * X-Token reply header reach the user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private ActivityController<UserInfoActivity> controller;

    @Before
    public void setUp() {
        AppDriver.backend();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private UserInfoActivity open() {
        controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        return controller.get();
    }

    private static UserBean user() {
        return PreferenceHelper.getInstance().getUser();
    }

    private void changeNickName(UserInfoActivity info, String name) {
        AppDriver.idle();
        info.findViewById(R.id.llt_nick).performClick();
        // The dialog is whichever one was shown last, so the click on llt_nick must have opened
        // it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void showsUserChangesNickNameAndLogsOut() {
        AppDriver.logIn("13800000021");
        UserInfoActivity info = open();
        TextView nick = info.findViewById(R.id.tv_nick);
        assertEquals("用户0021", nick.getText().toString());

        changeNickName(info, "新昵称");
        // Only after the activity finishes are the label and the stored user expected to hold the
        // new name.
        waitFor("the new name", info::isFinishing);
        assertEquals("新昵称", nick.getText().toString());
        assertEquals("新昵称", user().getNickName());

        controller.destroy();
        info = open();
        info.findViewById(R.id.btn_logout).performClick();
        waitFor("logout", info::isFinishing);
        assertNull(user());
        assertFalse(PreferenceHelper.getInstance().isLogin());
        // Logging in again with the same phone must bring the new name back, so it was kept by the
        // backend and not only on the device.
        AppDriver.logIn("13800000021");
        assertEquals("新昵称", user().getNickName());
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        AppDriver.logIn("13800000022");
        UserInfoActivity info = open();
        ImageView avatar = info.findViewById(R.id.iv_avatar);
        info.findViewById(R.id.llt_avatar).performClick();
        AppDriver.answerPermissions(info, true);
        Intent pick = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The picked file goes into the cache's picture_cache folder. The app must delete it after
        // the upload, which the first wait below checks.
        File image = new File(info.getCacheDir(), "picture_cache/avatar.png");
        image.getParentFile().mkdirs();
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", 0);
        Files.write(image.toPath(), png);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor("the picker's files removed", () -> !image.exists());
        String url = user().getAvatar();
        // The stored avatar must be a URL of a file uploaded to the backend, and that file's bytes
        // must match the picked PNG exactly.
        assertTrue(url.startsWith(AppDriver.backend().baseUrl() + "files/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
        // Waits until the first pixel of the shown bitmap is red, the colour the test expects of
        // the picked image.
        waitFor("the new avatar shown", () -> ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
    }

    @Test
    public void unknownTokenOpensLoginAndNoNetworkShowsItsMessage() {
        UserBean stored = new UserBean();
        stored.setNickName("某人");
        PreferenceHelper.getInstance().setUser(stored);
        // No login has happened, so the backend's token map has no entry for this token. It
        // answers the nickname change with 401 and the message "请先登录", which must reach the user
        // as a toast, start LoginActivity and leave the stored user as it was.
        PreferenceHelper.getInstance().setToken("unknown");
        UserInfoActivity info = open();
        changeNickName(info, "新名字");
        waitFor("the server's message", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals("某人", user().getNickName());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the change must end in the app's own no-network text and start
        // no activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        changeNickName(info, "新名字");
        String noNet = info.getString(R.string.load_no_net);
        waitFor("the no-network message", () -> noNet.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void xTokenInReplyReplacesStoredTokenAndUser() {
        AppDriver.logIn("13800000023");
        String token = PreferenceHelper.getInstance().getToken();
        UserBean stale = user();
        // Makes the stored user differ from the backend's, whose avatar is empty, so the user
        // decoded from the reply's token must replace it.
        stale.setAvatar("stale.png");
        PreferenceHelper.getInstance().setUser(stale);
        UserInfoActivity info = open();
        // "~~~" is "fn5-" in the token's URL-safe Base64 payload.
        changeNickName(info, "改过~~~~~~");
        waitFor("the reply", info::isFinishing);
        assertNotEquals(token, PreferenceHelper.getInstance().getToken());
        // Index 1 is the payload between the token's first and second dots. A '-' can appear there
        // only in URL-safe Base64, and the next asserts show that the user was still read from it.
        assertTrue(PreferenceHelper.getInstance().getToken().split("\\.")[1].contains("-"));
        assertEquals("", user().getAvatar());
        assertEquals("改过~~~~~~", user().getNickName());
    }
}
