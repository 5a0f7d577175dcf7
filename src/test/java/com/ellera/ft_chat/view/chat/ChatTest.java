package com.ellera.ft_chat.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ellera.chuangyiyalive.AppTestBase;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;
import com.ellera.ft_chat.R;
import com.ellera.ft_chat.service.ChatServiceImpl;
import com.ellera.ft_chat.view.fragment.ChatMoreDialogFragment;
import com.ellera.ft_chat.view.fragment.GiftPanelDialogFragment;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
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
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.NotificationHelper;
import common.util.PrefsManager;
import stub.backend.BackendServer;
import stub.im.ImServer;

/**
 * C1-C6 and A18: a one-to-one chat between two accounts, with the backend replacement and the IM
 * stand-in doing the work.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {
    private String userToken;
    private int user;
    private int anchor;
    private FragmentActivity host;
    private ActivityController<FragmentActivity> hostController;
    private final List<ActivityController<ChatActivity>> chats = new ArrayList<>();

    @Before
    public void setUp() {
        userToken = backend.login("user1");
        user = backend.uid(userToken);
        anchor = backend.uid(backend.login("anchor1"));
        hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = hostController.get();
    }

    @After
    public void tearDown() {
        // the bus is one per process: a chat left open would also play (and end) the next test's gifts
        for (ActivityController<ChatActivity> chat : chats) {
            chat.pause().stop().destroy();
        }
        hostController.pause().stop().destroy();
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        V2TIMManager.getInstance().logout(callback());
    }

    private void signIn(String token, int uid) {
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        V2TIMManager.getInstance().login(String.valueOf(uid), BackendServer.imSig(uid), callback());
    }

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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Opens the chat with the other side as the anchor page does (C1), through the chat service. */
    private ChatActivity openChat(int me, int other, String otherName, int otherType) {
        new ChatServiceImpl().startChatActivity(host, String.valueOf(me), String.valueOf(other), otherName, 1, otherType, 1, 0, "1");
        return start(shadowOf(host).getNextStartedActivity());
    }

    private ChatActivity start(Intent intent) {
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        chats.add(chat);
        return chat.get();
    }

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

    private String sendGift(String token, int giftId, int count, int to) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "/api/gift/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"giftId\":" + giftId + ",\"oid\":0,\"giftCount\":" + count + ",\"receiveUid\":" + to + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void opensFromTheProfilePageAndFromANotification() {
        signIn(userToken, user);
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        assertEquals(String.valueOf(anchor), chat.mChatInfo.getId());
        assertEquals("糖糖", chat.mTitleBar.getLeftOtherName().getText().toString());
        assertEquals(View.VISIBLE, chat.mInputLayout.getSendGift().getVisibility());

        // A18: the notification's intent, built by the chat service as the message notification
        // builds it (MainActivityViewModel does not compile yet), reopens this chat.
        // (the helper set up as the application does)
        NotificationHelper helper = NotificationHelper.getInstance();
        helper.context = app;
        helper.notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new ChatServiceImpl().getChatActivityIntent(host, String.valueOf(user), String.valueOf(anchor), "糖糖", 1, 2, 1, 0);
        helper.showNotification(String.valueOf(anchor), "糖糖", "你好",
                null, PendingIntent.getActivities(host, 0, new Intent[]{intent}, PendingIntent.FLAG_CANCEL_CURRENT));
        Notification shown = shadowOf(helper.notificationManager).getAllNotifications().get(0);
        Intent opened = shadowOf(shown.contentIntent).getSavedIntents()[0];
        ChatActivity again = start(opened);
        assertEquals(String.valueOf(anchor), again.mChatInfo.getId());
    }

    @Test
    public void drawsCallAndGiftMessages() throws Exception {
        signIn(userToken, user);
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        ImServer.get().sendCustomMessage(String.valueOf(anchor), String.valueOf(user),
                ("{\"type\":2,\"action\":1,\"invited_list\":[\"" + user + "\"]}").getBytes(StandardCharsets.UTF_8));
        ImServer.get().sendCustomMessage(String.valueOf(anchor), String.valueOf(user),
                ("{\"type\":2,\"action\":5,\"invited_list\":[\"" + user + "\"],\"duration\":75}").getBytes(StandardCharsets.UTF_8));
        // the anchor sends the user a gift: the backend pushes its gift message over IM
        backend.account(anchor).money = 100;
        sendGift(backend.login("anchor1"), 5002, 3, user);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = texts(chat.mChatLayout.getMessageLayout());
        assertTrue(shown.toString(), shown.contains("对方邀请你进行视频通话"));
        assertTrue(shown.toString(), shown.contains("01:15"));
        assertTrue(shown.toString(), shown.contains("送给你"));
        assertTrue(shown.toString(), shown.contains("礼物5002 x3"));
    }

    @Test
    public void moreSheetClearsHistoryAndBlacklists() throws Exception {
        signIn(userToken, user);
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        ImServer.get().send(String.valueOf(user), String.valueOf(anchor), new V2TIMTextElem("在吗"), null);

        chat.mTitleBar.getRightGroup().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatMoreDialogFragment more = chat.mChatMoreDialog;
        assertFalse(more.isBlacklisted);
        more.binding.getRoot().findViewById(R.id.ll_clean_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ImServer.get().getHistory(String.valueOf(user), String.valueOf(anchor), 10).isEmpty());

        chat.mTitleBar.getRightGroup().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.mChatMoreDialog.binding.getRoot().findViewById(R.id.ll_add_blacklist).performClick();
        waitFor(() -> chat.mChatMoreDialog == null);
        assertEquals(1, ImServer.get().getBlackList(String.valueOf(user)).size());

        // opened again, the sheet knows the other side is blacklisted and removes it
        chat.mTitleBar.getRightGroup().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.mChatMoreDialog.isBlacklisted);
        chat.mChatMoreDialog.binding.getRoot().findViewById(R.id.ll_add_blacklist).performClick();
        waitFor(() -> chat.mChatMoreDialog == null);
        assertTrue(ImServer.get().getBlackList(String.valueOf(user)).isEmpty());
    }

    /** C6: the anchor page's gift panel (through the chat service) shows the balance and sends. */
    private GiftPanelDialogFragment openGiftPanel(int me, int other) throws InterruptedException {
        new ChatServiceImpl().startGiftPanelDialogFragment(host, String.valueOf(me), "小明", "", String.valueOf(other), 1);
        shadowOf(Looper.getMainLooper()).idle();
        GiftPanelDialogFragment panel = (GiftPanelDialogFragment) host.getSupportFragmentManager().findFragmentByTag("chat_giftPanel_dialog");
        waitFor(() -> !panel.balanceText.getText().toString().equals("0"));
        return panel;
    }

    private static void give(GiftPanelDialogFragment panel, int index, String count) {
        android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) panel.giftViewPager.getChildAt(0));
        grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
        panel.giftNumInput.setText(count);
        panel.giveButton.performClick();
    }

    @Test
    public void giftPanelSendsAGiftAndARefusedOneStaysUnsent() throws Exception {
        signIn(userToken, user);
        GiftModel[] sent = {null};
        LiveDataBus.Holder.INSTANCE.with("operate_details_send_gift_interaction").observe(host, g -> sent[0] = (GiftModel) g);
        GiftPanelDialogFragment panel = openGiftPanel(user, anchor);
        assertEquals("1000", panel.balanceText.getText().toString());

        give(panel, 1, "2");
        waitFor(() -> sent[0] != null);
        assertEquals("5002", sent[0].getGiftId());
        assertEquals(960, backend.account(user).money);
        assertEquals(1, ImServer.get().getHistory(String.valueOf(anchor), String.valueOf(user), 10).size());

        // a user with too little money: the backend refuses, nothing is posted or moved
        sent[0] = null;
        String poorToken = backend.login("poor");
        int poor = backend.uid(poorToken);
        backend.account(poor).money = 10;
        signIn(poorToken, poor);
        GiftPanelDialogFragment refused = openGiftPanel(poor, anchor);
        give(refused, 1, "1");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sent[0]);
        assertEquals(10, backend.account(poor).money);
    }

    @Test
    public void receivedGiftsPlayInTurn() throws Exception {
        // the anchor's chat with the user is open when the user's gifts arrive over IM
        signIn(backend.login("anchor1"), anchor);
        ChatActivity chat = openChat(anchor, user, "user1", 1);
        // the other side is an ordinary user: no gift or call entry
        assertEquals(View.GONE, chat.mInputLayout.getSendGift().getVisibility());
        sendGift(userToken, 5001, 1, anchor);
        sendGift(userToken, 5007, 1, anchor);
        List<String> ended = new ArrayList<>();
        LiveDataBus.Holder.INSTANCE.with("operate_chat_gift_animationEnd_interaction").observe(host, k -> ended.add((String) k));
        // what the app's IM new-message hook (MainActivity, not compiling yet) posts for each, oldest first
        List<V2TIMMessage> received = ImServer.get().getHistory(String.valueOf(anchor), String.valueOf(user), 10);
        for (int i = received.size() - 1; i >= 0; i--) {
            V2TIMMessage m = received.get(i);
            LiveDataBus.Holder.INSTANCE.with("operate_chat_receive_gift_interaction").postValue(new String(m.getCustomElem().getData()));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, chat.mGiftQueue.size());
        // each effect ends with its animation-end event; the queue moves on to the next until empty
        waitFor(chat.mGiftQueue::isEmpty);
        assertEquals(2, ended.size());
    }

    /** C3: the more sheet's profile row opens the other side's anchor page. */
    @Test
    public void moreSheetProfileRowOpensTheAnchorPage() throws Exception {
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
    }

    /** The chat's own gift button (the other side is an anchor) opens its gift panel with my balance. */
    private GiftPanelDialogFragment chatGiftPanel(ChatActivity chat) throws InterruptedException {
        chat.mInputLayout.getSendGift().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GiftPanelDialogFragment panel = chat.mGiftPanelDialog;
        waitFor(() -> panel.balanceText.getText().toString().equals("1000"));
        return panel;
    }

    /** C4: a gift sent from the chat's own panel is paid, reaches the anchor and plays in this chat. */
    @Test
    public void chatGiftButtonSendsAGiftThatPlaysInTheChat() throws Exception {
        signIn(userToken, user);
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        List<String> ended = new ArrayList<>();
        LiveDataBus.Holder.INSTANCE.with("operate_chat_gift_animationEnd_interaction").observe(host, k -> ended.add((String) k));

        give(chatGiftPanel(chat), 1, "2");
        waitFor(() -> ended.size() == 1);
        assertEquals(960, backend.account(user).money);
        assertEquals(1, ImServer.get().getHistory(String.valueOf(anchor), String.valueOf(user), 10).size());
    }

    /** C4/D6: the panel's recharge opens the wallet for a top-up; its answer to request 110 shows the new balance. */
    @Test
    public void giftPanelRechargeOpensTheWalletAndShowsTheNewBalance() throws Exception {
        signedIn("user1");
        ChatActivity chat = openChat(user, anchor, "糖糖", 2);
        GiftPanelDialogFragment panel = chatGiftPanel(chat);
        panel.rechargeText.performClick();

        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(WalletActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("key_open_wallet_type", 0));
        backend.account(user).money = 1060;
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, started.intent).setup();
        waitFor(() -> UserManager.getInstance().getUser().money == 1060);
        wallet.pause().stop().destroy();
        shadowOf(chat).receiveResult(started.intent, 120, new Intent());
        assertEquals("1060", panel.balanceText.getText().toString());
    }
}
