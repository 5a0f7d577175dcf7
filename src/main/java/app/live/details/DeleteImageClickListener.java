/*
 * Confirm action of the delete dialog. It removes the current image from the activity's list and
 * closes the dialog. It then either refreshes the counter and pager or, when no images remain,
 * finishes the activity.
 */
package app.live.details;

import android.view.View;

import com.ellera.chuangyiyalive.view.live.details.checkAddImageActivity;

public class DeleteImageClickListener implements View.OnClickListener {
    public final checkAddImageActivity activity;
    public final ConfirmCancelDialogHolder dialogHolder;
    
    public DeleteImageClickListener(checkAddImageActivity checkAddImageActivity,
                                                ConfirmCancelDialogHolder dialogHolder) {
        this.activity = checkAddImageActivity;
        this.dialogHolder = dialogHolder;
    }
    
    @Override
    public void onClick(View v) {
        // remove(int) removes by index, so currentPosition must be a valid index into imageList.
        activity.imageList.remove(activity.currentPosition);
        dialogHolder.dismiss();
        if (activity.imageList.size() > 0) {
            // Example: with 3 images, deleting index 0 leaves 2, the counter reads "1/2", and the
            // image that was second now sits at index 0.
            activity.binding.paginationIndicator.setText(activity.currentPosition + 1 + "/" + activity.imageList.size());
            // Passing false jumps without a scroll animation.
            activity.binding.mediaPager.setCurrentItem(activity.currentPosition, false);
            // The adapter is notified after the pager moves so the pages are rebuilt from the
            // shortened list.
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.finish();
        }
    }
}
