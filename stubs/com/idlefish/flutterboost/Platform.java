// Stand-in for FlutterBoost 1.x's com.idlefish.flutterboost.Platform, the app side of the boost setup.
package com.idlefish.flutterboost;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public abstract class Platform {

    public FlutterBoost.BoostLifecycleListener lifecycleListener;

    public abstract Application getApplication();

    /** FlutterBoost.ConfigBuilder.IMMEDIATELY: start the engine at init; otherwise when the first activity is created. */
    public abstract int whenEngineStart();

    /** The Flutter side's request to open a page (a Flutter alias or a native:// route). */
    public abstract void openContainer(Context context, String url, Map<String, Object> urlParams,
                                       int requestCode, Map<String, Object> exts);
}
