/*
 * Drives the video-call flow end to end under Robolectric, with two accounts in one process.
 * signIn makes the app one account: it stores the token, logs into IM and logs the shared call SDK
 * instance in. otherSide builds a second SDK instance for the other account, and its listener
 * records into otherEvents and otherCommands. Tests either open the anchor page and price sheet
 * and follow the started intent into callScreen, or feed an invite through CallService's listener.
 * Answers arrive on other threads, so waitFor polls those lists, view-model fields and backend
 * balances, idling the main looper between polls.
 */
package com.ellera.ft_chat.view.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.ellera.chuangyiyalive.AppTestBase;
import com.ellera.chuangyiyalive.view.me.WalletTest;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;
import com.ellera.ft_chat.R;
import com.ellera.ft_chat.service.CallService;
import com.ellera.ft_chat.service.VideoCallJobService;
import com.ellera.ft_chat.view.fragment.GiftPanelDialogFragment;
import com.ellera.ft_chat.view.fragment.VideoCallPriceViewModel;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.google.gson.Gson;
import com.ellera.ft_chat.view.fragment.VideoCallPriceDialogFragment;
import com.ellera.lib_base.db.CallRecord;
import com.ellera.lib_base.db.LitePalHelper;
import com.ellera.lib_webview.view.PrivacyActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcvideocall.model.TRTCVideoCallImpl;
import com.tencent.liteav.trtcvideocall.model.TRTCVideoCallListener;

import org.junit.After;
import org.lanbenex.giftlibrary.widget.GiftModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.HttpClientHolder;
import common.util.PrefsManager;
import stub.im.ImSigs;

/**
 * The price sheet and the call screen: the app's account on one side, the other account's
 * call SDK instance on the other, both in this process against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest extends AppTestBase {
    /**
     * One entry per listener call on the other instance: the method name, plus ":" and the first
     * argument when that argument is a String. Tests match on strings such as "onInvited:" + uid
     * or "onCallEnd".
     */
    private final List<String> otherEvents = new ArrayList<>();
    private TRTCVideoCallImpl other;
    /**
     * One entry per custom command the other instance receives, as "commandId:text". For example,
     * a plain text "hi" is "2:hi", a danmaku is "5:…", and a gift is "3:" followed by its JSON.
     */
    private final List<String> otherCommands = new ArrayList<>();
    /**
     * Set by priceSheet from the fragment manager; tests click its binding's views and read its
     * fields.
     */
    private VideoCallPriceDialogFragment sheet;
    private ActivityController<AnchorDetailsActivity> anchorPage;
    /**
     * Every screen built through callScreen, so tearDown can destroy it; screens built directly,
     * as in the service test, are destroyed by that test.
     */
    private final List<ActivityController<TRTCVideoCallActivity>> screens = new ArrayList<>();
    /**
     * Filled by callerWarnedOfTheBalance so the tests built on it can check the caller's balance
     * and the call record's user.
     */
    private int callerUid;
    private int calleeUid;

    @Before
    public void setUp() {
        // Granted once per test, before any page or call screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // a call screen left alive keeps its gift panel's observer on the recharge bus
        for (ActivityController<TRTCVideoCallActivity> screen : screens) {
            screen.destroy();
        }
        // Null in tests that never called otherSide, such as the price-sheet tests.
        if (other != null) {
            other.destroy();
        }
        // The shared instance is the one signIn logs in; it is destroyed after the other account's
        // instance.
        TRTCVideoCallImpl.destroySharedInstance();
        // Null when no test step opened the anchor page, as in the incoming-call tests.
        if (anchorPage != null) {
            anchorPage.destroy();
        }
    }

    /** The app signs in as this account: token, IM and the call SDK's shared instance. */
    private int signIn(String account) {
        String token = backend.login(account);
        // Tests switch this "Token" preference later to send requests as another account, so the
        // stored value decides who the app is.
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        int uid = backend.uid(token);
        // Both callbacks are empty, so the test never waits for the IM login to finish.
        V2TIMManager.getInstance().login(String.valueOf(uid), ImSigs.sign(String.valueOf(uid)), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Logs in with the uid as a string, the same form otherSide's call targets use.
        TRTCVideoCallImpl.sharedInstance(app).login(0, String.valueOf(uid), "", null);
        return uid;
    }

    /** The other account's call SDK, recording the events it gets. */
    private TRTCVideoCallImpl otherSide(int uid) {
        // A separate instance rather than the shared one, so caller and callee each have their own
        // SDK in the same process.
        other = new TRTCVideoCallImpl(app);
        other.login(0, String.valueOf(uid), "", null);
        // A dynamic proxy answers every listener method through one handler; it records the call
        // and returns null.
        other.addListener((TRTCVideoCallListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TRTCVideoCallListener.class}, (proxy, method, args) -> {
                    // For example, onInvited with "12" as its first argument gives "onInvited:12".
                    // A call with no arguments, or with a non-String first argument, is stored as
                    // the bare name.
                    otherEvents.add(method.getName() + (args != null && args.length > 0 && args[0] instanceof String ? ":" + args[0] : ""));
                    if (method.getName().equals("onRecvCustomCmdMsg")) {
                        // Argument 1 is the command id and argument 3 the payload bytes, decoded
                        // as UTF-8. For example, command 2 carrying "hi" gives "2:hi".
                        otherCommands.add(args[1] + ":" + new String((byte[]) args[3], StandardCharsets.UTF_8));
                    }
                    return null;
                }));
        return other;
    }

    private TRTCVideoCallActivity callScreen(Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // tearDown can destroy it.
        ActivityController<TRTCVideoCallActivity> screen = Robolectric.buildActivity(TRTCVideoCallActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s, idling the main looper each round so posted
        // callbacks run. It stops early once the condition holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with "timed out" rather than
        // passing silently.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The price sheet from the anchor page's call button, price row tapped. */
    private FragmentActivity tapPrice(int me, int callee) throws InterruptedException {
        FragmentActivity host = priceSheet(me, callee);
        // The tap starts the sheet's requests; their answers arrive later, and each caller waits
        // on their effects.
        sheet.binding.priceLayout.performClick();
        return host;
    }

    private FragmentActivity priceSheet(int me, int callee) throws InterruptedException {
        // The anchor page is given the signed-in user as key_user_id and the account to call as
        // key_other_id.
        anchorPage = Robolectric.buildActivity(AnchorDetailsActivity.class, new Intent(app, AnchorDetailsActivity.class)
                .putExtra("key_tag_type", 2).putExtra("key_user_id", me).putExtra("key_other_id", callee)).setup();
        FragmentActivity host = anchorPage.get();
        anchorPage.get().binding.videoCallButton.performClick();
        // Idles so the click's fragment transaction commits and the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        sheet = (VideoCallPriceDialogFragment) host.getSupportFragmentManager().findFragmentByTag("videoCallPrice_dialog");
        // targetUser is filled asynchronously, so nothing is tapped before it arrives.
        waitFor(() -> sheet.targetUser != null);
        return host;
    }

    /** The price sheet's call agreement opens the agreement page with its url and title. */
    @Test
    public void priceSheetOpensTheCallAgreement() throws Exception {
        // Only user1 is signed in in the app; anchor1 is logged in at the backend just to learn
        // its uid.
        FragmentActivity host = priceSheet(signIn("user1"), backend.uid(backend.login("anchor1")));
        sheet.binding.sessionProtocolText.performClick();

        // Takes the first activity the anchor page started since the click.
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.site.example/yonghutonghuaxieyi/yonghutonghuaxieyi.html", page.getStringExtra("url"));
        assertEquals(app.getString(R.string.tip_call_session_protocol), page.getStringExtra("title"));
    }

    /** The sheet cancelled before the price row's answers come places no call (its observers go with it). */
    @Test
    public void priceSheetCancelledBeforeItsAnswersPlacesNoCall() throws Exception {
        FragmentActivity host = tapPrice(signIn("user1"), backend.uid(backend.login("anchor1")));
        // Cancels right after the tap, while the price row's requests are still running.
        sheet.binding.cancelLayout.performClick();
        // the duration's answer and, were the closed sheet still heard, the apply's
        for (int i = 0; i < 2; i++) {
            // Waits until the shared HTTP client has no running calls, then idles so their
            // callbacks run. This is done twice because an answer can start a further request.
            waitFor(() -> HttpClientHolder.client.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null means the cancelled sheet started no call screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void priceSheetRefusesACallerWithTooLowABalance() throws Exception {
        int me = signIn("poor");
        int anchor = backend.uid(backend.login("anchor1"));

        FragmentActivity host = tapPrice(me, anchor);
        // "money inadequate": the sheet closes and no call screen opens
        waitFor(() -> sheet.inviteeId == 0);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** A system user can't be called (as a busy one): the sheet says so and opens no call. */
    @Test
    public void priceSheetRefusesASystemUser() throws Exception {
        int me = signIn("user1");
        int system = backend.uid(backend.login("anchor2"));
        // Marks the anchor as a system user directly on the backend's account record.
        backend.account(system).isSystemUser = 1;

        FragmentActivity host = tapPrice(me, system);
        // Idles so the toast posted from the sheet's answer is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.text_anchor_be_busy_tips), WalletTest.latestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void callerRingsIsAnsweredChargedWarnedOfTheBalanceTalksAndHangsUp() throws Exception {
        TRTCVideoCallActivity screen = callerWarnedOfTheBalance();
        int me = callerUid;
        // Closing the low-balance dialog does not end the call; the caller stays connected.
        screen.mDialogView.closeButton.performClick();
        assertTrue(screen.viewModel.connected);

        // a danmaku text from the anchor reaches the list; the caller's text, typed in the message button's dialog, reaches the anchor
        other.getTRECCloud().sendCustomCmdMsg(5, "你好".getBytes(StandardCharsets.UTF_8), true, true);
        waitFor(() -> screen.mArrayListChatEntity.size() == 1);
        assertEquals("你好", screen.mArrayListChatEntity.get(0).getContent());
        screen.findViewById(R.id.iv_video_ic_message).performClick();
        // The input dialog's root view holds its controls by index: 0 the danmaku check box, 1 the
        // text field and 2 the send button.
        ViewGroup input = (ViewGroup) ((ViewGroup) screen.mInputTextMsgDialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) input.getChildAt(1)).setText("hi");
        input.getChildAt(2).performClick();
        // Command 2 is the plain text; the call side receives "hi".
        waitFor(() -> otherCommands.contains("2:hi"));
        // with danmaku on, a text goes out once: as the danmaku command, which the anchor also lists
        screen.findViewById(R.id.iv_video_ic_message).performClick();
        ((CheckBox) input.getChildAt(0)).setChecked(true);
        ((EditText) input.getChildAt(1)).setText("弹幕");
        // Danmaku is now checked, so this text goes out as command 5.
        input.getChildAt(2).performClick();
        waitFor(() -> otherCommands.contains("5:弹幕"));
        // The list is the failure message; a plain-text copy of the danmaku must not arrive.
        assertFalse(otherCommands.toString(), otherCommands.contains("2:弹幕"));

        // a gift from the call screen's gift button is paid and reaches the anchor over the call's gift command
        screen.findViewById(R.id.iv_video_icon_gift).performClick();
        // Idles so the gift panel dialog is shown and its views exist.
        shadowOf(Looper.getMainLooper()).idle();
        GiftPanelDialogFragment panel = screen.mGiftPanelDialog;
        // The panel shows 60, the balance left after callerWarnedOfTheBalance's two charges: 120 −
        // 30 − 30.
        waitFor(() -> panel.balanceText.getText().toString().equals("60"));
        GridView grid = (GridView) panel.giftViewPager.getChildAt(0);
        // Clicks the item at position 1 on the first page, using a view built by the grid's own
        // adapter.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        panel.giftNumInput.setText("1");
        panel.giveButton.performClick();
        // Command 3 carries the gift.
        waitFor(() -> otherCommands.stream().anyMatch(c -> c.startsWith("3:")));
        // The balance goes from 60 to 40, so the chosen gift cost 20 coins for a count of 1.
        assertEquals(40, backend.account(me).money);
        // substring(2) drops the "3:" prefix, leaving the gift's JSON.
        String gift = otherCommands.stream().filter(c -> c.startsWith("3:")).findFirst().get().substring(2);
        assertEquals("5002", new Gson().fromJson(gift, GiftModel.class).getGiftId());

        screen.findViewById(R.id.ll_video_inviter_hangup).performClick();
        waitFor(() -> otherEvents.contains("onCallEnd"));
        assertTrue(screen.isFinishing());
        // The first record returned belongs to this call and names the callee's uid.
        List<CallRecord> records = LitePalHelper.getInstance().queryCallRecord();
        assertEquals(String.valueOf(calleeUid), records.get(0).getUserId());
    }

    /** The low-balance dialog's recharge button opens the wallet for a call, with request code 110. */
    @Test
    public void lowBalanceDialogOpensTheWallet() throws Exception {
        TRTCVideoCallActivity screen = callerWarnedOfTheBalance();
        // commentButton is the dialog's recharge button.
        screen.mDialogView.commentButton.performClick();

        // The wallet is started for a result, so its request code can be checked.
        ShadowActivity.IntentForResult wallet = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(WalletActivity.class.getName(), wallet.intent.getComponent().getClassName());
        assertEquals(110, wallet.requestCode);
        assertEquals(1, wallet.intent.getIntExtra("key_open_wallet_type", 0));
        // Hangs up and waits for the other side to see the end, so the call is closed before
        // tearDown.
        screen.findViewById(R.id.ll_video_inviter_hangup).performClick();
        waitFor(() -> otherEvents.contains("onCallEnd"));
    }

    /** user1 (120 coins) calls anchor1 from the price sheet; anchor1 answers; 30 s on the low-balance dialog shows. */
    private TRTCVideoCallActivity callerWarnedOfTheBalance() throws Exception {
        // The chained assignment keeps the caller's uid for the tests that use this helper.
        int me = callerUid = signIn("user1");
        // Sets the caller's balance directly on the backend to 120 coins.
        backend.account(me).money = 120;
        int anchor = calleeUid = backend.uid(backend.login("anchor1"));
        TRTCVideoCallImpl callee = otherSide(anchor);

        FragmentActivity host = tapPrice(me, anchor);
        // The sheet starts the call screen only after its answers arrive.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The intent carries 4 for this 120-coin balance, which matches four of the 30-coin
        // charges seen below.
        assertEquals(4, intent.getIntExtra("key_video_call_time", 0));
        TRTCVideoCallActivity screen = callScreen(intent);
        // The other instance receives the invitation with the caller's uid as its first argument.
        waitFor(() -> otherEvents.contains("onInvited:" + me));

        // the anchor answers (its app posts /api/start as the anchor); the caller's timer starts
        PrefsManager.getInstance().editor.putString("Token", backend.login("anchor1")).commit();
        // The apply request goes out as the anchor because the token was switched first; the
        // anchor then accepts on its own SDK instance.
        new VideoCallViewModel().applyVideoCall(app);
        callee.accept();
        // The first charge takes the caller from 120 to 90.
        waitFor(() -> backend.account(me).money == 90);
        // Switches back to the caller's token so the caller's later requests go out as user1.
        PrefsManager.getInstance().editor.putString("Token", backend.login("user1")).commit();
        // timerTask is set once the caller's screen sees the call connect.
        waitFor(() -> screen.viewModel.timerTask != null);

        // 30 s later the caller pays again: 60 coins cover 2 periods, so the low-balance dialog shows
        for (int second = 0; second < 30; second++) {
            // Each round moves the main clock by 1 s and runs what the timer thread's looper has
            // queued; 30 rounds simulate 30 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shadowOf(screen.viewModel.timerThread.getLooper()).idle();
        }
        waitFor(() -> screen.mDialogView.dialog.isShowing());
        assertEquals(60, backend.account(me).money);
        // The count shows 00:30 after the 30 simulated seconds.
        assertEquals("00:30", screen.mTxtViewCountNum.getText().toString());
        return screen;
    }

    /** The anchor's app: signed in, its CallService's listener on the shared call SDK; user1 has applied. */
    private TRTCVideoCallActivity incomingCall(int anchor, int caller) throws Exception {
        // Sends fetchApplyData as user1, so the caller has applied to call the anchor before the
        // invite.
        PrefsManager.getInstance().editor.putString("Token", backend.login("user1")).commit();
        Object[] applied = {null};
        // The one-element array lets the observer lambda store the answer.
        new VideoCallPriceViewModel().fetchApplyData(app, anchor).observeForever(d -> applied[0] = d);
        waitFor(() -> applied[0] != null);
        PrefsManager.getInstance().editor.putString("Token", backend.login("anchor1")).commit();
        // Only built, not created: its listener is hooked onto the shared instance by hand, and
        // userId is set by hand.
        CallService service = Robolectric.buildService(CallService.class).get();
        service.userId = String.valueOf(anchor);
        TRTCVideoCallImpl.sharedInstance(app).addListener(service.mTRTCVideoCallListener);

        // The caller's own instance invites the anchor's uid with call type 2.
        otherSide(caller).call(String.valueOf(anchor), 2);
        // CallService's listener starts the call screen from the application context.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", 0));
        TRTCVideoCallActivity screen = callScreen(intent);
        // mOtherModel is filled once the caller's details arrive.
        waitFor(() -> screen.mOtherModel != null);
        return screen;
    }

    @Test
    public void calleeRejectsAnIncomingCall() throws Exception {
        int anchor = signIn("anchor1");
        int caller = backend.uid(backend.login("user1"));
        TRTCVideoCallActivity screen = incomingCall(anchor, caller);
        Object[] ended = {null};
        // Catches the value the app posts on this bus when the call ends.
        LiveDataBus.Holder.INSTANCE.with("operate_video_call_end_interaction").observeForever(v -> ended[0] = v);

        // The invitee's hang-up before answering is a rejection, which the caller sees as onReject
        // with the anchor's uid.
        screen.findViewById(R.id.ll_video_invitees_hangup).performClick();

        waitFor(() -> otherEvents.contains("onCallEnd") && ended[0] != null);
        assertTrue(otherEvents.contains("onReject:" + anchor));
        // The bus carries 4 for this rejected call.
        assertEquals(4, ended[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void calleeAnswersReceivesAGiftAndHangsUp() throws Exception {
        int anchor = signIn("anchor1");
        int caller = backend.uid(backend.login("user1"));
        TRTCVideoCallActivity screen = incomingCall(anchor, caller);

        screen.findViewById(R.id.ll_video_invitees_answer).performClick();
        // The anchor joins the room, and the caller's charge leaves the caller with 970.
        waitFor(() -> otherEvents.contains("onUserEnter:" + anchor) && backend.account(caller).money == 970);
        waitFor(() -> screen.viewModel.timerTask != null);

        GiftModel gift = new GiftModel().setGiftId("5001").setGiftName("玫瑰").setGiftCount(1)
                .setSendUserId(String.valueOf(caller)).setSendGiftTime(1L);
        // Command 1 carries a text notice and command 3 the gift's JSON. The text lands in the
        // chat list and the gift in the gift list.
        other.getTRECCloud().sendCustomCmdMsg(1, "赠送了 玫瑰x 1".getBytes(StandardCharsets.UTF_8), true, true);
        other.getTRECCloud().sendCustomCmdMsg(3, new Gson().toJson(gift).getBytes(StandardCharsets.UTF_8), true, true);
        waitFor(() -> screen.mArrayListGiftModel.size() == 1);
        assertEquals("赠送了 玫瑰x 1", screen.mArrayListChatEntity.get(0).getContent());
        assertEquals("5001", screen.mArrayListGiftModel.get(0).getGiftId());

        // After answering, the callee's screen ends the call through the inviter's hang-up view.
        screen.findViewById(R.id.ll_video_inviter_hangup).performClick();
        waitFor(() -> otherEvents.contains("onCallEnd"));
        assertTrue(otherEvents.contains("onUserLeave:" + anchor));
        assertTrue(screen.isFinishing());
    }

    /** The start-up IM login starts the incoming-call service; an invite shows the call screen; the main screen stops it. */
    @Test
    public void incomingCallServiceRunsFromImLoginUntilTheMainScreenEnds() throws Exception {
        // Signing in as anchor1 runs the start-up IM login, which starts two services in order:
        // CallService, then VideoCallJobService.
        signedIn("anchor1");
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CallService.class.getName(), started.getComponent().getClassName());
        assertEquals(VideoCallJobService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // create() runs the service's onCreate, which fills the userId that the caller targets
        // below.
        ServiceController<CallService> service = Robolectric.buildService(CallService.class, started).create();

        int caller = backend.uid(backend.login("user1"));
        otherSide(caller).call(service.get().userId, 2);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(TRTCVideoCallActivity.class.getName(), call.getComponent().getClassName());
        // The invite's caller uid reaches the call screen as key_other_party_uid.
        assertEquals(String.valueOf(caller), call.getStringExtra("key_other_party_uid"));
        ActivityController<TRTCVideoCallActivity> screen = Robolectric.buildActivity(TRTCVideoCallActivity.class, call).setup();
        waitFor(() -> screen.get().mOtherModel != null);
        // Destroyed here because this screen was not added to screens.
        screen.destroy();

        // Ending the main screen stops both services in the order they were started.
        mainScreen.pause().stop().destroy();
        assertEquals(CallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(VideoCallJobService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
    }
}
