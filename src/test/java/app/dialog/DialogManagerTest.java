/*
 * Builds a PermissionExplainDialog in a Robolectric activity for the single phone-state
 * permission, shows it and checks its state. It then dismisses the dialog twice, checking that it
 * stops showing after the first dismissal.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import splash.explain.PermissionExplainDialog;

/** The splash's permission explain dialog is made, shown and dismissed through DialogManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogManagerTest {

    @Test
    public void explainDialogShowsAndIsDismissedThroughTheDialogManager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> permissions = Arrays.asList(Manifest.permission.READ_PHONE_STATE);

        PermissionExplainDialog explain = new PermissionExplainDialog(activity, permissions);
        explain.getDialog().show();
        assertTrue(explain.getDialog().isShowing());
        // The dialog keeps the same permission list it was given and has no negative button.
        assertEquals(permissions, explain.getDialog().getPermissionsToRequest());
        assertNull(explain.getDialog().getNegativeButton());

        // After dismissal, the dialog reports that it is no longer showing.
        explain.dismissDialog();
        assertFalse(explain.getDialog().isShowing());
        // dismissing again is harmless
        explain.dismissDialog();
    }
}
