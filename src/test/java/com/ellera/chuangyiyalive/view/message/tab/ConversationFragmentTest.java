/*
 * Exercises the message tab's conversation fragment inside a bare FragmentActivity, with one
 * seeded anchor and a signed-in user prepared before each test and stopped after it. Each test
 * arranges its data first and only then calls show(), so the fragment's first load already sees
 * the IM message, the notification setting, the stored record or the sent gift. Header entries are
 * checked through the Intent the host records as started, and next() builds that Intent into a
 * live activity so the record pages themselves can be inspected.
 */
package com.ellera.chuangyiyalive.view.message.tab;

import static com.ellera.chuangyiyalive.view.message.MessageTestSupport.idle;
import static com.ellera.chuangyiyalive.view.message.MessageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.message.MessageTestSupport;
import com.ellera.chuangyiyalive.view.message.contacts.NewContactsActivity;
import com.ellera.chuangyiyalive.view.message.record.CallRecordActivity;
import com.ellera.chuangyiyalive.view.message.record.GiftRecordActivity;
import com.ellera.lib_base.db.LitePalHelper;
import com.tencent.imsdk.v2.V2TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.network.HttpClientHolder;
import common.util.PrefsManager;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.im.ImServer;

/** The conversation list, its header entries and notification dialog; call records; gift records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationFragmentTest {
    /**
     * Created fresh in setUp and stopped in tearDown, so no test sees another's users, records or
     * IM state.
     */
    private MessageTestSupport s;
    /**
     * IDs come back as strings; me is compared directly with the string extra given to the
     * new-contacts page.
     */
    private String me, anchor1;
    private FragmentActivity host;
    private ConversationFragment fragment;

    @Before
    public void setUp() throws Exception {
        s = new MessageTestSupport();
        // This nickname is what the conversation row, the call record row and the gift record row
        // are later expected to show.
        anchor1 = s.user("anchor1", "糖糖");
        me = s.signIn("user1");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * Builds a new host on each call and adds the fragment with commitNow, so its views exist on
     * return. It then idles so that asynchronous loads land before any assertion.
     */
    private void show() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        fragment = new ConversationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(10);
    }

    /**
     * Takes the next Intent the host recorded as started, asserts that it targets cls, and sets up
     * that activity from the same Intent so the page gets its extras. Each tab click needs exactly
     * one next() call, or a later call reads an older Intent.
     */
    private <T> T next(Class<T> cls) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The raw Class cast lets buildActivity take the generic type; casting back to T holds
        // because the component class was just checked.
        return (T) Robolectric.buildActivity((Class) cls, intent).setup().get();
    }

    @Test
    public void conversationsAreListedAndTheNotificationDialogHidesOrOpensTheSettings() {
        // Sent before show(), so the first load already holds one unread message.
        ImServer.get().send(anchor1, me, new V2TIMTextElem("你好呀"), null);
        // With notifications off, the fragment is expected to open its notification dialog on
        // start.
        shadowOf(s.app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        show();

        // The conversation list wraps its rows in a first child view group, so the rows sit one
        // level down.
        ViewGroup rows = (ViewGroup) fragment.conversationLayout.getConversationList().getChildAt(0);
        assertEquals(1, rows.getChildCount());
        // Row text should begin with the nickname, two spaces, the unread count in brackets, a
        // newline and then the message text.
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("糖糖  (1)\n你好呀"));

        assertTrue(fragment.dialog.dialog.isShowing());
        fragment.dialog.closeButton.performClick();
        assertFalse(fragment.dialog.dialog.isShowing());
        // Closing only dismisses the dialog and starts no activity.
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        // A second resume shows the dialog again because notifications are still off; its other
        // button then opens the app's notification settings.
        fragment.onResume();
        fragment.dialog.commentButton.performClick();
        assertFalse(fragment.dialog.dialog.isShowing());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void friendRequestEntryOpensNewContactsForMe() {
        show();
        // Notifications keep their default here, so no dialog is ever created.
        assertEquals(null, fragment.dialog);
        fragment.binding.tabTwo.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NewContactsActivity.class.getName(), intent.getComponent().getClassName());
        // The new-contacts page receives the signed-in user's ID under key_user_id.
        assertEquals(me, intent.getStringExtra("key_user_id"));
    }

    @Test
    public void callRecordsShowTheOtherSidesNameAndAreDeletedBySwipeMenu() throws Exception {
        show();
        fragment.binding.tabOne.performClick();
        // With no records stored yet, the page has to settle on its empty view.
        CallRecordActivity empty = next(CallRecordActivity.class);
        idle(10);
        waitFor(() -> empty.binding.emptyView.getVisibility() == View.VISIBLE);

        // Stored after the first page opened, so only the page from the second click can list it.
        LitePalHelper.getInstance().saveCallRecord(anchor1, 1700000000000L);
        fragment.binding.tabOne.performClick();
        CallRecordActivity page = next(CallRecordActivity.class);
        // Waits for both the loaded record and its laid-out row, since the records arrive
        // asynchronously.
        waitFor(() -> page.records.size() == 1 && page.binding.recyclerView.getChildCount() == 1);
        View row = page.binding.recyclerView.getChildAt(0);
        // The row shows the other side's nickname rather than the stored ID.
        assertEquals("糖糖", ((TextView) row.findViewById(R.id.nick_name_tv)).getText().toString());
        assertEquals(View.GONE, page.binding.emptyView.getVisibility());

        // The swipe menu's delete button is expected to remove the record from the page's list and
        // from the database together, and with nothing left the empty view returns.
        row.findViewById(R.id.delete_tv).performClick();
        assertEquals(0, page.records.size());
        assertEquals(0, LitePalHelper.getInstance().queryCallRecord().size());
        assertEquals(View.VISIBLE, page.binding.emptyView.getVisibility());
    }

    @Test
    public void giftRecordsListWhatISentAndARefusedTokenShowsTheEmptyView() throws Exception {
        // Sends two of one gift to anchor1 under the signed-in user's stored token, so the gift
        // record page should list exactly one row.
        String body = "{\"giftId\":5001,\"oid\":0,\"giftCount\":2,\"receiveUid\":" + anchor1 + "}";
        HttpClientHolder.client.newCall(new Request.Builder().url("https://api-live.site.example/api/gift/send")
                .header("Authorization", "Bearer " + PrefsManager.getInstance().preferences.getString("Token", ""))
                .post(RequestBody.create(body, MediaType.parse("application/json"))).build()).execute().close();
        show();
        fragment.binding.tabThree.performClick();
        GiftRecordActivity page = next(GiftRecordActivity.class);
        waitFor(() -> page.binding.recordList.getChildCount() == 1);
        View row = page.binding.recordList.getChildAt(0);
        // A sent gift reads as sent to the receiver's nickname, and its description ends with the
        // count, here x2.
        assertEquals("送给 糖糖", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.des_tv)).getText().toString().endsWith(" x2"));

        // commit writes synchronously, so the next page load already sends the refused token.
        PrefsManager.getInstance().editor.putString("Token", "expired").commit();
        fragment.binding.tabThree.performClick();
        GiftRecordActivity refused = next(GiftRecordActivity.class);
        waitFor(() -> refused.binding.emptyView.getVisibility() == View.VISIBLE);
        // A refused request leaves the new page with no records.
        assertEquals(0, refused.records.size());
    }
}
