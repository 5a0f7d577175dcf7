/*
 * Tests the live tab's hot-anchors grid against a backend stub for each test. setUp repeats the
 * app's start-up initialisation, resets the IM stub, starts a backend on port 0 and points
 * app.api.base at it. openLiveTab stores a token, hosts LiveFragment in a bare FragmentActivity
 * and waits for its child fragment manager to hold a fragment, which it takes as the HotFragment.
 * pump moves both real time and the looper clock, so network replies arrive and refresh-layout
 * animations end. A list size together with RefreshState.None marks a load as finished. The counts
 * assume pages of 20: 3 anchors plus 20 more give a first page of 20 and a second page of 3.
 */
package com.ellera.chuangyiyalive.view.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import common.util.PrefsManager;
import stub.backend.BackendServer;
import stub.im.ImServer;

/**
 * The live tab with its hot anchors grid (refresh, paging, a refused token) and a grid cell
 * opening the anchor's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveTabTest {
    private BackendServer backend;
    private Application app;
    /**
     * The host is kept so that tests can read the activities it started.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        LitePal.initialize(app);
        ImServer.get().reset();
        backend = BackendServer.start(0);
        System.setProperty("app.api.base", backend.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("app.api.base");
        backend.stop();
    }

    /**
     * pump runs up to 100 rounds, each a 30 ms real sleep plus 100 ms on the looper clock, so
     * about 3 s of real time and 10 s of looper time. The final assertion is separate from the
     * loop, so a last-round success still passes.
     */
    static void pump(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The token is stored before the fragment is built, so the grid's first load sends it.
     */
    private HotFragment openLiveTab(String token) throws InterruptedException {
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveFragment live = new LiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        // Waiting for the child fragment relies on LiveFragment's first child being the hot grid;
        // otherwise the cast below fails.
        pump(() -> !live.getChildFragmentManager().getFragments().isEmpty());
        return (HotFragment) live.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void hotGridRefreshesPagesAndOpensAnAnchor() throws Exception {
        String token = backend.login("user1");
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        int me = backend.uid(token);
        HotFragment hot = openLiveTab(token);
        // The first load shows the 3 anchors the stub starts with. RefreshState.None means the
        // refresh animation has ended as well.
        pump(() -> hot.recommendUsers.size() == 3 && hot.refreshLayout.getState() == RefreshState.None);
        assertEquals("糖糖", hot.recommendUsers.get(0).nickname);
        assertEquals(View.GONE, hot.emptyView.getVisibility());

        // 20 more anchors: pull to refresh gives a full first page, loading more the rest (the
        // layout's animations run as pump moves the clock)
        for (int i = 0; i < 20; i++) backend.account(backend.uid(backend.login("a" + i))).type = 2;
        hot.refreshLayout.autoRefresh();
        pump(() -> hot.recommendUsers.size() == 20 && hot.refreshLayout.getState() == RefreshState.None);
        hot.refreshLayout.autoLoadMore();
        pump(() -> hot.recommendUsers.size() == 23);
        assertEquals(2, hot.pageNumber);

        // a grid cell opens the anchor's profile
        RecyclerView grid = hot.recyclerView;
        pump(() -> grid.getChildCount() > 0);
        // the cover, served by the backend, is Glide's fit of it to the view (the placeholder and the
        // error image are a small icon that keeps its own size)
        ImageView cover = grid.getChildAt(0).findViewById(R.id.live_cover);
        pump(() -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == cover.getWidth());
        // The cover view inside the cell is the click target.
        grid.getChildAt(0).findViewById(R.id.live_cover).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AnchorDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The profile intent must carry key_tag_type 2, the clicked anchor's uid and the signed-in
        // user's id. The defaults of 0 and -1 make a missing extra fail.
        assertEquals(2, next.getIntExtra("key_tag_type", 0));
        assertEquals(hot.recommendUsers.get(0).uid, next.getIntExtra("key_other_id", 0));
        assertEquals(UserManager.getInstance().getUserId(), next.getIntExtra("key_user_id", -1));
    }

    @Test
    public void aRecreatedGridViewAppendsTheNextPageOnce() throws Exception {
        // The 23 anchors exist before the tab opens, so the very first load already fills a page
        // of 20.
        for (int i = 0; i < 20; i++) backend.account(backend.uid(backend.login("a" + i))).type = 2;
        HotFragment hot = openLiveTab(backend.login("user1"));
        pump(() -> hot.recommendUsers.size() == 20 && hot.refreshLayout.getState() == RefreshState.None);

        // the pager's fragment manager takes the grid's view down and builds it again
        androidx.fragment.app.FragmentManager pager = hot.getParentFragmentManager();
        // Detach and then attach destroy and rebuild the grid's view while keeping the same
        // fragment instance and its list.
        pager.beginTransaction().detach(hot).commitNow();
        pager.beginTransaction().attach(hot).commitNow();
        pump(() -> hot.recommendUsers.size() == 20 && hot.refreshLayout.getState() == RefreshState.None);

        hot.refreshLayout.autoLoadMore();
        // The wait accepts 23 or more, so a doubled append such as 26 ends the wait and is caught
        // by the exact assertion below rather than timing out.
        pump(() -> hot.recommendUsers.size() >= 23 && hot.refreshLayout.getState() == RefreshState.None);
        assertEquals(23, hot.recommendUsers.size());
        assertEquals(2, hot.pageNumber);
    }

    @Test
    public void refusedTokenShowsTheEmptyView() throws Exception {
        // With a token the stub never issued, the grid must show its empty view and hold no
        // anchors.
        HotFragment hot = openLiveTab("expired");
        pump(() -> hot.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, hot.recommendUsers.size());
    }
}
