/*
 * Tests the friend requests page, where incoming requests are agreed, refused or deleted and sent
 * ones wait or are deleted. setUp stores user1's token, learns the three anchors' uids, gives
 * anchor1 a nickname in IM and logs user1 in to IM. Each test then seeds friend applications in
 * ImServer and opens the page through open(). The asserts read the rows' state text, the LitePal
 * rows kept through LitePalHelper, and ImServer's friend and application lists.
 */
package com.ellera.chuangyiyalive.view.message.contacts;

import static com.ellera.chuangyiyalive.view.message.MessageTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.ellera.chuangyiyalive.R;
import com.ellera.lib_base.db.LitePalHelper;
import com.ellera.lib_base.db.NewFriend;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.im.ImManager;
import common.util.PrefsManager;
import stub.backend.BackendServer;
import stub.im.ImServer;

/** Friend requests, incoming and outgoing, with the IM stand-in and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewContactsActivityTest {
    private BackendServer backend;
    private Application app;
    /**
     * uids as strings, the form IM and LitePal are queried with.
     */
    private String me, anchor1, anchor2, anchor3;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        LitePal.initialize(app);
        backend = BackendServer.start(0);
        System.setProperty("app.api.base", backend.baseUrl());
        ImManager.getInstance().logout();
        ImServer.get().reset();
        ImManager.getInstance().init(app);
        // Only the token is stored; UserManager is not refreshed here.
        String token = backend.login("user1");
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        me = String.valueOf(backend.uid(token));
        anchor1 = String.valueOf(backend.uid(backend.login("anchor1")));
        anchor2 = String.valueOf(backend.uid(backend.login("anchor2")));
        anchor3 = String.valueOf(backend.uid(backend.login("anchor3")));
        // Only anchor1 gets a nickname, which its row is expected to show.
        ImServer.get().importAccount(anchor1, "糖糖", "");
        ImManager.getInstance().login(me, BackendServer.imSig(Integer.parseInt(me)), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    @After
    public void tearDown() {
        System.clearProperty("app.api.base");
        backend.stop();
    }

    private NewContactsActivity open() {
        Intent intent = new Intent(app, NewContactsActivity.class).putExtra("key_user_id", me);
        NewContactsActivity activity = Robolectric.buildActivity(NewContactsActivity.class, intent).setup().get();
        // Advances the looper 1.1 s so that the page's list has loaded before any assert.
        idle(1100);
        return activity;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Unlike the shared helper, it runs only the tasks already due and never moves the looper
        // clock forward.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(NewContactsActivity activity, String friendId) {
        for (int i = 0; i < activity.friendList.size(); i++) {
            if (activity.friendList.get(i).getFriendId().equals(friendId)) {
                // Looks up the row at that item's adapter position; the row must be laid out, or
                // the view holder is null.
                return activity.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + friendId);
    }

    private static String state(View row) {
        // The isPerform text shows the row's request state.
        return ((TextView) row.findViewById(R.id.isPerform)).getText().toString();
    }

    private List<String> friendsOfMe() {
        List<String> ids = new ArrayList<>();
        for (V2TIMFriendInfo f : ImServer.get().getFriendList(me)) ids.add(f.getUserID());
        return ids;
    }

    private NewFriend stored(String friendId, int type) {
        // The first LitePal record for this friend and type; here type 1 is a received request and
        // type 2 a sent one.
        return LitePalHelper.getInstance().queryNewFriend(me, friendId, type).get(0);
    }

    @Test
    public void incomingRequestsAreAgreedRefusedOrDeletedAndSentOnesWaitOrAreDeleted() throws Exception {
        // Three requests come in (anchor1, anchor3, fan1) and one goes out (to anchor2), so the
        // page shows four rows.
        ImServer.get().addFriendApplication(anchor1, me, "你好");
        ImServer.get().addFriendApplication(anchor3, me, "hi");
        ImServer.get().addFriendApplication(me, anchor2, "在吗");
        String fan = String.valueOf(backend.uid(backend.login("fan1")));
        ImServer.get().addFriendApplication(fan, me, "hey");

        NewContactsActivity activity = open();

        assertEquals(4, activity.friendList.size());
        View incoming = row(activity, anchor1);
        assertEquals(View.VISIBLE, incoming.findViewById(R.id.newAgree).getVisibility());
        assertEquals("糖糖", ((TextView) incoming.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("等待验证", state(row(activity, anchor2)));

        // agree: /api/operate follows back and the backend accepts the IM request
        incoming.findViewById(R.id.newAgree).performClick();
        // The row shows the agreed state once the backend and IM both answer.
        waitFor(() -> "已同意".equals(state(incoming)));
        assertTrue(friendsOfMe().contains(anchor1));
        // An agreed request is stored with isAgree 0.
        assertEquals(0, stored(anchor1, 1).getIsAgree());

        // refuse goes through IM only
        View other = row(activity, anchor3);
        other.findViewById(R.id.newReject).performClick();
        // Refusing is local and IM only, so a short idle is enough.
        idle(10);
        assertEquals("已拒绝", state(other));
        // A refused request is stored with isAgree 1, and anchor3's application list is empty.
        assertEquals(1, stored(anchor3, 1).getIsAgree());
        assertEquals(0, ImServer.get().getFriendApplicationList(anchor3).getFriendApplicationList().size());

        // deleting a sent or a received request removes it from IM and from the list, and agrees nothing
        row(activity, anchor2).findViewById(R.id.deleteRequest).performClick();
        idle(100);
        row(activity, fan).findViewById(R.id.deleteApply).performClick();
        idle(10);
        // Four rows less the two deleted leave two, with nothing in LitePal or IM for them.
        assertEquals(2, activity.friendList.size());
        assertEquals(0, LitePalHelper.getInstance().queryNewFriend(me, anchor2, 2).size());
        assertEquals(0, LitePalHelper.getInstance().queryNewFriend(me, fan, 1).size());
        assertEquals(0, ImServer.get().getFriendApplicationList(me).getFriendApplicationList().size());
        // The only friend is anchor1, from the agree above; deleting agrees nothing.
        assertEquals(1, friendsOfMe().size());
    }

    @Test
    public void refusedAgreeKeepsTheButtonsAndNoRequestsShowsTheEmptyView() throws Exception {
        NewContactsActivity empty = open();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());

        ImServer.get().addFriendApplication(anchor1, me, "你好");
        // An expired token makes the backend refuse the agree call.
        PrefsManager.getInstance().editor.putString("Token", "expired").commit();
        NewContactsActivity activity = open();
        View incoming = row(activity, anchor1);
        incoming.findViewById(R.id.newAgree).performClick();
        // The real sleep lets the refused request come back before idle runs its callback.
        Thread.sleep(300);
        idle(10);

        assertEquals(View.VISIBLE, incoming.findViewById(R.id.newAgree).getVisibility());
        // A refused agree is stored with isAgree 2, and the buttons stay visible.
        assertEquals(2, stored(anchor1, 1).getIsAgree());
        assertTrue(friendsOfMe().isEmpty());
    }

    @Test
    public void aRefusedAgreeAfterAnAgreedOneKeepsItsButtons() throws Exception {
        ImServer.get().addFriendApplication(anchor1, me, "你好");
        ImServer.get().addFriendApplication(anchor3, me, "hi");
        NewContactsActivity activity = open();
        View agreed = row(activity, anchor3);
        agreed.findViewById(R.id.newAgree).performClick();
        waitFor(() -> "已同意".equals(state(agreed)));

        PrefsManager.getInstance().editor.putString("Token", "expired").commit();
        View refused = row(activity, anchor1);
        refused.findViewById(R.id.newAgree).performClick();
        Thread.sleep(300);
        idle(10);
        // An earlier agree on the same page does not stop a later refused agree from keeping its
        // buttons.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.newAgree).getVisibility());
        assertEquals(2, stored(anchor1, 1).getIsAgree());
    }

    @Test
    public void theLastRequestDeletedStaysGoneWhenThePageIsMadeAgain() throws Exception {
        ImServer.get().addFriendApplication(anchor1, me, "你好");
        ActivityController<NewContactsActivity> controller = Robolectric.buildActivity(NewContactsActivity.class,
                new Intent(app, NewContactsActivity.class).putExtra("key_user_id", me)).setup();
        idle(1100);
        row(controller.get(), anchor1).findViewById(R.id.deleteApply).performClick();
        idle(10);

        // recreate() rebuilds the page, which must read the list again from IM and LitePal, where
        // the deletion already removed the request.
        NewContactsActivity turned = controller.recreate().get();
        idle(1100);
        assertEquals(0, turned.friendList.size());
        assertEquals(View.VISIBLE, turned.emptyView.getVisibility());
    }
}
