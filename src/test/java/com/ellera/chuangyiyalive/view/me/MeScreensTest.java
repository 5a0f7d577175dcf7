package com.ellera.chuangyiyalive.view.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;


import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import common.util.PrefsManager;
import stub.backend.BackendServer;

/** D8, D10: about (version check) and youth mode, started on their own until the me tab compiles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeScreensTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        backend = BackendServer.start(0);
        System.setProperty("app.api.base", backend.baseUrl());
    }

    @After
    public void tearDown() {
        MainActivityViewModel.setYouthMode(false);
        System.clearProperty("app.api.base");
        backend.stop();
    }

    private void signIn(String account) {
        PrefsManager.getInstance().editor.putString("Token", backend.login(account)).commit();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void aboutChecksTheVersion() throws Exception {
        signIn("user1");
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();

        backend.lastVersion = "V" + AppUtils.getAppVersionName();
        about.binding.checkVersionLayout.performClick();
        WalletTest.waitFor(() -> "当前已是最新版本".equals(WalletTest.latestToast()));

        backend.lastVersion = "V99.0";
        about.binding.checkVersionLayout.performClick();
        WalletTest.waitFor(() -> about.choiceDialog != null);
        assertTrue(about.choiceDialog.dialog.isShowing());
        about.choiceDialog.commentButton.performClick();
        assertFalse(about.choiceDialog.dialog.isShowing());
    }

    @Test
    public void youthModeOnAndOffWithItsPassword() throws Exception {
        signIn("user1");
        YouthModelActivity youth = Robolectric.buildActivity(YouthModelActivity.class).setup().get();

        youth.binding.cancelButton.performClick();
        YouthSetPasswordActivity set = next(youth, YouthSetPasswordActivity.class);
        set.binding.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入4位数字密码", WalletTest.latestToast());
        set.binding.passwordInput.setText("1234");
        YouthConfirmPasswordActivity confirm = next(set, YouthConfirmPasswordActivity.class);
        confirm.binding.passwordInput.setText("4321");
        assertEquals("密码错误，请重新输入", WalletTest.latestToast());
        assertEquals("", confirm.binding.passwordInput.getText().toString());
        assertFalse(MainActivityViewModel.isYouthMode());
        confirm.binding.passwordInput.setText("1234");
        assertTrue(confirm.isFinishing());
        assertEquals(121, shadowOf(confirm).getResultCode());
        assertTrue(MainActivityViewModel.isYouthMode());
        assertEquals("1234", MainActivityViewModel.getYouthModePassword());


        YouthModelActivity again = Robolectric.buildActivity(YouthModelActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.binding.confirmButton.getVisibility());
        again.binding.confirmButton.performClick();
        YouthConfirmPasswordActivity off = next(again, YouthConfirmPasswordActivity.class);
        off.binding.passwordInput.setText("1234");
        assertFalse(MainActivityViewModel.isYouthMode());
        assertNotNull(shadowOf(off).getResultIntent());
    }
}
