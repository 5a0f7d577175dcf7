// Stand-in for FlutterBoost 1.x's com.idlefish.flutterboost.FlutterBoost, with its ConfigBuilder and
// BoostLifecycleListener. It holds one plain engine stand-in, no Dart VM.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

/**
 * init stores the Platform and creates the engine either at once or from each later activity
 * creation. doInitialFlutter keeps the first engine it makes until init runs again and clears it.
 */
public class FlutterBoost {

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterEngine engine;
    private Platform platform;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public Platform platform() {
        return platform;
    }

    public FlutterEngine engineProvider() {
        return engine;
    }

    public void init(Platform platform) {
        this.platform = platform;
        engine = null;
        if (platform.whenEngineStart() == ConfigBuilder.IMMEDIATELY) {
            doInitialFlutter();
            return;
        }
        platform.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                doInitialFlutter();
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Creates the engine once and tells the platform's listener. */
    public void doInitialFlutter() {
        if (engine != null || platform == null) {
            return;
        }
        // Only an engine object is made, unlike the library: no Dart code starts and no plugins
        // register, and onEngineCreated is the one listener call.
        engine = new FlutterEngine();
        if (platform.lifecycleListener != null) {
            platform.lifecycleListener.onEngineCreated();
        }
    }

    public interface BoostLifecycleListener {
        void onEngineCreated();
    }

    public static class ConfigBuilder {
        /** Start the engine at init. */
        public static int IMMEDIATELY = 0;
        /** Start the engine when the first activity is created. */
        public static int ANY_ACTIVITY_CREATED = 1;

        private final Application application;
        private final INativeRouter router;
        /**
         * This flag and renderMode are stored but read by nothing in this stub, so neither changes
         * any behavior.
         */
        private boolean isDebug;
        private int whenEngineStart = ANY_ACTIVITY_CREATED;
        private FlutterView.RenderMode renderMode = FlutterView.RenderMode.texture;
        private BoostLifecycleListener lifecycleListener;

        public ConfigBuilder(Application application, INativeRouter router) {
            this.application = application;
            this.router = router;
        }

        public ConfigBuilder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public ConfigBuilder whenEngineStart(int whenEngineStart) {
            this.whenEngineStart = whenEngineStart;
            return this;
        }

        public ConfigBuilder renderMode(FlutterView.RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public ConfigBuilder lifecycleListener(BoostLifecycleListener lifecycleListener) {
            this.lifecycleListener = lifecycleListener;
            return this;
        }

        /** The Platform of these settings; a page the Flutter side opens goes to the router. */
        public Platform build() {
            Platform platform = new Platform() {
                @Override
                public Application getApplication() {
                    return application;
                }

                @Override
                public int whenEngineStart() {
                    return whenEngineStart;
                }

                @Override
                public void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode,
                                          Map<String, Object> exts) {
                    router.openContainer(context, url, urlParams, requestCode, exts);
                }
            };
            platform.lifecycleListener = lifecycleListener;
            return platform;
        }
    }
}
