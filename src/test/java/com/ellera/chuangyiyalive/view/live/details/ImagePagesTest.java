/*
 * Drives two image screens by building each from the Intent extras its onCreate reads. For the
 * preview pager, the extras go inside a Bundle and the counter follows the pager. For the review
 * screen, they are plain extras, deleting the shown image waits for a dialog confirmation, and the
 * screen returns the images that are left.
 */
package com.ellera.chuangyiyalive.view.live.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ellera.chuangyiyalive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The image preview pager and the picked-images review; nothing in the app starts either,
 * so each is started by the Intent its own onCreate reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePagesTest {
    /**
     * Three distinct paths, so every counter reads over a total of 3 and the returned list shows
     * which path was removed.
     */
    private final ArrayList<String> images = new ArrayList<>(Arrays.asList(
            "https://image.example/1.jpg", "https://image.example/2.jpg", "https://image.example/3.jpg"));

    @Test
    public void previewPagerCountsPagesAndCloses() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("bundle_image_data", images);
        // The start index is zero-based, so index 1 makes the counter read 2/3; the key names are
        // spelled exactly as the activity reads them.
        bundle.putInt("bundle_image_current_postion", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class).putExtra("intent_image_data", bundle);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();

        assertEquals("2/3", activity.binding.countTextview.getText().toString());
        // The counter must update as soon as the page changes: jumping to index 2 without
        // animation already shows 3/3 on the next line.
        activity.binding.pager.setCurrentItem(2, false);
        assertEquals("3/3", activity.binding.countTextview.getText().toString());
        activity.findViewById(R.id.back_icon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewDeletesAfterConfirmAndReturnsTheRest() {
        // Here the list and the start index travel as top-level extras, not inside a Bundle as
        // they do for the pager.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), checkAddImageActivity.class)
                .putStringArrayListExtra("img_list", images).putExtra("position", 0);
        checkAddImageActivity activity = Robolectric.buildActivity(checkAddImageActivity.class, intent).setup().get();
        assertEquals("1/3", activity.binding.paginationIndicator.getText().toString());

        // A click on previous_image only opens a dialog; nothing is removed until the dialog's
        // confirm button is clicked.
        activity.findViewById(R.id.previous_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        // Idle the main looper so the work the confirm queues runs before the check; removing
        // index 0 of 3 leaves 1/2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", activity.binding.paginationIndicator.getText().toString());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // next_image finishes the screen with result code 11 and the two remaining paths, in their
        // original order, under the same img_list key.
        activity.findViewById(R.id.next_image).performClick();
        assertEquals(11, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("https://image.example/2.jpg", "https://image.example/3.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("img_list"));
    }
}
