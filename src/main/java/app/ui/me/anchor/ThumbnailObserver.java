package app.ui.me.anchor;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.me.anchorcore.EditAlbumOrVideoActivity;

/**
 * The video's cover frame: its file is uploaded first (the video follows); no frame ends the save.
 */
public class ThumbnailObserver implements Observer<String> {
    public final EditAlbumOrVideoActivity activity;

    public ThumbnailObserver(EditAlbumOrVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String path) {
        if (!TextUtils.isEmpty(path)) {
            EditAlbumOrVideoActivity.uploadPhoto(activity, path);
        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.upload_file_fail));
            activity.hideLoading();
        }
    }
}
