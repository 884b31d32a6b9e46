package com.alviro.moviesbrowser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alviro.moviesbrowser.backend.BackendStub;
import com.android.okhttp.HttpHandler;
import com.alviro.moviesbrowser.ui.user.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives the app the way a user and its host would: the backend stand-in, the main looper, the
 * permission prompt and the activities the app starts.
 */
public final class AppDriver {
    private static BackendStub backend;
    private static File switches;

    private AppDriver() {
    }

    /**
     * Starts the backend stand-in once per JVM and points the app's hosts at it.
     */
    public static synchronized BackendStub backend() {
        if (backend == null) {
            try {
                switches = File.createTempFile("app-switches", ".properties");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            switches.deleteOnExit();
            setSwitches(1, 1);
            backend = BackendStub.start(0, switches);
            System.setProperty("moviesbrowser.api", backend.baseUrl());
            // http URLs (Glide, Aria) go through Android's own HttpURLConnection, as on a device:
            // the JDK's gives header names as sent, where Aria looks up "Content-Length".
            try {
                URL.setURLStreamHandlerFactory(p -> "http".equals(p) ? new HttpHandler() : null);
            } catch (Error alreadySetInAnEarlierSandbox) {
                // the JVM keeps one factory
            }
        }
        return backend;
    }

    /**
     * What the backend answers for the "ad" and "app_recomm" switches from now on.
     */
    public static void setSwitches(int ad, int appRecomm) {
        try {
            Files.write(switches.toPath(), ("ad=" + ad + "\napp_recomm=" + appRecomm + "\n")
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stops the backend, runs the action while nothing answers on its port, then starts it again.
     */
    public static synchronized void withBackendDown(Runnable action) {
        int port = backend().port();
        backend.stop();
        try {
            action.run();
        } finally {
            backend = BackendStub.start(port, switches);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Runs the main looper until the condition holds; the app's requests run on real threads.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out waiting for " + what, false);
    }

    /**
     * The next activity the app asked to start, or null.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Answers the activity's last permission prompt as a user who allows or refuses all of it.
     */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The host's own permission screen was recorded as a started activity: it is answered now.
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (prompt != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.getAction())) {
            nextStarted();
        }
        idle();
    }

    /**
     * Logs in on LoginActivity as a user would, with the code the backend sent to the phone.
     */
    public static void logIn(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.bt_code).performClick();
        waitFor("the SMS code", () -> !login.findViewById(R.id.bt_code).isEnabled());
        ((TextView) login.findViewById(R.id.et_code)).setText(backend().lastSmsCode(phone));
        login.findViewById(R.id.cb).performClick();
        login.findViewById(R.id.bt_login).performClick();
        waitFor("login", login::isFinishing);
        controller.destroy();
    }

    /**
     * The first TextView under root whose text starts with the given words, or null.
     */
    public static TextView findText(View root, String start) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first view under root of the given type, or null.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Types text into a search box and presses the keyboard's search key.
     */
    public static void search(TextView box, String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }
}
