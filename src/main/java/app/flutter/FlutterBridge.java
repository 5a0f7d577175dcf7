package app.flutter;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.qw.soul.permission.SoulPermission;

import app.flutter.device.DeviceInfoPlugin;
import app.router.RouteDispatcher;

import common.link.UrlBuilder;
import common.util.TimeFormatUtils;

import ext.flutter.boost.BoostManager;
import ext.flutter.boost.BoostPlatform;
import ext.flutter.boost.ConfiguredPlatform;
import ext.flutter.boost.router.NativeRouter;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Singleton via the Holder class: the JVM initialises Holder on first access, giving lazy,
 * thread-safe creation without locks.
 */
public class FlutterBridge {

    // region field

    public BoostPlatform boostEngine;

    public NativeRouter urlHandler;

    public BoostManager.EngineListener channelHandler;

    // endregion

    public static class Holder {
        public static final FlutterBridge instance = new FlutterBridge();
    }

    private FlutterBridge() {
    }

    /**
     * Order matters: urlHandler and channelHandler must exist before the config is built, and
     * setup must run last with the fully configured platform.
     */
    public void initialize(Application app) {
        SoulPermission.init(app);

        // urlHandler call
        urlHandler = new NativeRouter() {
            @Override
            public void openContainer(Context context,
                          String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts) {
                // Query parameters are merged back into the URL; RouteDispatcher later splits on
                // "?" to recover the page name.
                String assembleUrl = UrlBuilder.assembleUrl(url, urlParams);
                String log = "FlutterBoost openContainer  接收到Flutter传递的 assembleUrl:" + assembleUrl;
                TimeFormatUtils.prepare();

                // 收到路由信息后打开相应页面
                RouteDispatcher.openPageByUrl(context, assembleUrl, urlParams);
            }
        };

        // channelHandler  call
        channelHandler = new BoostManager.EngineListener() {
            @Override
            public void onEngineCreated() {
                TimeFormatUtils.prepare();
                BoostManager.getInstance().engine.getPlugins().add(new DeviceInfoPlugin());
                // The channel can only be registered once the engine exists, so this waits for the
                // engine-created callback rather than running during initialize.
                new MethodChannel(BoostManager.getInstance().engine.getDartExecutor(), "flutter_native_channel")
                        .setMethodCallHandler((call, result) -> {
                            // Only getPlatformVersion is answered; every other method reports
                            // notImplemented to the Dart side.
                            if (call.method.equals("getPlatformVersion")) {
                                result.success(android.os.Build.VERSION.RELEASE);
                            } else {
                                result.notImplemented();
                            }
                        });
            }
        };
        BoostManager.Config config = new BoostManager.Config(app, urlHandler);
        config.debug = true;
        config.startMode = 1;
        config.renderMode = FlutterView.RenderMode.texture;
        config.engineListener = channelHandler;
        boostEngine = new ConfiguredPlatform(config);
        // The listener is set on both config and platform, so either holder can deliver the
        // engine-created event.
        boostEngine.engineListener = config.engineListener;
        BoostManager.getInstance().setup(boostEngine);
    }
}
