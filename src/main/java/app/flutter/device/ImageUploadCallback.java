/*
 * Handles events for an avatar upload: it records the resulting url under headImagePath in the map
 * it was given and answers the Flutter Result. A success stores the url and a failure stores an
 * empty string, and both hand off to a small Runnable that calls success with the map.
 */
package app.flutter.device;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import app.flutter.device.upload.ImageUploader;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class ImageUploadCallback implements ImageUploader.UploadListener {

    public final Map urlMap;
    public final MethodChannel.Result result;

    public ImageUploadCallback(DeviceInfoPlugin owner, Map urlMap, MethodChannel.Result result) {
        this.urlMap = urlMap;
        this.result = result;
    }

    @Override
    public void onProgress(int position, long total, long currentSize) {
        LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u4e2d position = " + position + " onProgress = " + total});
    }

    @Override
    public void onSuccess(int position, String uploadPath, String imageUrl, String imageName) {
        LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u6210\u529f position = "
                + position + " imageUrl = " + imageUrl + "\n uploadPath = " + uploadPath + " imageName =" + imageName});
        //回到主线程返回结果
        urlMap.put("headImagePath", imageUrl);

        // The reply goes through runOnUiThread because channel replies belong on the platform main
        // thread.
        ActivityUtils.getTopActivity().runOnUiThread(new SuccessRunnable(this));
    }

    @Override
    public void onFailure(int position) {
        LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff1aposition = " + position});
        urlMap.put("headImagePath", "");
        ActivityUtils.getTopActivity().runOnUiThread(new FailureRunnable(this));
    }

}
