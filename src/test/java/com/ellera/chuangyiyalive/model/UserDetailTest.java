/*
 * Tests the user-detail flow against a fresh backend stub for each test, started on port 0 and
 * named to the app through the app.api.base property. setUp repeats the app's start-up
 * initialisation so the tested code finds prefs, LitePal and utilcode ready; tearDown clears the
 * property and stops the stub. Each test signs in by storing a token from the stub's login under
 * the "Token" pref. It then waits with await on the LiveData that the model code returns, which
 * idles the main looper until something is posted.
 */
package com.ellera.chuangyiyalive.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalViewModel;
import com.ellera.lib_base.db.LitePalHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import common.util.PrefsManager;
import stub.backend.BackendServer;

/**
 * UserManager.refresh fetches my detail with the stored token and keeps it in LitePal;
 * a profile page's view model fetches another user's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDetailTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // what the app's start does: utilcode (the deviceId header), prefs and LitePal
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        LitePal.initialize(app);
        backend = BackendServer.start(0);
        System.setProperty("app.api.base", backend.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("app.api.base");
        backend.stop();
    }

    /**
     * await registers a forever observer and polls up to 100 times, 50 ms apart, idling the main
     * looper so posted values reach it. seen[1] records that a delivery happened at all, so a
     * posted null counts as a result; the refused-token test relies on this.
     */
    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        // An array is used because the lambda cannot assign to locals; slot 0 holds the value and
        // slot 1 the delivered flag.
        Object[] seen = {null, false};
        liveData.observeForever(v -> { seen[0] = v; seen[1] = true; });
        for (int i = 0; i < 100 && !(Boolean) seen[1]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no result", (Boolean) seen[1]);
        @SuppressWarnings("unchecked") T value = (T) seen[0];
        return value;
    }

    /**
     * commit() writes the pref synchronously, so the token is in place before the model call reads
     * it. The return value is the uid the stub maps the token to.
     */
    private int signIn(String account) {
        String token = backend.login(account);
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        return backend.uid(token);
    }

    @Test
    public void refreshSavesMyDetailToLitePalAndPrefs() throws Exception {
        int uid = signIn("user1");

        MyDetailModel user = await(new UserManager().refresh(app));

        assertEquals(uid, user.uid);
        // The refresh must also store the IM signature under imSign, matching what the stub issues
        // for this uid.
        assertEquals(BackendServer.imSig(uid), PrefsManager.getInstance().preferences.getString("imSign", null));
        // One refresh leaves exactly one detail row in the table.
        assertEquals(1, LitePalHelper.getInstance().queryMyDetail().size());
        // a new UserManager (the next start) restores the logged-in user from the table
        UserManager restored = new UserManager();
        assertTrue(restored.isLogin());
        assertEquals("小鹿", restored.getUser().nickname);
        // The nickname and money asserted here are the values the stub holds for user1.
        assertEquals(1000, restored.getUser().money);
    }

    @Test
    public void profilePageLoadsAnotherUsersDetail() throws Exception {
        signIn("user1");
        // anchor1 is logged in only to learn its uid; the stored token stays user1's.
        int anchor = backend.uid(backend.login("anchor1"));

        MyDetailModel other = await(new OrdinaryPersonalViewModel().loadMyDetail(app, anchor));

        assertEquals(anchor, other.uid);
        assertEquals("糖糖", other.nickname);
        assertEquals(2, other.type);
    }

    @Test
    public void logoutForgetsTheStoredUserAndToken() throws Exception {
        signIn("user1");
        UserManager userManager = new UserManager();
        await(userManager.refresh(app));

        userManager.logout();

        assertFalse(userManager.isLogin());
        // Logout leaves an empty string under Token rather than removing the key; a removed key
        // would read as the null default.
        assertEquals("", PrefsManager.getInstance().preferences.getString("Token", null));
        // A fresh instance must also see no user, so logout has to clear what a new UserManager
        // restores from.
        assertFalse(new UserManager().isLogin());
    }

    @Test
    public void refusedTokenPostsNullAndKeepsNothing() throws Exception {
        // No login in this test issued this token.
        PrefsManager.getInstance().editor.putString("Token", "expired").commit();

        UserManager userManager = new UserManager();
        // The refusal arrives as a posted null, which await accepts because it tracks delivery
        // separately from the value.
        assertNull(await(userManager.refresh(app)));

        assertEquals(0, LitePalHelper.getInstance().queryMyDetail().size());
        assertFalse(userManager.isLogin());
    }
}
