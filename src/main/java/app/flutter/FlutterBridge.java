/*
 * Sets up FlutterBoost for the app. After initializing SoulPermission, it builds a router that
 * forwards Flutter page requests to RouteDispatcher, and a lifecycle listener that adds a
 * device-info plugin and a method channel once the engine exists. Both are passed into the config
 * before FlutterBoost is initialized. A single instance is held by the nested Holder class.
 */
package app.flutter;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.Platform;
import com.idlefish.flutterboost.Utils;
import com.idlefish.flutterboost.interfaces.INativeRouter;
import com.qw.soul.permission.SoulPermission;

import app.flutter.device.DeviceInfoPlugin;
import app.router.RouteDispatcher;

import common.util.TimeFormatUtils;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class FlutterBridge {

    // region field

    public Platform platform;

    public INativeRouter urlHandler;

    public FlutterBoost.BoostLifecycleListener channelHandler;

    // endregion

    public static class Holder {
        /**
         * Created by class initialization the first time Holder is used, so exactly one instance
         * exists without explicit locking.
         */
        public static final FlutterBridge instance = new FlutterBridge();
    }

    private FlutterBridge() {
    }

    /**
     * Order matters: urlHandler and channelHandler must exist before the config is built, and
     * init must run last with the fully configured platform.
     */
    public void initialize(Application app) {
        SoulPermission.init(app);

        // urlHandler call
        urlHandler = new INativeRouter() {
            @Override
            public void openContainer(Context context,
                          String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts) {
                // The URL given to RouteDispatcher is built from url and urlParams;
                // RouteDispatcher cuts it at '?' for the alias lookup and also reads urlParams
                // directly.
                String assembleUrl = Utils.assembleUrl(url, urlParams);
                String log = "FlutterBoost openContainer  接收到Flutter传递的 assembleUrl:" + assembleUrl;
                TimeFormatUtils.prepare();

                // 收到路由信息后打开相应页面
                RouteDispatcher.openPageByUrl(context, assembleUrl, urlParams);
            }
        };

        // channelHandler  call
        channelHandler = new FlutterBoost.BoostLifecycleListener() {
            @Override
            public void onEngineCreated() {
                TimeFormatUtils.prepare();
                FlutterBoost.instance().engineProvider().getPlugins().add(new DeviceInfoPlugin());
                new MethodChannel(FlutterBoost.instance().engineProvider().getDartExecutor(), "flutter_native_channel")
                        .setMethodCallHandler((call, result) -> {
                            // Only getPlatformVersion is answered, with the Android release
                            // string; any other method name on flutter_native_channel gets
                            // notImplemented.
                            if (call.method.equals("getPlatformVersion")) {
                                result.success(android.os.Build.VERSION.RELEASE);
                            } else {
                                result.notImplemented();
                            }
                        });
            }
        };
        FlutterBoost.ConfigBuilder config = new FlutterBoost.ConfigBuilder(app, urlHandler);
        config.isDebug(true);
        // The engine starts when any activity is created and renders through a texture.
        config.whenEngineStart(FlutterBoost.ConfigBuilder.ANY_ACTIVITY_CREATED);
        config.renderMode(FlutterView.RenderMode.texture);
        config.lifecycleListener(channelHandler);
        platform = config.build();
        FlutterBoost.instance().init(platform);
    }
}
