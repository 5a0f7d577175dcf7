package app.flutter.device;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import app.flutter.device.upload.ImageUploader;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Waits for three uploads before replying. Fewer images mean no reply at all.
 */
public class OssUploadCallback implements ImageUploader.UploadListener {

    public final Map urlMap;
    public final MethodChannel.Result result;
    public final Map failureMap;

    public OssUploadCallback(DeviceInfoPlugin owner, Map urlMap, MethodChannel.Result result, Map failureMap) {
        this.urlMap = urlMap;
        this.result = result;
        this.failureMap = failureMap;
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
        final boolean last;
        synchronized (urlMap) {
            urlMap.put("ossImageUrl_" + position, imageUrl);
            last = urlMap.size() == 3;
        }
        ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The size is taken under the lock as each upload finishes, so only the one that
                // fills urlMap replies. A failed upload also adds an entry, so a mix of results
                // can fill urlMap.
                if (last) {
                    //成功调用上一级回调
                    result.success(urlMap);
                }
            }
        });
    }

    @Override
    public void onFailure(int position) {
        LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff1aposition = " + position});
        // Failures go into both maps: urlMap counts every finished upload, failureMap only the
        // failures.
        final boolean last;
        synchronized (urlMap) {
            urlMap.put("ossImageUrl_" + position, "");
            failureMap.put("ossImageUrl_" + position, "");
            last = urlMap.size() == 3;
        }

        ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When all three fail Dart gets failureMap, whose values are all empty strings;
                // when a failure finishes last after some successes, it gets urlMap.
                if (last) {
                    //失败调用上一级回调
                    result.success(failureMap.size() == 3 ? failureMap : urlMap);
                }
            }
        });
    }

}
