/*
 * Tests the friends fragment, which lists IM friends below a new-contacts entry. setUp makes user1
 * and anchor1 friends in IM before the fragment is added, so the first load already holds one
 * friend. Reloads are triggered by posting to the friend-added LiveData of the MessageViewModel
 * scoped to the host activity. One test detaches the fragment first to check that only the rebuilt
 * view picks up the change.
 */
package com.ellera.chuangyiyalive.view.message.tab;

import static com.ellera.chuangyiyalive.view.message.MessageTestSupport.idle;
import static com.ellera.chuangyiyalive.view.message.MessageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.message.MessageTestSupport;
import com.ellera.chuangyiyalive.view.message.MessageViewModel;
import com.ellera.chuangyiyalive.view.message.contacts.NewContactsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.im.ImServer;

/** The friends list from IM, its new-contacts entry and friend rows, reloaded on IM friend events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntimateFriendFragmentTest {
    private MessageTestSupport s;
    /**
     * IDs come back as strings; anchor1 is parsed to an int to match the Intent extra.
     */
    private String anchor1, anchor2, me;
    private FragmentActivity host;
    private IntimateFriendFragment fragment;

    /** user1, a friend of anchor1, on the friends tab. */
    @Before
    public void setUp() throws Exception {
        s = new MessageTestSupport();
        anchor1 = s.user("anchor1", "糖糖");
        anchor2 = s.user("anchor2", "安安");
        me = s.signIn("user1");
        // Made friends before the fragment exists, so the list's first load already includes
        // anchor1.
        ImServer.get().acceptFriendApplication(me, anchor1);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new IntimateFriendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void friendsAreListedOpenTheirPagesAndFollowIMFriendEvents() throws Exception {
        // Rows sit inside the list view's first child view group.
        ViewGroup rows = (ViewGroup) fragment.contactLayout.getContactListView().getChildAt(0);
        // Two rows: the new-contacts entry at index 0 and anchor1 at index 1.
        assertEquals(2, rows.getChildCount());
        assertEquals("糖糖", ((TextView) rows.getChildAt(1)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NewContactsActivity.class.getName(), intent.getComponent().getClassName());
        // The new-contacts page receives my ID as a string under key_user_id.
        assertEquals(me, intent.getStringExtra("key_user_id"));
        rows.getChildAt(1).performClick();
        intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AnchorDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The friend's page gets the friend's ID as an int under key_other_id.
        assertEquals(Integer.parseInt(anchor1), intent.getIntExtra("key_other_id", 0));

        // a new IM friend, as MainActivity's IM listener posts it, reloads the list
        ImServer.get().acceptFriendApplication(me, anchor2);
        // ViewModelProvider with this host returns the activity-scoped instance on every call.
        // postValue delivers on the main looper, hence the wait for a third row.
        new ViewModelProvider(host).get(MessageViewModel.class).getFriendAddedLiveData().postValue(ImServer.get().getFriendList(anchor2));
        waitFor(() -> rows.getChildCount() == 3);
    }

    @Test
    public void aFriendEventWhileTheTabsViewIsDownReachesOnlyTheViewMadeAgain() throws Exception {
        ViewGroup oldRows = (ViewGroup) fragment.contactLayout.getContactListView().getChildAt(0);

        // a tab switch takes the view down while the activity lives; then IM adds a friend
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // The friend is added while the fragment's view is detached.
        ImServer.get().acceptFriendApplication(me, anchor2);
        new ViewModelProvider(host).get(MessageViewModel.class).getFriendAddedLiveData().postValue(ImServer.get().getFriendList(anchor2));
        // Idles so the posted value is dispatched before the check.
        idle(100);
        // The discarded view keeps its two rows, so the event does not reach it.
        assertEquals(2, oldRows.getChildCount());

        // Reattaching builds a new view, so the rows are looked up again; oldRows belongs to the
        // view that was taken down.
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ViewGroup rows = (ViewGroup) fragment.contactLayout.getContactListView().getChildAt(0);
        waitFor(() -> rows.getChildCount() == 3);
    }
}
