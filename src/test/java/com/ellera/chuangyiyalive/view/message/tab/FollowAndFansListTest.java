/*
 * Tests the follow and fan list fragments against the backend: follows are made through direct
 * HTTP calls, then a fragment is added to a bare host and polled until its paged data arrives. Row
 * clicks are checked through the Intent the host records as started. One test detaches and
 * reattaches a fragment to rebuild its view while the activity lives, and checks that a later
 * load-more appends exactly one page. Another stores a refused token in preferences and expects
 * the refresh to end on the empty view.
 */
package com.ellera.chuangyiyalive.view.message.tab;

import static com.ellera.chuangyiyalive.view.message.MessageTestSupport.idle;
import static com.ellera.chuangyiyalive.view.message.MessageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalActivity;
import com.ellera.chuangyiyalive.view.message.MessageTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.network.HttpClientHolder;
import common.util.PrefsManager;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Followed users and fans, paged from the backend, each row opening its profile page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowAndFansListTest {
    private MessageTestSupport s;
    /**
     * Replaced by each show() call; clickRow reads started Intents from it, so it must be the host
     * of the fragment being clicked.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        s = new MessageTestSupport();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * Posts one follow operation for every listed ID under the given token; uids is a
     * comma-separated list placed inside a JSON array. The response is closed unread, so a failed
     * follow surfaces only in later assertions.
     */
    private void follow(String token, String uids) throws Exception {
        HttpClientHolder.client.newCall(new Request.Builder().url("https://api-live.example/api/operate")
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{\"friendBys\":[" + uids + "],\"operType\":0}", MediaType.parse("application/json")))
                .build()).execute().close();
    }

    /**
     * Adds the fragment with commitNow so its view exists on return; its data still loads
     * asynchronously, hence the waitFor calls after each show.
     */
    private <T extends Fragment> T show(T fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Scrolls first so the row gets a view holder, then idles the main looper so layout runs;
     * without it findViewHolderForAdapterPosition can return null.
     */
    private Intent clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /** I follow u0..u20 and the seeded anchor: two pages of 20. */
    private void followTwoPages() throws Exception {
        // Builds a list such as id0,id1,...,id20, skipping the separator only before the first ID.
        StringBuilder uids = new StringBuilder();
        // Each user is created by logging in; 21 IDs give a full first page of 20 and a second
        // page.
        for (int i = 0; i < 21; i++) uids.append(i == 0 ? "" : ",").append(s.backend.uid(s.backend.login("u" + i)));
        // Follows them all as the signed-in user, whose token signIn stored in preferences.
        follow(PrefsManager.getInstance().preferences.getString("Token", ""), uids.toString());
    }

    @Test
    public void followedUsersArePagedAndEachOpensTheAnchorPage() throws Exception {
        String me = s.signIn("user1");
        followTwoPages();

        FollowListFragment page = show((FollowListFragment) FollowListFragment.newInstance("8"));
        waitFor(() -> page.attentionUsers.size() == 20);
        page.onLoadMore(page.refreshLayout);
        // 22 rows over two pages: the 21 followed users plus 糖糖, with the page index moved to 2.
        waitFor(() -> page.attentionUsers.size() == 22 && page.pageIndex == 2);
        // u20, the last ID in the follow call, is expected first and 糖糖 last.
        assertEquals("u20", page.attentionUsers.get(0).nickname);
        assertEquals("糖糖", page.attentionUsers.get(21).nickname);

        Intent intent = clickRow(page.recyclerView, 0);
        assertEquals(AnchorDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The anchor page gets my ID as an int under key_user_id and the row's uid under
        // key_other_id.
        assertEquals(Integer.parseInt(me), intent.getIntExtra("key_user_id", 0));
        assertEquals(page.attentionUsers.get(0).uid, intent.getIntExtra("key_other_id", 0));
    }

    @Test
    public void theFollowListsViewMadeAgainAppendsTheNextPageOnce() throws Exception {
        s.signIn("user1");
        followTwoPages();
        FollowListFragment page = show((FollowListFragment) FollowListFragment.newInstance("8"));
        waitFor(() -> page.attentionUsers.size() == 20);

        // a tab switch takes the list's view down and makes it again while the activity lives
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // Reattaching builds a new view for the same fragment instance; the list must still hold
        // 20 rows, not a doubled first page.
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        idle(1000);
        // Waits for the refresh to close so the load-more below is not dropped while a refresh is
        // still running.
        waitFor(() -> page.attentionUsers.size() == 20 && !page.refreshLayout.getState().isOpening);
        page.onLoadMore(page.refreshLayout);
        waitFor(() -> page.attentionUsers.size() >= 22);
        // The extra idle lets any duplicate callback arrive before the exact checks; a page
        // appended twice would show as more than 22 rows.
        idle(100);
        assertEquals(22, page.attentionUsers.size());
        assertEquals(2, page.pageIndex);
    }

    @Test
    public void fansOpenTheProfilePageOfTheirKindAndNoFansShowsTheEmptyView() throws Exception {
        s.signIn("user1");
        String me = s.me;
        // anchor1 and fan1 follow me with their own tokens, giving one fan of each kind.
        follow(s.backend.login("anchor1"), me);
        follow(s.backend.login("fan1"), me);

        FanListFragment page = show(new FanListFragment());
        waitFor(() -> page.fans.size() == 2);
        assertEquals(View.GONE, page.emptyView.getVisibility());
        // fan1 is expected at row 0 and anchor1 at row 1, which the two clicks below rely on.
        assertEquals("fan1", ((TextView) page.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_tv)).getText().toString());
        // A plain user's row opens the ordinary profile page; an anchor's row opens the anchor
        // page.
        assertEquals(OrdinaryPersonalActivity.class.getName(), clickRow(page.recyclerView, 0).getComponent().getClassName());
        assertEquals(AnchorDetailsActivity.class.getName(), clickRow(page.recyclerView, 1).getComponent().getClassName());

        // A fresh fragment for anchor3 is expected to find no fans and end on the empty view.
        s.signIn("anchor3");
        FanListFragment none = show(new FanListFragment());
        waitFor(() -> none.emptyView.getVisibility() == View.VISIBLE && !none.refreshLayout.getState().isOpening);
        assertEquals(0, none.fans.size());
    }

    @Test
    public void aRefusedTokenEndsTheRefreshWithTheEmptyView() throws Exception {
        s.signIn("user1");
        // Overwrites the token that signIn stored, so the fragment's first request is refused.
        PrefsManager.getInstance().editor.putString("Token", "expired").commit();
        FollowListFragment page = show((FollowListFragment) FollowListFragment.newInstance("8"));
        waitFor(() -> page.emptyView.getVisibility() == View.VISIBLE && !page.refreshLayout.getState().isOpening);
        assertEquals(0, page.attentionUsers.size());
    }
}
