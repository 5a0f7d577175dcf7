/*
 * Receives the images chosen through the picture selector and passes each one's file path to the
 * setup screen's static showCover. Cancelling only calls TimeFormatUtils.prepare().
 */
package setup.online.handlers;

import android.os.Build;

import com.ellera.ft_chat.view.setup.OnlineStateSetUpActivity;
import com.luck.picture.lib.entity.LocalMedia;

import common.util.TimeFormatUtils;
import picture.selector.PictureSelectHelper;
import common.util.LogUtils;

import java.util.List;

public class PictureSelectCallback implements PictureSelectHelper.PictureResultCallback {
    public final OnlineStateSetUpActivity activity;

    public PictureSelectCallback(OnlineStateSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // showCover is called once per selected item, in list order. An empty result calls it zero
        // times.
        for (LocalMedia localMedia : result) {
            String path;
            // API level 29 is Android 10 (Q). From that level on the path comes from
            // getAndroidQToPath; below it, from getPath.
            if (Build.VERSION.SDK_INT >= 29){
                path = localMedia.getAndroidQToPath();
                LogUtils.d("", path);
                OnlineStateSetUpActivity.showCover(activity, path);
            } else {
                path = localMedia.getPath();
                LogUtils.d("android Q 以下版本图片地址:", path);
                OnlineStateSetUpActivity.showCover(activity, path);
            }
        }
    }

    @Override
    public void onCancel() {
        TimeFormatUtils.prepare();
    }
}
