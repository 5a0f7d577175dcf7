// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterView: only its RenderMode, which the app's Boost config names.
package io.flutter.embedding.android;

public class FlutterView {

    public enum RenderMode { surface, texture, image }
}
