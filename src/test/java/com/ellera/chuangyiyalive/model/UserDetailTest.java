package com.ellera.chuangyiyalive.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalViewModel;
import com.blankj.utilcode.util.Utils;
import com.ellera.lib_base.db.LitePalHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import common.util.PrefsManager;

/**
 * A13: UserManager.refresh fetches my detail with the stored token and keeps it in LitePal.
 * A14: a profile page's view model fetches another user's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDetailTest {
    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // what the app's start does: utilcode (the deviceId header), prefs and LitePal
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        LitePal.initialize(app);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers my detail (user 7) and user 12's only for the token "t-7", as the backend does
        server.createContext("/api/user/detail", exchange -> {
            boolean known = "Bearer t-7".equals(exchange.getRequestHeaders().getFirst("Authorization"));
            boolean other = exchange.getRequestURI().getPath().equals("/api/user/detail/12");
            String body = !known
                    ? "{\"success\":false,\"code\":\"CY401\",\"msg\":\"登录已失效\",\"data\":null}"
                    : other
                    ? "{\"success\":true,\"code\":\"CY200\",\"msg\":\"调用成功\",\"data\":{\"uid\":12,\"nickname\":\"十二\",\"type\":2}}"
                    : "{\"success\":true,\"code\":\"CY200\",\"msg\":\"调用成功\",\"data\":{\"uid\":7,\"nickname\":\"七\",\"imSign\":\"sig-7\",\"money\":30}}";
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.setProperty("app.api.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("app.api.base");
        server.stop(0);
    }

    private static <T> T await(LiveData<T> liveData, boolean expectValue) throws InterruptedException {
        Object[] seen = {null, false};
        liveData.observeForever(v -> { seen[0] = v; seen[1] = true; });
        for (int i = 0; i < 100 && !(Boolean) seen[1]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no result", (Boolean) seen[1] || !expectValue);
        @SuppressWarnings("unchecked") T value = (T) seen[0];
        return value;
    }

    @Test
    public void refreshSavesMyDetailToLitePalAndPrefs() throws Exception {
        PrefsManager.getInstance().editor.putString("Token", "t-7").commit();

        MyDetailModel user = await(new UserManager().refresh(app), true);

        assertEquals(7, user.uid);
        assertEquals("sig-7", PrefsManager.getInstance().preferences.getString("imSign", null));
        assertEquals(1, LitePalHelper.getInstance().queryMyDetail().size());
        // a new UserManager (the next start) restores the logged-in user from the table
        UserManager restored = new UserManager();
        assertTrue(restored.isLogin());
        assertEquals("七", restored.getUser().nickname);
        assertEquals(30, restored.getUser().money);
    }

    @Test
    public void profilePageLoadsAnotherUsersDetail() throws Exception {
        PrefsManager.getInstance().editor.putString("Token", "t-7").commit();

        MyDetailModel other = await(new OrdinaryPersonalViewModel().loadMyDetail(app, 12), true);

        assertEquals(12, other.uid);
        assertEquals("十二", other.nickname);
        assertEquals(2, other.type);
    }

    @Test
    public void logoutForgetsTheStoredUserAndToken() throws Exception {
        PrefsManager.getInstance().editor.putString("Token", "t-7").commit();
        UserManager userManager = new UserManager();
        await(userManager.refresh(app), true);

        userManager.logout();

        assertTrue(!userManager.isLogin());
        assertEquals("", PrefsManager.getInstance().preferences.getString("Token", null));
        assertTrue(!new UserManager().isLogin());
    }

    @Test
    public void refusedTokenPostsNullAndKeepsNothing() throws Exception {
        PrefsManager.getInstance().editor.putString("Token", "expired").commit();

        UserManager userManager = new UserManager();
        assertNull(await(userManager.refresh(app), true));

        assertEquals(0, LitePalHelper.getInstance().queryMyDetail().size());
        assertTrue(!userManager.isLogin());
    }
}
