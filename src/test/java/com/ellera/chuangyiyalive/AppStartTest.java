/*
 * Drives application start and the first screens in the order a user meets them. Before each test,
 * AppTestBase runs the manifest application, starts the backend and clears sign-in state. The
 * first test therefore only inspects what start-up left behind. The second walks through the
 * splash dialogs, runs the countdown by hand and follows the started activities to the Flutter
 * login page and then the main screen. The third stores a token first, so the splash goes straight
 * to the main screen.
 */
package com.ellera.chuangyiyalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.ellera.chuangyiyalive.service.HomeServiceImpl;
import com.ellera.ft_chat.service.ChatServiceImpl;
import com.ellera.ft_splash.view.splash.SplashActivity;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;
import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;
import com.ellera.lib_base.ft_home.service.impl.HomeImpl;
import com.ellera.lib_base.ft_webview.service.impl.WebViewImpl;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.startup.SdkInitializer;
import app.flutter.access.FlutterAccessServiceImpl;
import app.webview.service.WebViewServiceImpl;
import common.util.PrefsManager;
import splash.listener.SplashTimerTask;

/** The application starts, the splash leads to sign-in and sign-in to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void applicationStartFindsEveryServiceThroughItsRoute() {
        // Each service singleton must hold its implementation once start-up has resolved it
        // through its route.
        assertTrue(HomeImpl.getInstance().mHomeService instanceof HomeServiceImpl);
        assertTrue(ChatImpl.getInstance().mCharService instanceof ChatServiceImpl);
        assertTrue(FlutterAccessImpl.getInstance().mFlutterAccessService instanceof FlutterAccessServiceImpl);
        assertTrue(WebViewImpl.getInstance().mWebViewService instanceof WebViewServiceImpl);
        assertTrue(SdkInitializer.Holder.instance.started);
        // The "message" notification channel must exist before any notification is posted.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("message"));
    }

    @Test
    public void splashAgreementPermissionsAndCountdownLeadThroughSignInToTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.userAgreementDialog.dialog.isShowing());
        splash.userAgreementDialog.agreeButton.performClick();
        assertFalse(splash.userAgreementDialog.dialog.isShowing());
        // The explain dialog's next button must close that dialog and open the permission dialog.
        splash.permissionsExplainDialog.nextButton.performClick();
        assertFalse(splash.permissionsExplainDialog.dialog.isShowing());
        assertTrue(splash.permissionExplainDialog.getDialog().isShowing());
        splash.permissionExplainDialog.nextButton.performClick();
        // Lets posted main-thread work run so the countdown label shows its first value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3s 跳过", splash.jumpText.getText().toString());
        // Runs the timer task once per second of the three-second countdown instead of waiting.
        // The idle that follows lets the finish it posts take effect.
        for (int i = 0; i < 3; i++) {
            new SplashTimerTask(splash).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());

        // no Token: the Flutter login page, which signs user1 in and routes native://homePage
        BoostFlutterActivity login = next(splash, BoostFlutterActivity.class);
        assertEquals("login", login.getContainerUrl());
        // Written by the login page when it signs user1 in.
        String token = PrefsManager.getInstance().preferences.getString("Token", "");
        // Compares the account behind each token, so the check holds whether or not two logins
        // return the same token string.
        assertEquals(backend.uid(backend.login("user1")), backend.uid(token));
        MainActivity main = next(login, MainActivity.class);
        // The live tab is the one shown first.
        assertTrue(main.liveFragment.isAdded() && !main.liveFragment.isHidden());
    }

    @Test
    public void splashWithATokenSkipsToTheMainScreen() {
        PrefsManager.getInstance().editor.putString("Token", backend.login("user1")).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With a stored token, clicking the skip label must open the main screen directly.
        splash.jumpText.performClick();
        next(splash, MainActivity.class);
    }
}
