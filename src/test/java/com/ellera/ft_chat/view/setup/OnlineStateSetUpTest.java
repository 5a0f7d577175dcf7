package com.ellera.ft_chat.view.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.ellera.ft_chat.R;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import common.util.PrefsManager;
import setup.online.handlers.PictureSelectCallback;
import stub.backend.BackendServer;

/** C11 with A22: an offline anchor picks a cover and goes online from the camera preview page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineStateSetUpTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        backend = BackendServer.start(0);
        System.setProperty("app.api.base", backend.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void tearDown() {
        System.clearProperty("app.api.base");
        backend.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void anchorPicksACoverAndGoesOnline() throws Exception {
        String token = backend.login("anchor3");
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        int uid = backend.uid(token);
        FragmentActivity anchorCore = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OnlineStateSetUpActivity.start(anchorCore, String.valueOf(uid), "糖糖");
        Intent intent = shadowOf(anchorCore).getNextStartedActivity();
        OnlineStateSetUpActivity page = Robolectric.buildActivity(OnlineStateSetUpActivity.class, intent).setup().get();
        waitFor(() -> "深圳市".equals(page.userName));

        // the cover comes back from the picker
        page.findViewById(R.id.iv_cover).performClick();
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setAndroidQToPath(cover.getPath());
        new PictureSelectCallback(page).onResult(Collections.singletonList(picked));

        page.findViewById(R.id.bt_online).performClick();
        waitFor(page::isFinishing);

        assertEquals(120, shadowOf((Activity) page).getResultCode());
        assertEquals(1, backend.account(uid).onlineStatus);
        assertTrue(backend.account(uid).coverUrl.endsWith(".png"));
        assertEquals(backend.account(uid).coverUrl, PrefsManager.getInstance().preferences.getString("coverOssUrl", null));
    }
}
