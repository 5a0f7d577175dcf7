/*
 * Upload listener for reportUpdateImageOss that only logs progress, success and failure. It holds
 * no Result, so nothing about an individual upload reaches Dart.
 */
package app.flutter.device;

import com.blankj.utilcode.util.LogUtils;
import app.flutter.device.upload.ImageUploader;

public class UploadLogCallback implements ImageUploader.UploadListener {

    public UploadLogCallback(DeviceInfoPlugin owner) {
    }

    @Override
    public void onProgress(int position, long total, long currentSize) {
        LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u4e2d position = " + position + " onProgress = " + total});
    }

    @Override
    public void onSuccess(int position, String uploadPath, String imageUrl, String imageName) {
        // The uploaded url goes only to the log, so the earlier reply carrying the domain is all
        // Dart receives.
        LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u6210\u529f position = "
                + position + " imageUrl = " + imageUrl + "\n uploadPath = " + uploadPath + " imageName =" + imageName});
    }

    @Override
    public void onFailure(int position) {
        LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff1aposition = " + position});
    }

}
