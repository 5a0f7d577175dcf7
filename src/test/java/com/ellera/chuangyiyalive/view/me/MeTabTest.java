/*
 * Drives the me tab and the screens reached from it, starting from the main screen of a signed-in
 * account with the tab clicked. Each test taps rows and checks the Intent the screen started,
 * building further activities from those Intents where the flow goes on. Flutter pages are checked
 * only by the BoostFlutterActivity URL and params extras. Server state is changed directly to make
 * the tab refresh. Youth mode is a static flag on MainActivityViewModel, switched off after each
 * test.
 */
package com.ellera.chuangyiyalive.view.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.AppUtils;
import com.ellera.chuangyiyalive.AppTestBase;
import com.ellera.chuangyiyalive.MainActivity;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.me.anchorcore.AnchorCoreActivity;
import com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalActivity;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import common.util.PrefsManager;

/** The me tab, its settings, about and youth-mode screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTestBase {
    /**
     * Set by meTab from the signed-in user; compared with uid params in started Intents and used
     * to reach the server account.
     */
    private int uid;

    @After
    public void tearDown() {
        // The flag is static, so it is reset to keep youth mode from carrying into later tests.
        MainActivityViewModel.setYouthMode(false);
        // Ends the main screen's lifecycle; the unreachable-server test assigns mainScreen itself,
        // so it is torn down here too.
        mainScreen.pause().stop().destroy();
    }

    /** The me tab as the app reaches it: the main screen of a signed-in account, its me tab clicked. */
    private MeFragment meTab(String account) throws Exception {
        MainActivity main = signedIn(account);
        // Read after signing in, because the uid comes from the user UserManager now holds.
        uid = UserManager.getInstance().getUser().uid;
        main.meTab.performClick();
        // Idle the main looper so the work the click queues has run before meFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.meFragment;
    }

    @Test
    public void headerShowsMyDetailAndRefreshesAfterACall() throws Exception {
        MeFragment me = meTab("user1");
        // The nickname comes from the network, so wait for it; user1 starts with a balance of
        // 1000.
        WalletTest.waitFor(() -> "小鹿".equals(me.binding.nicknameView.getText().toString()));
        assertTrue(me.binding.moneyView.getText().toString().contains("1000"));

        // The balance is lowered on the server, then a value is posted on the call-end bus key;
        // the tab refetches and shows 940.
        backend.account(uid).money = 940;
        LiveDataBus.Holder.INSTANCE.with("operate_video_call_end_interaction").postValue(4);
        WalletTest.waitFor(() -> me.binding.moneyView.getText().toString().contains("940"));

        me.binding.profileLayout.performClick();
        Intent profile = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(OrdinaryPersonalActivity.class.getName(), profile.getComponent().getClassName());
        me.binding.walletLayout.performClick();
        Intent wallet = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        // From the me tab, the wallet is opened with open type 2.
        assertEquals(2, wallet.getIntExtra("key_open_wallet_type", 0));
    }

    @Test
    public void editProfileReturnsAndTheTabRefreshes() throws Exception {
        MeFragment me = meTab("user1");
        WalletTest.waitFor(() -> "小鹿".equals(me.binding.nicknameView.getText().toString()));
        me.binding.editInfoLayout.performClick();
        // Edit profile is a Flutter page started for a result, carrying the current nickname in
        // its params map.
        Intent open = shadowOf(me.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals("personalInfoEdit", open.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        assertEquals("小鹿", ((Map<?, ?>) open.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS)).get("nickname"));

        backend.account(uid).nickname = "阿月"; // what the Flutter page saves
        // The Flutter page is built from the same Intent, and its result is delivered back to the
        // main activity. The tab then reloads and shows the nickname changed on the server.
        BoostFlutterActivity page = Robolectric.buildActivity(BoostFlutterActivity.class, open).setup().get();
        shadowOf(me.getActivity()).receiveResult(open, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        WalletTest.waitFor(() -> "阿月".equals(me.binding.nicknameView.getText().toString()));
    }

    @Test
    public void anchorEntryOpensTheCentreAndYouthModeRefusesIt() throws Exception {
        MeFragment me = meTab("anchor1");
        // With youth mode on, the anchor row only shows a toast and starts nothing.
        MainActivityViewModel.setYouthMode(true);
        me.binding.anchorLayout.performClick();
        assertEquals("青少年模式下无法使用该功能", WalletTest.latestToast());
        assertTrue(shadowOf(me.getActivity()).getNextStartedActivity() == null);

        MainActivityViewModel.setYouthMode(false);
        // With youth mode off, the same row opens the anchor centre for an anchor account.
        me.binding.anchorLayout.performClick();
        assertEquals(AnchorCoreActivity.class.getName(),
                shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsWaitForMyDetailWhileTheServerIsUnreachable() throws Exception {
        PrefsManager.getInstance().editor.putString("Token", backend.login("user1")).commit();
        // Points the app at an address where its requests are expected to fail; the token itself
        // is valid.
        System.setProperty("app.api.base", "http://127.0.0.1:1");
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        main.meTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = main.meFragment;

        // Each of these rows needs the user detail first, so none of the four taps starts an
        // activity.
        me.binding.profileLayout.performClick();
        me.binding.editInfoLayout.performClick();
        me.binding.anchorLayout.performClick();
        me.binding.walletLayout.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anchorEntryOfAUserOpensTheApplyPage() throws Exception {
        MeFragment me = meTab("user1");
        // For user1, the same row opens the applyAnchor Flutter page for a result, with the uid in
        // its params.
        me.binding.anchorLayout.performClick();
        Intent apply = shadowOf(me.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals("applyAnchor", apply.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        assertEquals(uid, ((Map<?, ?>) apply.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS)).get("uid"));
    }

    @Test
    public void aboutChecksTheVersion() throws Exception {
        MeFragment me = meTab("user1");
        me.binding.aboutLayout.performClick();
        AboutAppActivity about = next(me.getActivity(), AboutAppActivity.class);
        assertEquals("版本号：1.0", about.binding.versionText.getText().toString());

        // The server reports the app's own version name with a V prefix, so the check says the app
        // is current.
        backend.lastVersion = "V" + AppUtils.getAppVersionName();
        about.binding.checkVersionLayout.performClick();
        WalletTest.waitFor(() -> "当前已是最新版本".equals(WalletTest.latestToast()));

        // A higher version opens the choice dialog, and its commentButton closes it again.
        backend.lastVersion = "V99.0";
        about.binding.checkVersionLayout.performClick();
        WalletTest.waitFor(() -> about.choiceDialog != null);
        assertTrue(about.choiceDialog.dialog.isShowing());
        about.choiceDialog.commentButton.performClick();
        assertFalse(about.choiceDialog.dialog.isShowing());
    }

    @Test
    public void settingsFromTheMeTab() throws Exception {
        MeFragment me = meTab("user1");
        me.binding.setupLayout.performClick();
        AppSetupActivity setup = next(me.getActivity(), AppSetupActivity.class);

        // Turning the overlay switch on without the overlay permission shows a dialog; closing it
        // leaves the switch off.
        setup.binding.overlaySwitch.performClick();
        assertTrue(setup.overlayPermissionDialog.dialog.isShowing());
        setup.overlayPermissionDialog.closeButton.performClick();
        assertFalse(setup.overlayPermissionDialog.dialog.isShowing());
        assertFalse(setup.binding.overlaySwitch.isChecked());

        setup.binding.clearCacheLayout.performClick();
        assertEquals("缓存已清除", WalletTest.latestToast());

        // From settings, the black list opens the Flutter page, not the native BlackListActivity.
        setup.binding.blackListLayout.performClick();
        Intent blackList = shadowOf(setup).getNextStartedActivityForResult().intent;
        assertEquals("blackList", blackList.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        assertEquals(uid, ((Map<?, ?>) blackList.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS)).get("uid"));
    }

    @Test
    public void switchAccountSignsOutToTheLoginPage() throws Exception {
        MeFragment me = meTab("user1");
        me.binding.setupLayout.performClick();
        AppSetupActivity setup = next(me.getActivity(), AppSetupActivity.class);
        setup.binding.changeLogoutButton.performClick();
        setup.choiceDialog.commentButton.performClick();

        // The token is set to "" rather than removed, so a read with the default null returns the
        // empty string.
        assertEquals("", PrefsManager.getInstance().preferences.getString("Token", null));
        assertEquals("login", shadowOf(setup).getNextStartedActivityForResult().intent
                .getStringExtra(BoostFlutterActivity.EXTRA_URL));
        assertTrue(me.getActivity().isFinishing());
    }

    @Test
    public void deleteAccountRemovesItOnTheBackendAndSignsOut() throws Exception {
        MeFragment me = meTab("user1");
        me.binding.setupLayout.performClick();
        AppSetupActivity setup = next(me.getActivity(), AppSetupActivity.class);
        setup.binding.logoffButton.performClick();
        setup.choiceDialog.commentButton.performClick();

        // Deleting waits on the server, so poll for the emptied token; by then the server has no
        // account for uid.
        WalletTest.waitFor(() -> "".equals(PrefsManager.getInstance().preferences.getString("Token", null)));
        assertEquals(null, backend.account(uid));
        assertEquals("login", shadowOf(setup).getNextStartedActivityForResult().intent
                .getStringExtra(BoostFlutterActivity.EXTRA_URL));
    }

    @Test
    public void youthModeOnAndOffWithItsPassword() throws Exception {
        MeFragment me = meTab("user1");
        me.binding.setupLayout.performClick();
        AppSetupActivity setup = next(me.getActivity(), AppSetupActivity.class);
        setup.binding.youthModelLayout.performClick();
        YouthModelActivity youth = next(setup, YouthModelActivity.class);

        youth.binding.cancelButton.performClick();
        YouthSetPasswordActivity set = next(youth, YouthSetPasswordActivity.class);
        // Pressing done with nothing typed shows a toast and stays on the page.
        set.binding.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入4位数字密码", WalletTest.latestToast());
        // Four digits are enough to move on: setting the text alone starts the confirm screen,
        // with no done press.
        set.binding.passwordInput.setText("1234");
        YouthConfirmPasswordActivity confirm = next(set, YouthConfirmPasswordActivity.class);
        // A mismatch shows a toast, clears the input and leaves youth mode off.
        confirm.binding.passwordInput.setText("4321");
        assertEquals("密码错误，请重新输入", WalletTest.latestToast());
        assertEquals("", confirm.binding.passwordInput.getText().toString());
        assertFalse(MainActivityViewModel.isYouthMode());
        // The matching password finishes the screen with result 121 and stores both the flag and
        // the password.
        confirm.binding.passwordInput.setText("1234");
        assertTrue(confirm.isFinishing());
        assertEquals(121, shadowOf(confirm).getResultCode());
        assertTrue(MainActivityViewModel.isYouthMode());
        assertEquals("1234", MainActivityViewModel.getYouthModePassword());


        // A new YouthModelActivity reads the flag that is now on and shows confirmButton.
        YouthModelActivity again = Robolectric.buildActivity(YouthModelActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.binding.confirmButton.getVisibility());
        again.binding.confirmButton.performClick();
        YouthConfirmPasswordActivity off = next(again, YouthConfirmPasswordActivity.class);
        // Typing the stored 1234 here turns youth mode off and sets a result Intent.
        off.binding.passwordInput.setText("1234");
        assertFalse(MainActivityViewModel.isYouthMode());
        assertNotNull(shadowOf(off).getResultIntent());
    }
}
