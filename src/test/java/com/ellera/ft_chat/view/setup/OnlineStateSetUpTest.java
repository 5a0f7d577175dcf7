/*
 * Takes an offline anchor from the anchor centre to the online-state setup page and waits for its
 * city lookup. It supplies a cover through the picture selector's static result listener and
 * presses the online button. It then checks the page's result code, the backend account's status
 * and cover, and the cover URL saved in preferences.
 */
package com.ellera.ft_chat.view.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.ellera.chuangyiyalive.AppTestBase;
import com.ellera.chuangyiyalive.view.me.anchorcore.AnchorCoreActivity;
import com.ellera.ft_chat.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import common.util.PrefsManager;

/** An offline anchor opens the camera preview page from the anchor centre, which finds the city; the anchor picks a cover and goes online. */
@RunWith(RobolectricTestRunner.class)
public class OnlineStateSetUpTest extends AppTestBase {

    @Test
    public void anchorPicksACoverAndGoesOnline() throws Exception {
        // Granted before any page starts, since the camera preview and the city lookup need them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        signedIn("anchor3");
        // The uid comes from the token that signedIn stored, so the backend checks read the
        // signed-in anchor's account.
        int uid = backend.uid(PrefsManager.getInstance().preferences.getString("Token", null));
        ActivityController<AnchorCoreActivity> centre = Robolectric.buildActivity(AnchorCoreActivity.class).setup();
        centre.get().findViewById(R.id.contact_root).performClick();
        OnlineStateSetUpActivity page = next(centre.get(), OnlineStateSetUpActivity.class);
        // The city is resolved asynchronously; the wait holds until cityName has the expected
        // value.
        await(() -> "深圳市".equals(page.cityName));

        // the cover comes back to the listener the picker registered when the cover was tapped
        PictureSelectionConfig.listener = null;
        // With the static listener cleared just before, a non-null listener afterwards can only be
        // the one this tap registered.
        page.findViewById(R.id.iv_cover).performClick();
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setAndroidQToPath(cover.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));

        page.findViewById(R.id.bt_online).performClick();
        // Going online ends with the page finishing, after which its result code can be read.
        await(page::isFinishing);

        // The page returns result code 120 to the centre, while the backend shows status 1 and a
        // .png cover.
        assertEquals(120, shadowOf((Activity) page).getResultCode());
        assertEquals(1, backend.account(uid).onlineStatus);
        assertTrue(backend.account(uid).coverUrl.endsWith(".png"));
        assertEquals(backend.account(uid).coverUrl, PrefsManager.getInstance().preferences.getString("coverOssUrl", null));
        centre.destroy();
        mainScreen.destroy();
    }
}
