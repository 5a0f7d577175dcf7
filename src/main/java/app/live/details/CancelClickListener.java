package app.live.details;

import android.view.View;

import com.ellera.chuangyiyalive.view.live.details.checkAddImageActivity;

/**
 * Cancel button for the delete confirm dialog. It closes the dialog and keeps the image list
 * unchanged.
 */
public class CancelClickListener implements View.OnClickListener {
    public final ConfirmCancelDialogHolder dialogHolder;

    public CancelClickListener(checkAddImageActivity checkAddImageActivity, ConfirmCancelDialogHolder dialogHolder){
        this.dialogHolder = dialogHolder;
    }
    @Override
    public void onClick(View v) {
        dialogHolder.dismiss();
    }
}
