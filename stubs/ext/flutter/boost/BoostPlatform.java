// Stand-in for FlutterBoost 1.x (renamed here to ext.flutter.boost): Platform, the app side of the boost setup.
package ext.flutter.boost;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public abstract class BoostPlatform {

    public BoostManager.EngineListener engineListener;

    public abstract Application getApplication();

    /** 0: start the engine at setup; otherwise when the first activity is created. */
    public abstract int whenEngineStart();

    /** The Flutter side's request to open a page (a Flutter alias or a native:// route). */
    public abstract void openContainer(Context context, String url, Map<String, Object> urlParams,
                                       int requestCode, Map<String, Object> exts);
}
