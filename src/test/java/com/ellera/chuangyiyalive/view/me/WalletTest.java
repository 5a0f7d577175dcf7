/*
 * Tests the wallet screen as user1 against the server from AppTestBase: the package list, its pay
 * sheet, the links both open, and a purchase that is either left unpaid or paid through a replaced
 * WxApiHolder.payment. It also holds helpers other test classes call: waitFor, which polls a
 * condition while running the main looper, and latestToast. setUp signs in and waits for
 * UserManager's user; tearDown puts the original payment back.
 */
package com.ellera.chuangyiyalive.view.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UiMessageUtils;
import com.ellera.chuangyiyalive.AppTestBase;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.me.wallet.PayCheckDialogFragment;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_webview.view.PrivacyActivity;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.net.callback.Callback;
import app.network.ApiClient;
import app.request.ApiCallback;
import app.wechat.WxApiHolder;
import common.util.PrefsManager;

/** The wallet shows my balance and the packages; buying goes through the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTestBase {
    private int uid;
    /**
     * Captured when the test instance is built, before any test replaces the static field, so
     * tearDown can restore it.
     */
    private final WxApiHolder.Payment unpaid = WxApiHolder.payment;

    /** A paid WeChat payment, for tests alone: its server side credits the package, then it answers 0. */
    private static void pay(Activity activity, String loveMoney, String money) {
        // money and loveMoney go into the JSON unquoted, as numbers.
        String body = "{\"money\":" + money + ",\"loveMoney\":" + loveMoney + "}";
        // The recharge request carries the same auth headers as the app's own calls. The outcome
        // reaches the wallet only as a UiMessageUtils message, with 0 for success and -1 for
        // failure.
        ApiClient.post("https://api.example/api/recharge", body, ApiClient.authHeaders(), new ApiCallback(activity, new Callback() {
            @Override
            public void onSuccess(Object object) {
                UiMessageUtils.getInstance().send(10000, 0);
            }

            @Override
            public void onFailure(Object object) {
                UiMessageUtils.getInstance().send(10000, -1);
            }
        }), null);
    }

    @Before
    public void setUp() throws Exception {
        String token = backend.login("user1");
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        // The uid is looked up from the token so the tests can read the server's account record.
        uid = backend.uid(token);
        UserManager.getInstance().refresh(app);
        // Wait for the user to load so no test races it.
        waitFor(() -> UserManager.getInstance().getUser() != null);
    }

    @After
    public void tearDown() {
        // The field is static, so without this the paid version would carry into later tests.
        WxApiHolder.payment = unpaid;
    }

    /**
     * Polls up to 1000 times: each round sleeps 30 ms of real time for background threads, then
     * advances the main looper by 100 ms so posted and delayed work runs. That allows about 30 s
     * of real time; if done is still false afterwards, the final check fails with "timed out".
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** utilcode's ToastUtils shows its text in the toast's own view. */
    public static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown at all.
        if (toast == null) return null;
        // A toast given its text directly reports it here; otherwise the text is read from the
        // message TextView in its view.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    private WalletActivity openAndBuyFirstPackage(int openType) throws Exception {
        WalletActivity wallet = openPaySheet(openType);
        // The first package's pay button starts the purchase with whatever WxApiHolder.payment is
        // set to.
        wallet.payCheckDialog.binding.payButton.performClick();
        return wallet;
    }

    /** The pay sheet's recharge agreement opens the agreement page. */
    @Test
    public void paySheetOpensTheRechargeAgreement() throws Exception {
        WalletActivity wallet = openPaySheet(2);
        // hintText on the pay sheet holds the recharge agreement link.
        wallet.payCheckDialog.binding.hintText.performClick();

        android.content.Intent page = shadowOf(wallet).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.live-app.example/chongzhixieyi/chongzhixieyi.html", page.getStringExtra("url"));
        assertEquals(app.getString(R.string.rechage_protocol), page.getStringExtra("title"));
    }

    /** The pay sheet's close closes it; the wallet's details open my pay records, its rule the agreement, its back closes it. */
    @Test
    public void paySheetClosesAndTheWalletLinksOpen() throws Exception {
        WalletActivity wallet = openPaySheet(2);
        PayCheckDialogFragment sheet = wallet.payCheckDialog;
        sheet.getView().findViewById(R.id.close).performClick();
        // Idle so the sheet's removal has run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());

        wallet.findViewById(R.id.details).performClick();
        android.content.Intent records = shadowOf(wallet).getNextStartedActivity();
        assertEquals("payRecord", records.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        assertEquals(uid, ((Map<?, ?>) records.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS)).get("uid"));
        wallet.findViewById(R.id.rule).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.container).performClick();
        assertTrue(wallet.isFinishing());
    }

    /**
     * Opens the wallet with the given open type and lays out the package list so its rows exist.
     * It expects six packages and taps the first, which is 60 coins for 6, the price shown on the
     * pay button.
     */
    private WalletActivity openPaySheet(int openType) throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)
                        .putExtra("key_open_wallet_type", openType)).setup().get();
        RecyclerView quotas = wallet.findViewById(R.id.rv_quota);
        quotas.measure(0, 0);
        quotas.layout(0, 0, 1080, 1920);
        assertEquals(6, quotas.getAdapter().getItemCount());
        assertEquals("60", ((TextView) quotas.getChildAt(0).findViewById(R.id.tv_loveCoin)).getText().toString());
        // Tapping the first row's input_text opens the pay sheet once the looper runs.
        quotas.getChildAt(0).findViewById(R.id.input_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(wallet.payCheckDialog);
        assertEquals("6", wallet.payCheckDialog.binding.payButton.getText().toString());
        return wallet;
    }

    @Test
    public void unpaidPurchaseLeavesTheBalance() throws Exception {
        WalletActivity wallet = openAndBuyFirstPackage(2);
        shadowOf(Looper.getMainLooper()).idle();

        // With the original payment, buying only shows a starting toast; the balance stays 1000 on
        // the server and on screen.
        assertEquals("正在发起支付，请稍候", latestToast());
        assertEquals(1000, backend.account(uid).money);
        assertEquals("1000", wallet.binding.balanceText.getText().toString());
    }

    @Test
    public void paidPurchaseRaisesTheBalanceAndTellsTheCallScreen() throws Exception {
        // With pay in place, the first package credits the account: 1000 + 60 = 1060.
        WxApiHolder.payment = WalletTest::pay;
        Boolean[] recharged = {null};
        // observeForever needs no lifecycle owner, so the value the wallet posts on recharge
        // success is recorded here.
        LiveDataBus.Holder.INSTANCE.with("operate_video_call_recharge_success_interaction")
                .observeForever(v -> recharged[0] = (Boolean) v);

        // Opened with type 1, the case this test checks for the bus value.
        WalletActivity wallet = openAndBuyFirstPackage(1);
        waitFor(() -> wallet.binding.balanceText.getText().toString().equals("1060"));

        assertEquals(1060, backend.account(uid).money);
        assertEquals(Boolean.TRUE, recharged[0]);
    }
}
