/*
 * Performs the start-up the message tab's tests rely on. It initialises Utils, prefs and LitePal,
 * starts a BackendServer, and points "app.api.base" at it. It also resets IM before reinitialising
 * it. signIn then stores the token, rebuilds UserManager and logs in to IM, and stop() must be
 * called to clear the property and stop the server. idle and waitFor move the main looper forward
 * for async results.
 */
package com.ellera.chuangyiyalive.view.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.ellera.chuangyiyalive.model.UserManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.im.ImManager;
import common.util.PrefsManager;
import stub.backend.BackendServer;
import stub.im.ImServer;

/** What the app's start does for the message tab's tests: prefs, LitePal, the backend, my detail and IM login. */
public class MessageTestSupport {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started as the object is built, before the constructor body reads its baseUrl.
     */
    public final BackendServer backend = BackendServer.start(0);
    public String me;

    public MessageTestSupport() {
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        LitePal.initialize(app);
        System.setProperty("app.api.base", backend.baseUrl());
        // The previous IM session is logged out before ImServer is reset and IM initialised again.
        ImManager.getInstance().logout();
        ImServer.get().reset();
        ImManager.getInstance().init(app);
    }

    /** Signs the account in (token, my detail, IM) and returns its uid. */
    public String signIn(String account) throws InterruptedException {
        String token = backend.login(account);
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        me = String.valueOf(backend.uid(token));
        // Drops the cached UserManager, so getInstance builds a new one that loads this account
        // rather than an earlier one.
        UserManager.userManager = null;
        UserManager.getInstance().refresh(app);
        // Waits for a loaded user whose id equals the new uid; me is a String, so it is parsed for
        // the compare.
        waitFor(() -> UserManager.getInstance().getUser() != null && UserManager.getInstance().getUserId() == Integer.parseInt(me));
        ImManager.getInstance().login(me, BackendServer.imSig(Integer.parseInt(me)), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        return me;
    }

    /** The uid of a seeded account, also known to IM by its nickname. */
    public String user(String account, String nickname) {
        String uid = String.valueOf(backend.uid(backend.login(account)));
        // Registers the uid with ImServer under the nickname, with an empty third field, so IM
        // lookups find it.
        ImServer.get().importAccount(uid, nickname, "");
        return uid;
    }

    public void stop() {
        System.clearProperty("app.api.base");
        backend.stop();
    }

    /**
     * Advances the main looper's clock by ms, running every task due within that time.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a 50 ms real sleep and a 100 ms looper advance: about 5 s real and
        // 10 s looper time before the assert fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
