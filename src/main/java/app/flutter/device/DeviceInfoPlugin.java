/*
 * Answers method calls from Dart on one MethodChannel, which is registered when the plugin
 * attaches to the engine and unhooked when it detaches. onMethodCall switches on the method name.
 * The deviceInfo branch replies at once. The picker, location and upload branches hand the Result
 * to listeners that reply later, in some cases from upload callbacks posted back to the UI thread.
 * selectImagePath and uploadImagePaths serve the avatar branches, which pick one image, upload it
 * under a user id and reply through ImageUploadCallback. Picker cancellations reply with null.
 */
package app.flutter.device;

import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permissions;

import lib.base.core.util.AppHelper;
import com.blankj.utilcode.util.ActivityUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import app.flutter.device.location.LocationHelper;
import app.flutter.device.location.LocationPermissionListener;
import app.picker.PhotoPicker;
import app.flutter.device.upload.ImageUploader;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DeviceInfoPlugin
 */
public class DeviceInfoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Kept so onDetachedFromEngine can clear the handler that was set on attach.
     */
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The channel is bound to the engine's Dart executor, and the Dart side must use the same
        // channel name for its calls to arrive here.
        channel = new MethodChannel(flutterPluginBinding.getFlutterEngine().getDartExecutor(), "com.chuangyiyalive.flutter.deviceinfo.plugin");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // LogUtils output is switched off before any branch logs, so the log calls below stay
        // silent while the switch is off.
        LogUtils.getConfig().setLogSwitch(false);
        // Replies synchronously with four strings; the version code is turned into text so the map
        // stays String to String.
        if (call.method.equals("deviceInfo")) {
            Map<String, String> infos = new HashMap<>();
            infos.put("deviceId", DeviceUtils.getUniqueDeviceId("", true));
            infos.put("appPackageName", AppHelper.getContext().getPackageName());
            infos.put("appVersionCode", String.valueOf(AppUtils.getAppVersionCode()));
            infos.put("appVersionName", AppUtils.getAppVersionName());
            result.success(infos);
        } else if (call.method.equals("reportImagePath")) {
            // The reply is asynchronous: the listener keeps the Result and answers once the picker
            // returns a selection or is cancelled.
            PhotoPicker.getInstance().pick(2, 3, new PhotoPicker.PickResultListener() {
                @Override
                public void onResult(List<LocalMedia> selectList) {
                    Map<String, String> imagePathMap = new ArrayMap<>();
                    Map<String, String> reportImagePath = new HashMap<>();
                    //选择图片 也有针对安卓q的赋值处理
                    int reportDataResult;
                    // Each key is photoPath plus the item's index in the list. indexOf uses equals
                    // and returns the first match, so two equal items share one key and the second
                    // put overwrites the first.
                    for (LocalMedia media : selectList) {
                        // From API 29 on, the path from getAndroidQToPath is used; below that, the
                        // media's plain path.
                        if (Build.VERSION.SDK_INT >= 29) {
                            String path;
                            path = media.getAndroidQToPath();
                            LogUtils.log(LogUtils.E, "PluginLog", new Object[]{"android Q \u56fe\u7247\u5730\u5740:" + path});
                            imagePathMap.put("photoPath" + selectList.indexOf(media), path);
                        } else {
                            String path;
                            path = media.getPath();
                            LogUtils.log(LogUtils.E, "PluginLog", new Object[]{"android Q \u4ee5\u4e0b\u7248\u672c\u56fe\u7247\u5730\u5740:" + path});
                            imagePathMap.put("photoPath" + selectList.indexOf(media), path);
                        }
                    }
                    String originResult = "";
                    // Values are joined with a trailing comma in the ArrayMap's iteration order,
                    // which follows key hashes rather than insertion order. Two paths a and b
                    // become, for example, "a,b,", and the substring below drops the last
                    // character to leave "a,b".
                    for (Map.Entry<String, String> entry : imagePathMap.entrySet()) {
                        originResult += entry.getValue() + ",";
                    }
                    reportDataResult = originResult.length();
                    String reportImagePathResult = originResult.substring(0, reportDataResult - 1);
                    LogUtils.log(LogUtils.E, "PluginLog", new Object[]{"\u56de\u4f20\u7ed9flutter\u56fe\u7247\u5730\u5740:" + reportImagePathResult});
                    reportImagePath.put("reportImagePath", reportImagePathResult);
                    result.success(reportImagePath);
                }

                @Override
                public void onCancel() {
                    result.success(null);
                }
            });
        } else if (call.method.equals("reportUpdateImageOss")) {
            List<String> paths = new ArrayList<>();
            List<String> names = new ArrayList<>();
            Map<String, String> imageUrl = new HashMap<>();
            String domain = "https://image-storage.example";
            // The call arguments replace both lists. names must hold at least as many entries as
            // paths, because each index i reads both lists.
            paths = call.argument("imagePaths");
            names = call.argument("imageNames");
            LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e3e\u62a5\u4e0a\u4f20\u56fe\u7247,\u672c\u5730\u56fe\u7247\u8def\u5f84\uff1a" + paths.size()});
            LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e3e\u62a5\u4e0a\u4f20\u56fe\u7247,\u6bcf\u5f20\u56fe\u7247\u7684\u540d\u5b57\uff1a" + names.size()});
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                String name = names.get(i);
                LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u53c2\u6570 " + "\u56fe\u7247\u540d\u5b57 = " + name + " paths\u5730\u5740 = " + path});
                // Each upload reports only to the log through UploadLogCallback, so no reply waits
                // on it.
                ImageUploader.getInstance().uploadNamedImage(ActivityUtils.getTopActivity(), i, path, name, new UploadLogCallback(this));
            }
            imageUrl.put("ossDomain", domain);
            // This reply is sent right after the uploads are started, before any of them finishes,
            // and it carries only the storage domain.
            result.success(imageUrl);
        } else if (call.method.equals("headAlbum")) {
            // userId is read as a String and later parsed with Integer.valueOf inside the result
            // listener.
            String uid = call.argument("userId");
            PhotoPicker.getInstance().pick(0, 1, new PhotoPicker.PickResultListener() {
                @Override
                public void onResult(List<LocalMedia> selectList) {
                    String path;
                    List<String> paths = new ArrayList<>();
                    //选择图片
                    path = selectImagePath(selectList);
                    LogUtils.log(LogUtils.E, "PluginLog", new Object[]{"\u5934\u50cf\u2014\u76f8\u518c\uff0c\u83b7\u53d6\u5230\u56fe\u7247\u5730\u5740:" + path});
                    // == compares references, so only the literal "" returned by selectImagePath
                    // is caught; it is answered as a cancel.
                    if (path == null || path == "") {
                        result.success(null);
                        return;
                    }
                    paths.add(path);
                    // uploadImagePaths gets a one-item list, so its ImageUploadCallback answers
                    // the Result once with headImagePath.
                    uploadImagePaths(paths, Integer.valueOf(uid), result);
                }

                @Override
                public void onCancel() {
                    result.success(null);
                }
            });
        } else if (call.method.equals("headPhoto")) {
            // Same flow as headAlbum; only the picker's first argument differs.
            String uid = call.argument("userId");
            PhotoPicker.getInstance().pick(1, 1, new PhotoPicker.PickResultListener() {
                @Override
                public void onResult(List<LocalMedia> selectList) {
                    String path;
                    List<String> paths = new ArrayList<>();
                    //选择图片 具体根据压缩模式进行取舍
                    path = selectImagePath(selectList);
                    LogUtils.log(LogUtils.E, "PluginLog", new Object[]{"\u5934\u50cf\u2014\u62cd\u7167\uff0c\u83b7\u53d6\u5230\u56fe\u7247\u5730\u5740:" + path});
                    if (path == null || path == "") {
                        result.success(null);
                        return;
                    }
                    paths.add(path);
                    uploadImagePaths(paths, Integer.valueOf(uid), result);
                }

                @Override
                public void onCancel() {
                    result.success(null);
                }
            });
        } else if (call.method.equals("sitePosition")) {
            // The shared LocationHelper is given the top activity before permissions are
            // requested, and LocationPermissionListener receives that same helper.
            LocationHelper locationHelper = LocationHelper.getInstance();
            locationHelper.activity = ActivityUtils.getTopActivity();
            Permissions permissions = Permissions.build("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_NETWORK_STATE");
            SoulPermission.getInstance().checkAndRequestPermissions(permissions, new LocationPermissionListener(locationHelper));
            // The callback is a single field on a singleton, so a later sitePosition call replaces
            // this one and only the newest Result gets the place map.
            LocationHelper.getInstance().callback = new LocationHelper.LocationCallback() {
                @Override
                public void onResult(ArrayMap<String, Object> locationMap) {
                    // Each value is cast to String, so the location map must hold strings or null
                    // under these keys.
                    String province = (String) locationMap.get("province");
                    String city = (String) locationMap.get("city");
                    String code = (String) locationMap.get("code");
                    Map<String, String> placeInfos = new HashMap<>();
                    placeInfos.put("province", province);
                    placeInfos.put("city", city);
                    placeInfos.put("code", code);
                    result.success(placeInfos);
                }
            };
        } else if (call.method.equals("imagePath")) {
            // Picks one image and returns its local path under imagePath without uploading it.
            PhotoPicker.getInstance().pick(2, 1, new PhotoPicker.PickResultListener() {
                @Override
                public void onResult(List<LocalMedia> selectList) {
                    String path;
                    Map<String, String> imageUrl = new HashMap<>();
                    //选择图片
                    path = selectImagePath(selectList);
                    LogUtils.log(LogUtils.E, "PluginLog", new Object[]{"\u83b7\u53d6\u5230\u56fe\u7247\u5730\u5740:" + path});
                    // No path is answered as a cancel.
                    if (path == null || path == "") {
                        result.success(null);
                        return;
                    }
                    imageUrl.put("imagePath", path);
                    result.success(imageUrl);
                }

                @Override
                public void onCancel() {
                    result.success(null);
                }
            });
        } else if (call.method.equals("AuthenticationUpdateImageOss")) {
            List<String> paths = new ArrayList<>();
            int uid;
            // The argument is unboxed into an int, so the call must carry uid as an integer.
            uid = call.argument("uid");
            paths = call.argument("imagePaths");
            LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u8ba4\u8bc1\u4e0a\u4f20\u56fe\u7247," + "uid:" + uid + " \u672c\u5730\u56fe\u7247\u6570\u91cf\uff1a" + paths.size()});
            Map<String, String> imageUrl = new HashMap<>();
            Map<String, String> failMap = new HashMap<>();
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u53c2\u6570 " + "uid = " + uid + " paths\u5730\u5740 = " + path});
                // All callbacks share imageUrl, failMap and the Result. OssUploadCallback replies
                // only when imageUrl holds three entries, so this branch answers only after three
                // distinct positions finish, by success or by failure. With fewer paths the count
                // never reaches three.
                ImageUploader.getInstance().uploadUserImage(ActivityUtils.getTopActivity(), uid, i, path, new OssUploadCallback(this, imageUrl, result, failMap));
            }
        } else {
            // Any other method name gets notImplemented, which Dart sees as a
            // MissingPluginException.
            result.notImplemented();
        }
    }

    /**
     * Returns the path of the last item in the list, or "" when the list is empty. On API 29 and
     * above, getAndroidQToPath is used whether or not the item is compressed. Below 29, a
     * compressed item gives its compress path and any other item gives its cut path. Example: on
     * API 28, with the first item compressed and the second not, the result is the second item's
     * cut path.
     */
    public final String selectImagePath(List<LocalMedia> selectList) {
        String imagePath;
        String path = "";
        for (LocalMedia media : selectList) {
            if (media.isCompressed()) {
                //是否启用压缩 获取压缩路径
                if (Build.VERSION.SDK_INT >= 29) {
                    path = media.getAndroidQToPath();
                } else {
                    path = media.getCompressPath();
                }
            } else {
                if (Build.VERSION.SDK_INT >= 29) {
                    path = media.getAndroidQToPath();
                } else {
                    path = media.getCutPath();
                }
            }
        }
        imagePath = path;
        return imagePath;
    }

    /**
     * Starts one upload per path with the user id and the path's index. All callbacks share one
     * map and the Result, and each ImageUploadCallback replies when its upload completes, so the
     * callers here pass a single path to get a single reply.
     */
    public void uploadImagePaths(List<String> paths, int uid, final MethodChannel.Result result) {
        Map<String, String> imageUrl = new HashMap<>();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            LogUtils.log(LogUtils.A, "PluginLog", new Object[]{"\u4e0a\u4f20\u56fe\u7247\u53c2\u6570 " + "uid = " + uid + " paths\u5730\u5740 = " + path});
            //上传图片
            ImageUploader.getInstance().uploadUserImage(ActivityUtils.getTopActivity(), uid, i, path, new ImageUploadCallback(this, imageUrl, result));
        }
    }


}
