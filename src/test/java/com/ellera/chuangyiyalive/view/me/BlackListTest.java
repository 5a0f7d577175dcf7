/*
 * Checks the native black list screen against a local BackendServer. One test blocks anchor1 for
 * user1 with a direct HTTP POST, then watches the screen list that user and remove it. The other
 * checks that the refresh still ends when there is no token and when there is no network. The
 * server address goes in through the app.api.base property, set before each test and cleared after
 * it.
 */
package com.ellera.chuangyiyalive.view.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.ellera.chuangyiyalive.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import common.util.PrefsManager;
import stub.backend.BackendServer;

/** The native black list loads my blocked users and removes one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlackListTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        backend = BackendServer.start(0);
        System.setProperty("app.api.base", backend.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("app.api.base");
        backend.stop();
    }

    @Test
    public void listsBlockedUsersAndRemovesOne() throws Exception {
        // user1's token both signs the app in and authorises the direct block request below.
        String token = backend.login("user1");
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        // The blocked account's uid, looked up on the server from the token its login returns.
        int anchor = backend.uid(backend.login("anchor1"));
        // The block is made straight over HTTP, outside the app, so the screen's first load
        // already has exactly one entry.
        HttpURLConnection add = (HttpURLConnection) new URL(backend.baseUrl() + "/api/user/blacklist/add").openConnection();
        add.setRequestMethod("POST");
        add.setDoOutput(true);
        add.setRequestProperty("Authorization", "Bearer " + token);
        add.getOutputStream().write(("{\"blackUid\":" + anchor + "}").getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and waits for the answer, so the block is stored
        // before the screen opens.
        assertEquals(200, add.getResponseCode());

        BlackListActivity page = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        WalletTest.waitFor(() -> page.blackUsers.size() == 1);
        // A RecyclerView creates no rows until it is measured and laid out, so it is given a
        // 1080x1920 area before row 0 is read.
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1080, 1920);
        View row = page.recyclerView.getChildAt(0);
        assertEquals("糖糖", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        assertEquals(View.GONE, page.emptyView.getVisibility());

        row.findViewById(R.id.remove_from_black).performClick();
        // Removal waits on the server, so poll until the list is empty; the empty view then shows.
        WalletTest.waitFor(() -> page.blackUsers.isEmpty());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        // A fresh refresh shows the removal held on the server and not only in the local list.
        page.refreshLayout.autoRefresh();
        WalletTest.waitFor(() -> !page.refreshLayout.isRefreshing());
        assertEquals(0, page.blackUsers.size());
    }

    @Test
    public void refreshEndsWithNoTokenAndOffline() {
        // With no token at all, the screen's refresh must still end and show the empty view.
        PrefsManager.getInstance().editor.remove("Token").commit();
        BlackListActivity page = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        // Advance the main looper by 3 s so any delayed end of the refresh has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, page.refreshLayout.getState());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());

        PrefsManager.getInstance().editor.putString("Token", backend.login("user1")).commit();
        // A null active network makes the device look offline while the token is valid again.
        shadowOf(page.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        page.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, page.refreshLayout.getState());
    }
}
