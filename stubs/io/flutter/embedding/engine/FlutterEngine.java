// Stand-in for the Flutter engine's io.flutter.embedding.engine.FlutterEngine: no Dart VM, only the messenger
// and the plugin registry.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins = new Plugins();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    /** The engine's plugin registry (PluginRegistry): adding a plugin attaches it to this engine. */
    public class Plugins {
        public void add(FlutterPlugin plugin) {
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(FlutterEngine.this));
        }
    }
}
