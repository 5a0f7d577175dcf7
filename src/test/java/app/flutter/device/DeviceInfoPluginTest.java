/*
 * Drives the device-info method channel the way a Flutter page would. Each call is sent through
 * the engine's Dart executor, the main looper is idled, and whichever Result callback fired is
 * recorded. Uploads go to a temporary folder under a fixed base URL, both set through system
 * properties, and the location call answers only when its permissions are granted.
 */
package app.flutter.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import app.flutter.FlutterBridge;
import com.idlefish.flutterboost.FlutterBoost;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Flutter pages' native services, on the engine's device-info channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoPluginTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private Activity host;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Uploaded files land in this temporary folder, and their URLs begin with the base below,
        // so the tests can check URL prefixes.
        System.setProperty("stub.cos.dir", dir.newFolder("cos").getPath());
        System.setProperty("stub.cos.base", "https://image-storage.example/");
        FlutterBridge.Holder.instance.initialize(app);
        // the engine starts with the first activity, and the plugin is added to it then
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void answersDeviceInfoLocationAndUploads() throws Exception {
        Map<?, ?> info = (Map<?, ?>) call("deviceInfo", null);
        // The device info map carries the host activity's package name.
        assertEquals(host.getPackageName(), info.get("appPackageName"));

        // Location answers only once these permissions are granted; the last test sends the same
        // call without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        Map<?, ?> place = (Map<?, ?>) call("sitePosition", null);
        assertEquals("深圳市", place.get("city"));
        assertEquals("广东省", place.get("province"));
        assertEquals("0", place.get("code"));

        Map<String, Object> args = new HashMap<>();
        args.put("uid", 9);
        args.put("imagePaths", Arrays.asList(image("a"), image("b"), image("c")));
        Map<?, ?> urls = (Map<?, ?>) call("AuthenticationUpdateImageOss", args);
        // Three paths give three URLs keyed ossImageUrl_0 to ossImageUrl_2 by index. The last one
        // lies under image/9/, where 9 is the uid from the args.
        assertEquals(3, urls.size());
        assertTrue(((String) urls.get("ossImageUrl_2")).startsWith("https://image-storage.example/image/9/"));
    }

    @Test
    public void authenticationUploadsAnswerWhenTheLastOneFails() throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("uid", 9);
        // The third path names a file that was never written.
        args.put("imagePaths", Arrays.asList(image("a"), image("b"), dir.getRoot() + "/gone.png"));
        Map<?, ?> urls = (Map<?, ?>) call("AuthenticationUpdateImageOss", args);
        assertTrue(((String) urls.get("ossImageUrl_1")).startsWith("https://image-storage.example/image/9/"));
        // A failed upload still answers, with an empty string under its index, while the earlier
        // uploads keep their URLs.
        assertEquals("", urls.get("ossImageUrl_2"));
    }

    @Test
    public void headAlbumUploadsThePickedPhoto() throws Exception {
        Map<String, Object> args = Collections.singletonMap("userId", "9");
        Object[] answer = new Object[1];
        // No answer comes yet; the call opens the picker and waits for its result.
        send("headAlbum", args, answer);
        // the user picks one image in PictureSelector's gallery
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(image("head"));
        // Feeds the pick into the picker's static result listener, which the headAlbum call must
        // already have set.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(Looper.getMainLooper()).idle();
        // The path of the uploaded head image ends in "_head.png".
        assertTrue(((String) ((Map<?, ?>) answer[0]).get("headImagePath")).endsWith("_head.png"));
    }

    @Test
    public void locationWithoutPermissionIsNotStartedAndUnknownMethodsAreNotImplemented() {
        Object[] answer = new Object[1];
        // Without the location permissions no Result callback fires, so the slot stays null.
        send("sitePosition", null, answer);
        assertEquals(null, answer[0]);
        // The same slot is reused here, and an unknown method answers with the notImplemented
        // marker.
        send("battery", null, answer);
        assertEquals("notImplemented", answer[0]);
    }

    /**
     * Writes a three-byte file in the temporary folder and returns its path, which is enough for
     * the file to exist.
     */
    private String image(String name) throws Exception {
        File file = dir.newFile(name + ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getPath();
    }

    /**
     * Sends one call and returns whatever the Result received, or null if nothing answered.
     */
    private Object call(String method, Object args) {
        Object[] answer = new Object[1];
        send(method, args, answer);
        return answer[0];
    }

    private void send(String method, Object args, Object[] answer) {
        // Sends on the plugin's channel name. Success stores the result, error stores its code,
        // and notImplemented stores the marker string.
        FlutterBoost.instance().engineProvider().getDartExecutor().send("com.chuangyiyalive.flutter.deviceinfo.plugin",
                new MethodCall(method, args), new MethodChannel.Result() {
                    @Override public void success(Object result) { answer[0] = result; }
                    @Override public void error(String code, String message, Object details) { answer[0] = code; }
                    @Override public void notImplemented() { answer[0] = "notImplemented"; }
                });
        // Idles the main looper so that replies posted to it arrive before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
