/*
 * Runs as a JUnit method under Robolectric with native graphics. It hands each started intent to
 * show, polls the main looper in a loop until MainActivity is up or time runs out, and then
 * renders the last activity's window into a PNG. The backend's URL reaches the app only through
 * the system property set at the start.
 */
package com.alviro.moviesbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alviro.moviesbrowser.backend.BackendStub;
import com.alviro.moviesbrowser.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README), not a test: starts the backend stand-in, has Robolectric create
 * App and open the manifest's launcher activity, allows the permission prompt, follows the app to
 * MainActivity, prints each screen shown and saves the last one as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl() then reports the port taken.
        BackendStub backend = BackendStub.start(0, new File("stubs/backend/app-switches.properties"));
        System.setProperty("moviesbrowser.api", backend.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("App: " + app.getClass().getName() + ", backend stand-in at " + backend.baseUrl());

        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = show(next);
        AppDriver.answerPermissions(shown, true);
        long end = System.currentTimeMillis() + 30000;
        // Leaves the loop when MainActivity is shown or after 30 seconds of wall time. In the
        // second case the last activity shown is still saved.
        while (!(shown instanceof MainActivity) && System.currentTimeMillis() < end) {
            // Real time for the requests, looper time for the splash ad's countdown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // Each new activity is built and resumed by show; the previous one is neither finished
            // nor destroyed here.
            next = AppDriver.nextStarted();
            if (next != null) {
                shown = show(next);
            }
        }
        AppDriver.idle();

        View screen = shown.getWindow().getDecorView();
        // The view's size follows the qualifiers, 360x640 dp at xhdpi (2 px per dp). NATIVE
        // graphics mode is what makes draw put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the screen of " + shown.getClass().getSimpleName() + " as " + png);
        backend.stop();
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The started intent must name its component, since the class is loaded by that name.
        // setup takes the activity through create, start, resume and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Shown: " + activity.getClass().getName());
        return activity;
    }
}
