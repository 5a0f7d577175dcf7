/*
 * Builds MessageSetUpActivity directly from its class and drives two dialogs. One is the call
 * switch, whose confirm leads to the overlay permission settings and whose close leaves the switch
 * off. The other is clear cache, which deletes files in the cache directory only when confirmed.
 * Each test initialises Utils itself, as the class has no setup method.
 */
package com.ellera.chuangyiyalive.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** Message settings, started by its own Intent: the call switch's overlay dialog and clearing the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageSetUpActivityTest {

    @Test
    public void callSwitchAsksForTheOverlayPageOrTurnsBackOff() {
        Utils.init(RuntimeEnvironment.getApplication());
        MessageSetUpActivity activity = Robolectric.buildActivity(MessageSetUpActivity.class).setup().get();
        // The switch starts off.
        assertFalse(activity.binding.callSwitch.isChecked());

        activity.binding.callSwitch.performClick();
        // Turning the switch on first shows the dialog.
        assertTrue(activity.callDialog.dialog.isShowing());
        activity.callDialog.closeButton.performClick();
        // Closing the dialog turns the switch back off and starts nothing.
        assertFalse(activity.binding.callSwitch.isChecked());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.callSwitch.performClick();
        activity.callDialog.commentButton.performClick();
        assertFalse(activity.callDialog.dialog.isShowing());
        // Confirming the dialog dismisses it and starts the overlay permission screen by its
        // settings action.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void clearCacheEmptiesTheCacheOnlyWhenConfirmed() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        MessageSetUpActivity activity = Robolectric.buildActivity(MessageSetUpActivity.class).setup().get();
        // A file in the activity's cache directory shows whether clearing ran.
        File cached = new File(activity.getCacheDir(), "chat.tmp");
        assertTrue(cached.createNewFile());

        activity.binding.clearCacheLayout.performClick();
        // Cancelling keeps the file.
        activity.dismissDialog.closeButton.performClick();
        assertTrue(cached.exists());

        activity.binding.clearCacheLayout.performClick();
        activity.dismissDialog.commentButton.performClick();
        assertFalse(activity.dismissDialog.dialog.isShowing());
        // Only the confirmed clear removes it.
        assertFalse(cached.exists());
    }
}
