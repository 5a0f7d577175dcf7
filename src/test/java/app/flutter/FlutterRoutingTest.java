package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import app.flutter.access.FlutterAccessServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stub.flutter.FlutterPages;

/** A20: page aliases open the Flutter container with their params; native:// routes reach native code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterRoutingTest {

    @Before
    public void setUp() {
        FlutterBridge.Holder.instance.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aliasesOpenTheContainerAndLogoutRouteAsksForReLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("otherId", 7);
        // native -> Flutter: the report page
        new FlutterAccessServiceImpl().startReportActivity(host, params);
        Intent report = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(BoostFlutterActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("report", report.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        assertEquals(params, report.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS));

        // Flutter -> native: the page's url comes back with its params as a query; the alias still matches
        FlutterPages.openNative(host, "search", params);
        assertEquals("search", shadowOf(host).getNextStartedActivityForResult().intent
                .getStringExtra(BoostFlutterActivity.EXTRA_URL));

        List<Object> reLogin = new ArrayList<>();
        LiveDataBus.Holder.INSTANCE.with("operate_re_login_interaction").observeForever(reLogin::add);
        Map<String, Object> logout = new HashMap<>();
        logout.put("nativeLogout", true);
        FlutterPages.openNative(host, "native://logout", logout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reLogin.size());
        assertEquals(true, reLogin.get(0));
    }

    @Test
    public void personalInfoEditPageHandsItsResultToTheFragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResultFragment fragment = new ResultFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "me").commitNow();
        Map<String, Object> params = new HashMap<>();
        params.put("iconUrl", "https://image-storage.example/a.png");
        params.put("nickname", "阿月");
        new FlutterAccessServiceImpl().startPersonalInfoEditActivity(fragment, host, params, 120);

        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        BoostFlutterActivity page = Robolectric.buildActivity(BoostFlutterActivity.class, open).setup().get();
        ShadowActivity closed = shadowOf(page);
        assertTrue(page.isFinishing());
        shadowOf(host).receiveResult(open, closed.getResultCode(), closed.getResultIntent());

        assertEquals(120, fragment.requestCode);
        Map<?, ?> result = (Map<?, ?>) fragment.data.getSerializableExtra(BoostFlutterActivity.RESULT_KEY);
        assertEquals("阿月", result.get("userName"));
        assertEquals("https://image-storage.example/a.png", result.get("userIconUrl"));
    }

    @Test
    public void unknownPageOrBadRouteParamsOpenNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(app.router.RouteDispatcher.openPageByUrl(host, "nowhere", new HashMap<>()));
        // a missing flag fails unboxing: false, nothing posted
        assertFalse(app.router.RouteDispatcher.openPageByUrl(host, "native://logout", new HashMap<>()));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    public static class ResultFragment extends Fragment {
        int requestCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }
    }
}
