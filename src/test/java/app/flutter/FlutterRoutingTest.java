/*
 * Covers Flutter page routing under Robolectric. Opening a page by its alias starts the Flutter
 * container for a result, with the alias and the params as extras. An unknown alias, or a native
 * route without its params, returns false and starts nothing.
 */
package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.flutter.FlutterPages;

/** Page aliases open the Flutter container with their params; native:// routes reach native code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterRoutingTest {

    @Before
    public void setUp() {
        // Each test starts from a bridge initialized with the application.
        FlutterBridge.Holder.instance.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aFlutterPageOpensAnotherByItsAliasWithItsParams() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("otherId", 7);
        // the page's url comes back with its params as a query; the alias still matches
        FlutterPages.openNative(host, "search", params);
        // The container is started for a result, so the test reads the next intent that was
        // started for a result.
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("search", search.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        // The params map, holding otherId 7, must arrive intact as the serializable extra.
        assertEquals(params, search.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS));
    }

    @Test
    public void unknownPageOrBadRouteParamsOpenNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(app.router.RouteDispatcher.openPageByUrl(host, "nowhere", new HashMap<>()));
        // a missing flag fails unboxing: false, nothing posted
        assertFalse(app.router.RouteDispatcher.openPageByUrl(host, "native://logout", new HashMap<>()));
        // Neither failed route may have started any activity.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
