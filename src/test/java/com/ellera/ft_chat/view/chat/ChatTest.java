/*
 * Runs one-to-one chat scenarios against a backend stub and an in-process IM server. They cover
 * opening the chat from profile pages or a notification, drawing call and gift messages, and the
 * more sheet's clear, blacklist, profile and report rows. They also cover gift panels with their
 * balance and recharge, queued gift effects, and a result reaching a recreated chat before it
 * resumes. setUp logs in two seeded accounts and builds a host activity that starts pages and owns
 * bus observers. Pages built through start() go into built, which tearDown destroys along with the
 * host, the main screen and the IM login.
 */
package com.ellera.ft_chat.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ellera.chuangyiyalive.AppTestBase;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.me.WalletTest;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalActivity;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;
import com.ellera.ft_chat.R;
import com.ellera.ft_chat.service.ChatServiceImpl;
import com.ellera.ft_chat.view.fragment.ChatMoreDialogFragment;
import com.ellera.ft_chat.view.fragment.GiftPanelDialogFragment;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanbenex.giftlibrary.widget.GiftModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import common.util.PrefsManager;
import stub.backend.BackendServer;
import stub.im.ImServer;

/**
 * A one-to-one chat between two accounts and its notification, with the backend replacement and the IM
 * stand-in doing the work.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {
    /**
     * Token of the seeded user1 account, reused for signIn and for gift requests sent as that
     * user.
     */
    private String userToken;
    /**
     * Backend uids of user1 and anchor1, resolved in setUp from their login tokens.
     */
    private int user;
    private int anchor;
    /**
     * A bare FragmentActivity that starts pages and is the lifecycle owner of the LiveDataBus
     * observers, so those observers are removed when tearDown destroys it.
     */
    private FragmentActivity host;
    private ActivityController<FragmentActivity> hostController;
    /**
     * Controllers of the pages a test built, kept so that tearDown can take each through pause,
     * stop and destroy.
     */
    private final List<ActivityController<? extends Activity>> built = new ArrayList<>();

    @Before
    public void setUp() {
        // Logging in through the backend stub yields a token, and uid() maps that token back to
        // the account's id.
        userToken = backend.login("user1");
        user = backend.uid(userToken);
        anchor = backend.uid(backend.login("anchor1"));
        hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = hostController.get();
    }

    @After
    public void tearDown() {
        // the bus is one per process: a chat left open would also play (and end) the next test's gifts
        for (ActivityController<? extends Activity> page : built) {
            page.pause().stop().destroy();
        }
        hostController.pause().stop().destroy();
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        // Logs the IM session out so the next test signs in from scratch; callback() turns an IM
        // error here into a test failure.
        V2TIMManager.getInstance().logout(callback());
    }

    private void signIn(String token, int uid) {
        // commit() writes the token before returning, so pages opened right after can read it
        // under the key "Token".
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        // The IM login uses the uid as user id, with a signature the backend stub computes for
        // that uid.
        V2TIMManager.getInstance().login(String.valueOf(uid), BackendServer.imSig(uid), callback());
    }

    /**
     * Ignores success and throws an AssertionError carrying the IM error description, so a failed
     * IM call fails the test.
     */
    private static V2TIMCallback callback() {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        };
    }

    /**
     * Polls the condition up to 100 times. Each round sleeps 30 ms of real time for background
     * threads, then advances the main looper by 200 ms so that posted and delayed main-thread work
     * runs. A wait therefore ends after about 3 s of sleeping and 20 s of looper time, failing
     * with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** An open chat with the other side, for the tests that start there (one test opens it from the profile pages). */
    private ChatActivity openChat(int me, int other, String otherName, int otherType) {
        // otherType is 2 when the other side is anchor1 and 1 when it is user1 in the tests below.
        new ChatServiceImpl().startChatActivity(host, String.valueOf(me), String.valueOf(other), otherName, 1, otherType, 1, 0, "1");
        return open(host, ChatActivity.class);
    }

    /** The activity the given one started, shown and destroyed after the test. */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        // Takes the next start request recorded on from's shadow and checks that it targets the
        // expected class before building that activity from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the page through create, start, postCreate and resume, and the controller
        // is recorded so that tearDown destroys the page.
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        built.add(page);
        return page.get();
    }

    private AnchorDetailsActivity anchorPage(int me, int other) throws InterruptedException {
        AnchorDetailsActivity.start(host, 2, 0, me, other);
        AnchorDetailsActivity page = open(host, AnchorDetailsActivity.class);
        // The page loads asynchronously, so the wait holds until both the user info and the anchor
        // detail for other have arrived.
        waitFor(() -> page.userInfo != null && page.anchorDetail.uid == other);
        return page;
    }

    /**
     * Collects, depth first, the text of each TextView that is itself visible. Visibility is
     * checked only on TextViews, so children of a hidden group are still collected. Views that are
     * neither a TextView nor a group add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Sends a gift straight to the backend stub's HTTP endpoint as the token's account, bypassing
     * the app's UI, and returns the raw response body.
     */
    private String sendGift(String token, int giftId, int count, int to) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "/api/gift/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The JSON body carries gift id, oid 0, count and receiving uid; it is built by
            // concatenation because every value is an integer.
            out.write(("{\"giftId\":" + giftId + ",\"oid\":0,\"giftCount\":" + count + ",\"receiveUid\":" + to + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a refused gift fails the caller instead of
        // returning a body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The anchor page's message button and an ordinary user's page's chat button open the chat. */
    @Test
    public void opensFromTheAnchorAndTheOrdinaryProfilePagesChatButtons() throws Exception {
        signedIn("user1");
        AnchorDetailsActivity anchorPage = anchorPage(user, anchor);
        // The message button starts the chat from the anchor page itself, so the start request is
        // read from that page's shadow rather than from host's.
        anchorPage.binding.messageButton.performClick();
        ChatActivity chat = open(anchorPage, ChatActivity.class);
        assertEquals(String.valueOf(anchor), chat.mChatInfo.getId());
        assertEquals("糖糖", chat.mTitleBar.getLeftOtherName().getText().toString());
        // Opened toward an anchor, the input bar shows its gift entry; the ordinary-user case
        // below expects it gone.
        assertEquals(View.VISIBLE, chat.mInputLayout.getSendGift().getVisibility());

        // A second ordinary account is logged in only to obtain its uid for the ordinary profile
        // page.
        int other = backend.uid(backend.login("user2"));
        OrdinaryPersonalActivity.start(host, 2, user, other);
        OrdinaryPersonalActivity page = open(host, OrdinaryPersonalActivity.class);
        waitFor(() -> page.userFullInfo != null && page.detailModel.uid == other);
        page.findViewById(R.id.chatBtn).performClick();
        ChatActivity plain = open(page, ChatActivity.class);
        assertEquals(String.valueOf(other), plain.mChatInfo.getId());
        // the other side is an ordinary user: no gift entry
        assertEquals(View.GONE, plain.mInputLayout.getSendGift().getVisibility());
    }

    /** A text from the anchor raises the notification with the anchor's seeded avatar, which the backend serves; it opens the chat with the anchor. */
    @Test
    public void aNewMessageRaisesANotificationThatOpensTheChat() throws Exception {
        signedIn("user1");
        ImServer.get().send(String.valueOf(anchor), String.valueOf(user), new V2TIMTextElem("你好"), null);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("糖糖", shadowOf(shown).getContentTitle());
        assertEquals("你好", shadowOf(shown).getContentText());
        assertNotNull(shown.getLargeIcon());
        // The notification's PendingIntent is unwrapped to the intent it saved, and a chat built
        // from that intent must open the anchor's conversation.
        ChatActivity chat = start(ChatActivity.class, shadowOf(shown.contentIntent).getSavedIntents()[0]);
        assertEquals(String.valueOf(anchor), chat.mChatInfo.getId());
    }

    @Test
    public void drawsCallAndGiftMessages() throws Exception {
        signIn(userToken, user);
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        // Custom messages of type 2 are call signals. Action 1 is drawn as an invitation, and
        // action 5 with duration 75 is drawn as 01:15, since 75 s is 1 min 15 s.
        ImServer.get().sendCustomMessage(String.valueOf(anchor), String.valueOf(user),
                ("{\"type\":2,\"action\":1,\"invited_list\":[\"" + user + "\"]}").getBytes(StandardCharsets.UTF_8));
        ImServer.get().sendCustomMessage(String.valueOf(anchor), String.valueOf(user),
                ("{\"type\":2,\"action\":5,\"invited_list\":[\"" + user + "\"],\"duration\":75}").getBytes(StandardCharsets.UTF_8));
        // a rejected call (action 3): I rejected the anchor's call, and the anchor rejected mine
        ImServer.get().sendCustomMessage(String.valueOf(user), String.valueOf(anchor),
                ("{\"type\":2,\"action\":3,\"invited_list\":[\"" + user + "\"]}").getBytes(StandardCharsets.UTF_8));
        // The expected list below pins both rejection texts and keeps them in the order these two
        // messages were sent.
        ImServer.get().sendCustomMessage(String.valueOf(anchor), String.valueOf(user),
                ("{\"type\":2,\"action\":3,\"invited_list\":[\"" + anchor + "\"]}").getBytes(StandardCharsets.UTF_8));
        // the anchor sends the user a gift: the backend pushes its gift message over IM
        backend.account(anchor).money = 100;
        // Index 1 of the panel is gift 5002, and two of them cost 40 in the panel tests, so this
        // batch of 3 costs 60, within the 100 given above.
        sendGift(backend.login("anchor1"), 5002, 3, user);
        // Runs queued main-thread work before the message list is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Texts are read from the message layout's view tree, so a message counts only if it was
        // laid out as a visible TextView.
        List<String> shown = texts(chat.mChatLayout.getMessageLayout());
        assertTrue(shown.toString(), shown.contains("对方邀请你进行视频通话"));
        assertTrue(shown.toString(), shown.contains("01:15"));
        assertEquals(Arrays.asList("已拒绝对方视频通话", "对方拒绝视频通话"),
                shown.stream().filter(t -> t.contains("拒绝")).collect(Collectors.toList()));
        assertTrue(shown.toString(), shown.contains("送给你"));
        assertTrue(shown.toString(), shown.contains("礼物5002 x3"));
    }

    @Test
    public void moreSheetClearsHistoryAndBlacklists() throws Exception {
        signIn(userToken, user);
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        ImServer.get().send(String.valueOf(user), String.valueOf(anchor), new V2TIMTextElem("在吗"), null);

        // The title bar's right group opens the more sheet, and idling lets the dialog fragment
        // attach before its views are used.
        chat.mTitleBar.getRightGroup().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatMoreDialogFragment more = chat.mChatMoreDialog;
        // The sheet starts with isBlacklisted false because the anchor is not yet on user's
        // blacklist.
        assertFalse(more.isBlacklisted);
        more.binding.getRoot().findViewById(R.id.ll_clean_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ImServer.get().getHistory(String.valueOf(user), String.valueOf(anchor), 10).isEmpty());

        chat.mTitleBar.getRightGroup().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.mChatMoreDialog.binding.getRoot().findViewById(R.id.ll_add_blacklist).performClick();
        // The test knows the sheet has closed after the row's action by waiting for the chat's
        // field to become null.
        waitFor(() -> chat.mChatMoreDialog == null);
        assertEquals(1, ImServer.get().getBlackList(String.valueOf(user)).size());

        // its close row closes it
        chat.mTitleBar.getRightGroup().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.mChatMoreDialog.binding.getRoot().findViewById(R.id.bt_more_close).performClick();
        waitFor(() -> chat.mChatMoreDialog == null);

        // opened again, the sheet knows the other side is blacklisted and removes it
        chat.mTitleBar.getRightGroup().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.mChatMoreDialog.isBlacklisted);
        chat.mChatMoreDialog.binding.getRoot().findViewById(R.id.ll_add_blacklist).performClick();
        waitFor(() -> chat.mChatMoreDialog == null);
        // Pressed while the anchor is blacklisted, the same row removes the anchor and leaves the
        // blacklist empty.
        assertTrue(ImServer.get().getBlackList(String.valueOf(user)).isEmpty());
    }

    /** The anchor page's gift button opens the gift panel with my balance. */
    private GiftPanelDialogFragment anchorPageGiftPanel(AnchorDetailsActivity page) throws InterruptedException {
        page.binding.giftButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The anchor page shows the panel under the tag chat_giftPanel_dialog. Its balance text
        // reads 0 until the balance request answers, hence the wait.
        GiftPanelDialogFragment panel = (GiftPanelDialogFragment) page.getSupportFragmentManager().findFragmentByTag("chat_giftPanel_dialog");
        waitFor(() -> !panel.balanceText.getText().toString().equals("0"));
        return panel;
    }

    private static void give(GiftPanelDialogFragment panel, int index, String count) {
        // The pager's first child is taken as the grid of the first page. getView builds an item
        // view for the click, and performItemClick reports both position and id as index.
        android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) panel.giftViewPager.getChildAt(0));
        grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
        panel.giftNumInput.setText(count);
        panel.giveButton.performClick();
    }

    @Test
    public void anchorPageGiftButtonSendsAGiftAndARefusedOneStaysUnsent() throws Exception {
        signedIn("user1");
        AnchorDetailsActivity page = anchorPage(user, anchor);
        GiftModel[] sent = {null};
        // Both observers are bound to host, so they stop with tearDown. The first bus receives the
        // GiftModel posted after a successful send, the second the key of each ended gift
        // animation.
        LiveDataBus.Holder.INSTANCE.with("operate_details_send_gift_interaction").observe(host, g -> sent[0] = (GiftModel) g);
        List<String> ended = new ArrayList<>();
        LiveDataBus.Holder.INSTANCE.with("operate_details_gift_animationEnd_interaction").observe(host, k -> ended.add((String) k));
        GiftPanelDialogFragment panel = anchorPageGiftPanel(page);
        assertEquals("1000", panel.balanceText.getText().toString());

        // a count that is no number asks for a count and sends nothing
        give(panel, 1, "x");
        // The count "x" is not a number, so the panel shows the select-count toast and sends
        // nothing.
        assertEquals(app.getString(R.string.not_select_gift_num_text), WalletTest.latestToast());

        // more than the balance: the backend refuses, nothing is posted or moved
        give(panel, 1, "100");
        // Gift 5002 costs 20, since two take 1000 down to 960 below, so 100 of them would cost
        // 2000, more than 1000. A refusal gives nothing to wait for, so the test sleeps 300 ms and
        // idles before checking that nothing was posted and the balance is unchanged.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sent[0]);
        assertEquals(1000, backend.account(user).money);

        give(panel, 1, "2");
        waitFor(() -> sent[0] != null);
        assertEquals("5002", sent[0].getGiftId());
        assertEquals(960, backend.account(user).money);
        // The paid gift also lands as one message in the anchor-to-user IM history.
        assertEquals(1, ImServer.get().getHistory(String.valueOf(anchor), String.valueOf(user), 10).size());
        // its effect plays on the anchor page and ends with the page's animation-end event, which empties the queue
        waitFor(() -> ended.size() == 1);
        // The end event carries the gift's send time as a string, tying it to the gift that was
        // sent.
        assertEquals(String.valueOf(sent[0].getSendGiftTime()), ended.get(0));
        assertTrue(page.giftQueue.isEmpty());
    }

    /** Gift panels opened and closed twice on one anchor page leave the recharge bus; the open one follows a recharge. */
    @Test
    public void closedGiftPanelsLeaveTheRechargeBusAndTheOpenOneFollowsIt() throws Exception {
        signedIn("user1");
        AnchorDetailsActivity page = anchorPage(user, anchor);
        // Two panels are opened and dismissed first, so that any observer they left on the
        // recharge bus would also receive the event posted below.
        for (int i = 0; i < 2; i++) {
            anchorPageGiftPanel(page).dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        GiftPanelDialogFragment panel = anchorPageGiftPanel(page);
        // The backend balance is raised before the recharge event, so the open panel's refresh
        // after the event reads 1060.
        backend.account(user).money = 1060;
        // postValue delivers on the main looper, which waitFor advances.
        LiveDataBus.Holder.INSTANCE.with("operate_video_call_recharge_success_interaction").postValue(true);
        waitFor(() -> panel.balanceText.getText().toString().equals("1060"));
    }

    /** A picker's result that reaches a chat recreated after its process ended, before its first onResume, is no crash. */
    @Test
    public void aResultBeforeARecreatedChatResumesIsNoCrash() {
        signIn(userToken, user);
        // Only the start intent is needed here. It builds the chat twice below: once to save its
        // state and once to recreate it from that state.
        new ChatServiceImpl().startChatActivity(host, String.valueOf(user), String.valueOf(anchor), "糖糖", 1, 2, 1, 0, "1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        Bundle saved = new Bundle();
        // The first instance exists only to fill the bundle and is destroyed at once, so the
        // second is created from saved state as after its process ended.
        Robolectric.buildActivity(ChatActivity.class, intent).setup().saveInstanceState(saved).pause().stop().destroy();
        // The second instance goes through create, start, restore and postCreate but not resume,
        // so the result below arrives before its first onResume.
        ActivityController<ChatActivity> again = Robolectric.buildActivity(ChatActivity.class, intent)
                .create(saved).start().restoreInstanceState(saved).postCreate(saved);
        built.add(again);
        // Request code 1 with RESULT_OK and an empty intent arrives before resume. The test passes
        // if this call and the later resume throw nothing and the input layout exists.
        shadowOf(again.get()).callOnActivityResult(1, Activity.RESULT_OK, new Intent());
        again.resume();
        assertNotNull(again.get().mInputLayout);
    }

    /** The user's gifts reach the signed-in anchor over IM; MainActivity's hook hands each to the open chat, which plays them in turn. */
    @Test
    public void receivedGiftsPlayInTurn() throws Exception {
        // anchor1 is the signed-in receiver; user1 sends the gifts through the backend, which
        // forwards them over IM.
        signedIn("anchor1");
        ChatActivity chat = openChat(anchor, user, "小鹿", 1);
        // at each effect's end (the chat has already moved on), how many gifts are still queued
        List<Integer> waiting = new ArrayList<>();
        LiveDataBus.Holder.INSTANCE.with("operate_chat_gift_animationEnd_interaction").observe(host, k -> waiting.add(chat.mGiftQueue.size()));
        // the first, an SVGA effect, is still playing when the second arrives
        sendGift(userToken, 5007, 1, anchor);
        // Idling between sends lets the first gift arrive and start playing before the second is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        sendGift(userToken, 5001, 1, anchor);
        waitFor(() -> waiting.size() == 2);
        // With two gifts, [1, 0] means the second was still waiting when the first effect ended,
        // and nothing was left when the second ended.
        assertEquals(Arrays.asList(1, 0), waiting);
    }

    /** The more sheet's profile row opens the other side's anchor page, its report row the Flutter report page. */
    @Test
    public void moreSheetProfileRowOpensTheAnchorPageAndItsReportRowTheReportPage() throws Exception {
        signIn(userToken, user);
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        chat.mTitleBar.getRightGroup().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.mChatMoreDialog.binding.getRoot().findViewById(R.id.ll_other_data).performClick();

        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(AnchorDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("key_tag_type", 0));
        assertEquals(user, page.getIntExtra("key_user_id", 0));
        assertEquals(anchor, page.getIntExtra("key_other_id", 0));

        chat.mTitleBar.getRightGroup().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.mChatMoreDialog.binding.getRoot().findViewById(R.id.ll_report).performClick();
        // The started intent is read only once the sheet has closed.
        waitFor(() -> chat.mChatMoreDialog == null);
        Intent report = shadowOf(chat).getNextStartedActivity();
        // The report page is the Flutter route named report, with the two ids passed as strings in
        // the params map.
        assertEquals("report", report.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        Map<?, ?> params = (Map<?, ?>) report.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS);
        assertEquals(String.valueOf(user), params.get("userId"));
        assertEquals(String.valueOf(anchor), params.get("otherId"));
    }

    /** The chat's own gift button (the other side is an anchor) opens its gift panel with my balance. */
    private GiftPanelDialogFragment chatGiftPanel(ChatActivity chat) throws InterruptedException {
        chat.mInputLayout.getSendGift().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chat keeps its panel in mGiftPanelDialog; waiting for user1's balance of 1000 holds
        // until the balance request answers.
        GiftPanelDialogFragment panel = chat.mGiftPanelDialog;
        waitFor(() -> panel.balanceText.getText().toString().equals("1000"));
        return panel;
    }

    /** A gift sent from the chat's own panel is paid, reaches the anchor and plays in this chat. */
    @Test
    public void chatGiftButtonSendsAGiftThatPlaysInTheChat() throws Exception {
        signIn(userToken, user);
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        List<String> ended = new ArrayList<>();
        // One end event means the gift's effect finished playing in this chat; the observer is
        // bound to host, so it stops with tearDown.
        LiveDataBus.Holder.INSTANCE.with("operate_chat_gift_animationEnd_interaction").observe(host, k -> ended.add((String) k));

        give(chatGiftPanel(chat), 1, "2");
        waitFor(() -> ended.size() == 1);
        // Two of gift 5002 at 20 each take the balance from 1000 to 960, and one message lands in
        // the anchor-to-user history.
        assertEquals(960, backend.account(user).money);
        assertEquals(1, ImServer.get().getHistory(String.valueOf(anchor), String.valueOf(user), 10).size());
    }

    /** The gift panel's recharge opens the wallet for a top-up; its answer to request 110 shows the new balance. */
    @Test
    public void giftPanelRechargeOpensTheWalletAndShowsTheNewBalance() throws Exception {
        signedIn("user1");
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        GiftPanelDialogFragment panel = chatGiftPanel(chat);
        // Recharge starts the wallet for a result; only the target class and its open-type extra
        // are checked here.
        panel.rechargeText.performClick();

        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(WalletActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("key_open_wallet_type", 0));
        backend.account(user).money = 1060;
        // The wallet is built from the intent the panel sent, with the backend balance already
        // raised to 1060, and the wait holds until the user model shows it.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, started.intent).setup();
        waitFor(() -> UserManager.getInstance().getUser().money == 1060);
        wallet.pause().stop().destroy();
        assertEquals("1000", panel.balanceText.getText().toString()); // only the panel's request 110 writes it
        // receiveResult looks up the request code the panel used for this intent and delivers
        // result code 120 with it, after which the panel shows the new balance.
        shadowOf(chat).receiveResult(started.intent, 120, new Intent());
        assertEquals("1060", panel.balanceText.getText().toString());
    }
}
