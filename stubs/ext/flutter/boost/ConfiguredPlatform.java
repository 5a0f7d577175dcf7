// Stand-in for FlutterBoost 1.x (renamed here to ext.flutter.boost): the Platform that ConfigBuilder.build() returns.
package ext.flutter.boost;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public class ConfiguredPlatform extends BoostPlatform {

    private final BoostManager.Config config;

    public ConfiguredPlatform(BoostManager.Config config) {
        this.config = config;
        this.engineListener = config.engineListener;
    }

    @Override
    public Application getApplication() {
        return config.application;
    }

    @Override
    public int whenEngineStart() {
        return config.startMode;
    }

    @Override
    public void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode,
                              Map<String, Object> exts) {
        config.router.openContainer(context, url, urlParams, requestCode, exts);
    }
}
