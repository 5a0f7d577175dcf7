/*
 * Runs the app end to end under Robolectric against a backend stub started in the same JVM. The
 * app's API base is pointed at the stub through a system property, and the Flutter page stub is
 * given the stub's login as its token source. The test then opens the launcher activity and clicks
 * through the splash dialogs. It opens each next started activity by hand, through the login and
 * main screens, and clicks each bottom tab, saving every screen as a PNG through the save
 * overloads. The finally block undoes the static hook, the system property and the server, so
 * later tests in the same JVM do not point at a stopped server.
 */
package com.ellera.chuangyiyalive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ellera.ft_splash.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.permission.PermissionGroups;
import stub.backend.BackendServer;
import stub.flutter.FlutterPages;

/**
 * The start command (README): the backend replacement on 127.0.0.1, the manifest's launcher activity,
 * sign-in through the login page, the four tabs of the main screen; a PNG of each screen under target/start/.
 * Run alone: mvn -B test -Dtest=StartApp (the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {
    /**
     * The path is relative to the working directory. The directory is created in start before any
     * save, and each run overwrites files with the same name.
     */
    private final File dir = new File("target/start");

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Integer.getInteger falls back to 0 when startApp.port is unset or is not a number. The
        // address actually used is read back from baseUrl() rather than built from this number.
        BackendServer backend = BackendServer.start(Integer.getInteger("startApp.port", 0));
        // This must be set before the launcher activity is built, so the app's network calls use
        // the stub. The finally block clears it.
        System.setProperty("app.api.base", backend.baseUrl());
        // This is a static hook shared with every test in the JVM, so the finally block sets it
        // back to null.
        FlutterPages.tokens = backend::login;
        shadowOf(app).grantPermissions(PermissionGroups.phoneStoragePermissions);
        dir.mkdirs();
        System.out.println("backend: " + backend.baseUrl());
        try {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The cast holds only while the manifest's launcher is SplashActivity; otherwise the
            // run fails here.
            SplashActivity splash = (SplashActivity) open(launcher);
            // Each splash dialog is saved before the click that leads on to the next one. The
            // order is agreement, then the permissions explanation, then the per-permission
            // request.
            save(splash.userAgreementDialog.dialog, "1-splash-agreement");
            splash.userAgreementDialog.agreeButton.performClick();
            save(splash.permissionsExplainDialog.dialog, "2-splash-permissions");
            splash.permissionsExplainDialog.nextButton.performClick();
            save(splash.permissionExplainDialog.getDialog(), "3-splash-permission-request");
            splash.permissionExplainDialog.nextButton.performClick();
            // This runs the work posted by the last click, so the countdown screen is built before
            // it is saved.
            idle();
            save(splash, "4-splash-countdown");
            // waitFor idles and sleeps at most 200 × 50 ms, about 10 s, for the splash to finish
            // itself.
            waitFor(splash::isFinishing);

            // The class of the activity the splash started is not checked; it is only saved as the
            // login screen.
            Activity login = next(splash);
            save(login, "5-login");
            // Sign-in must start MainActivity by itself here, or this cast fails the run.
            MainActivity main = (MainActivity) next(login);
            // The youth prompt does not always appear. When it does, it is saved and then closed
            // so it does not cover the tabs.
            if (main.youthModelDialog != null) {
                save(main.youthModelDialog.dialog, "6-youth-prompt");
                main.youthModelDialog.closeButton.performClick();
            }
            // The tabs are clicked only after the me fragment has been added.
            waitFor(() -> main.meFragment.isAdded());
            // tabs and names are paired by index, so both arrays must keep the same length and
            // order.
            View[] tabs = {main.homeTab, main.videoTab, main.messageTab, main.meTab};
            String[] names = {"7-main-live", "8-main-video", "9-main-message", "10-main-me"};
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].performClick();
                // Each tab gets 20 rounds, each of 100 ms on the looper clock plus 100 ms of real
                // sleep, about 2 s in total. The real time lets replies from background threads
                // arrive; the clock lets posted work run.
                for (int wait = 0; wait < 20; wait++) {
                    // the clock moves too, so delayed work (the grid's pull-down refresh) runs
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    Thread.sleep(100);
                }
                save(main, names[i]);
            }
            System.out.println("screens saved under " + dir.getAbsolutePath());
        } finally {
            // Cleanup runs even when a step above fails, so the stub does not stay up and the
            // property does not leak.
            FlutterPages.tokens = null;
            System.clearProperty("app.api.base");
            backend.stop();
        }
    }

    /**
     * Builds the activity that from started most recently. If from started nothing, the intent is
     * null and open throws.
     */
    private static Activity next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * The intent must name an explicit component. setup() drives the new activity through create,
     * start and resume, so it is visible when returned.
     */
    private static Activity open(Intent intent) throws Exception {
        System.out.println("opens " + intent.getComponent().getShortClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, 50 ms apart, idling the looper each time. The final check is separate
     * from the loop, so a condition that turns true on the last round still passes.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void save(Activity activity, String name) throws Exception {
        save(activity.getWindow().getDecorView(), name);
    }

    private void save(Dialog dialog, String name) throws Exception {
        save(dialog.getWindow().getDecorView(), name);
    }

    /**
     * A view not yet laid out has width 0, as a dialog's decor can be. It is measured at most 720
     * × 1480 px, which is the configured 360 × 740 dp screen at xhdpi (2 px per dp), and laid out
     * at the origin.
     */
    private void save(View view, String name) throws Exception {
        idle();
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // The bitmap takes the view's current size. createBitmap throws if the width or height is
        // still 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // a first frame starts the images' fade-in, which has ended by the frame that is kept
        view.draw(new Canvas(bitmap));
        // The clock moves 500 ms between the two draws, and the second draw overwrites the first
        // in the same bitmap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        view.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
