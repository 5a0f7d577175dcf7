/*
 * Checks PhotoPicker's camera-permission gate. Without CAMERA, it shows a toast and starts no
 * activity. With CAMERA granted, it starts a PictureSelector activity set up with the app's
 * PictureImageEngine. The pick is fed in through PictureSelector's static listener, and the same
 * LocalMedia must reach the PickResultListener.
 */
package com.ellera.chuangyiyalive.view.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qw.soul.permission.SoulPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import app.picker.PhotoPicker;
import picture.selector.PictureImageEngine;

/** The Flutter bridge's photo picker asks for the camera first, then opens PictureSelector with the one engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoPickerTest {

    @Test
    public void picksAfterTheCameraPermissionAndRefusesWithout() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SoulPermission.init(app);
        // checkAndPick is given no activity; the picker's start is read from this resumed
        // activity.
        FragmentActivity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the anonymous listener store the list, since captured locals
        // must be effectively final.
        List<?>[] picked = {null};
        PhotoPicker.PickResultListener listener = new PhotoPicker.PickResultListener() {
            @Override
            public void onResult(List<LocalMedia> list) {
                picked[0] = list;
            }

            @Override
            public void onCancel() {
            }
        };

        // The camera permission is not granted yet, so this call ends in the settings toast.
        PhotoPicker.getInstance().checkAndPick(0, 1, listener);
        assertEquals("您需要去应用程序设置里面手动开启权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(top).getNextStartedActivity());

        // Granting through the shadow application lets the second, identical call go through.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PhotoPicker.getInstance().checkAndPick(0, 1, listener);
        Intent picker = shadowOf(top).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        assertSame(PictureImageEngine.getInstance(), PictureSelectionConfig.imageEngine);
        LocalMedia media = new LocalMedia();
        // Acts as the selector returning one item; the very same object must arrive in the
        // listener.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertSame(media, picked[0].get(0));
    }
}
