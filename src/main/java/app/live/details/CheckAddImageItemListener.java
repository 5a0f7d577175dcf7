/*
 * Item click listener for the add-image list that acts on no clicks. onItemClick switches on the
 * tapped view's id and has no cases, and long clicks return false.
 */
package app.live.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.view.live.details.checkAddImageActivity;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;

public class CheckAddImageItemListener implements MultiItemTypeAdapter.OnItemClickListener {
    
    public CheckAddImageItemListener(checkAddImageActivity checkAddImageActivity) {
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        switch (view.getId()) {
        }
    }
    
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false tells the adapter the long click was not handled.
        return false;
    }
}
