// Stand-in for FlutterBoost 1.x's com.idlefish.flutterboost.containers.BoostFlutterActivity: the container a
// Flutter page opens in. Here an empty Activity; what each page does is in stub.flutter.FlutterPages.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;
import stub.flutter.FlutterPages;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's container, this activity attaches no Flutter view and runs no Dart route.
 * onCreate only makes sure the engine exists, then hands the activity to FlutterPages, which works
 * from the url and params in its intent.
 */
public class BoostFlutterActivity extends Activity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";
    /** The extra under which a closed page hands its result back. */
    public static final String RESULT_KEY = "_flutter_result_";

    public enum BackgroundMode { opaque, transparent }

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(BoostFlutterActivity.class);
    }

    public static class NewEngineIntentBuilder {
        private final Class<? extends BoostFlutterActivity> activityClass;
        public String url = "";
        public Map params = new HashMap();
        public String backgroundMode = BackgroundMode.opaque.name();

        public NewEngineIntentBuilder(Class<? extends BoostFlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(Map params) {
            this.params = params;
            return this;
        }

        public NewEngineIntentBuilder backgroundMode(BackgroundMode mode) {
            this.backgroundMode = mode.name();
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_PARAMS, params == null ? new HashMap() : new HashMap(params));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterBoost.instance().doInitialFlutter();
        FlutterPages.opened(this);
    }

    public String getContainerUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getContainerUrlParams() {
        return (Map<String, Object>) getIntent().getSerializableExtra(EXTRA_PARAMS);
    }

    /** Closes the page; a non-null result goes back to the opener as RESULT_OK under RESULT_KEY. */
    public void finishContainer(Map<String, Object> result) {
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, new HashMap<>(result)));
        }
        finish();
    }
}
