/*
 * Item listener for the image preview list. Only taps on the comment content view do anything, and
 * those only call TimeFormatUtils.prepare; long clicks are never consumed.
 */
package app.live.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.live.details.ImagePreviewActivity;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;

import common.util.TimeFormatUtils;

public class ImagePreviewItemListener implements MultiItemTypeAdapter.OnItemClickListener {
    
    public ImagePreviewItemListener(ImagePreviewActivity activity) {
    }
    
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The check uses the id of the tapped child view, not the position, so taps on other views
        // in the same row are ignored.
        if (view.getId() == R.id.comment_content_tv) {
            TimeFormatUtils.prepare();
        }
    }
    
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long click unhandled.
        return false;
    }
}
