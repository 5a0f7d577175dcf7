// Stand-in for FlutterBoost 1.x (renamed here to ext.flutter.boost): INativeRouter, the app's handler for pages
// the Flutter side asks native code to open.
package ext.flutter.boost.router;

import android.content.Context;

import java.util.Map;

public interface NativeRouter {

    void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode,
                       Map<String, Object> exts);
}
