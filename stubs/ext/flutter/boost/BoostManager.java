// Stand-in for FlutterBoost 1.x (renamed here to ext.flutter.boost): FlutterBoost itself, with its ConfigBuilder
// (Config) and BoostLifecycleListener (EngineListener). It holds one plain engine stand-in, no Dart VM.
package ext.flutter.boost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ext.flutter.boost.router.NativeRouter;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

public class BoostManager {

    private static final BoostManager INSTANCE = new BoostManager();

    public FlutterEngine engine;
    private BoostPlatform platform;

    public static BoostManager getInstance() {
        return INSTANCE;
    }

    public BoostPlatform platform() {
        return platform;
    }

    public void setup(BoostPlatform platform) {
        this.platform = platform;
        engine = null;
        if (platform.whenEngineStart() == 0) {
            startEngine();
            return;
        }
        platform.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                startEngine();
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
    public void startEngine() {
        if (engine != null || platform == null) {
            return;
        }
        engine = new FlutterEngine();
        if (platform.engineListener != null) {
            platform.engineListener.onEngineCreated();
        }
    }

    public interface EngineListener {
        void onEngineCreated();
    }

    public static class Config {
        public final Application application;
        public final NativeRouter router;
        public boolean debug;
        public int startMode;
        public FlutterView.RenderMode renderMode;
        public EngineListener engineListener;

        public Config(Application application, NativeRouter router) {
            this.application = application;
            this.router = router;
        }
    }
}
