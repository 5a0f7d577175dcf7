/*
 * Inflates a data-bound layout by its raw numeric id. It checks that the generated binding, the
 * view ids it looks up and a string resource all resolve at those fixed values.
 */
package com.ellera.chuangyiyalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import androidx.databinding.DataBindingUtil;

import com.ellera.chuangyiyalive.databinding.ItemAnchorAlbumLayoutBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pinned resource ids, the mapper chain and the given binding classes meet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {

    @Test
    public void albumItemLayoutBindsItsViewsByTheCodesNumericIds() {
        Application app = RuntimeEnvironment.getApplication();
        // AnchorAlbumAdapter inflates this layout (R.layout.item_anchor_album_layout, pinned at this id)
        ItemAnchorAlbumLayoutBindingImpl binding = DataBindingUtil.inflate(
                LayoutInflater.from(app), 2131493017, new FrameLayout(app), false);
        View root = binding.getRoot();
        // The binding's rootLayout field must be the inflated root itself.
        assertSame(root, binding.rootLayout);
        // Views found by numeric id must be ImageViews, so the pinned ids must still name the same
        // views.
        assertTrue(root.findViewById(2131296655) instanceof ImageView);
        assertTrue(root.findViewById(2131296689) instanceof ImageView);
        // The string id must still resolve to the same text.
        assertEquals("关注", app.getString(2131821031));
    }
}
