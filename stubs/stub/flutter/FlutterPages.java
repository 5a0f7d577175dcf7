// Stands in for the app's Flutter (Dart) pages, which came without their Dart code: what each page does once its
// BoostFlutterActivity container opens, and the Flutter side's way to call native code (FlutterBoost openPage).
package stub.flutter;

import android.content.Context;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.util.HashMap;
import java.util.Map;

public final class FlutterPages {

    /** Where the login page gets a token for an account. */
    public interface TokenSource {
        String login(String account);
    }

    /**
     * The login page's token source: the start and the tests set it to the backend replacement,
     * {@code FlutterPages.tokens = server::login}. Unset, the login page stays open and signs nobody in.
     */
    public static TokenSource tokens;

    /** The named account the login page signs in. */
    public static String account = "user1";

    private FlutterPages() {
    }

    public static void opened(BoostFlutterActivity page) {
        Map<String, Object> params = page.getContainerUrlParams();
        switch (page.getContainerUrl()) {
            case "login":
                if (tokens == null) {
                    return;
                }
                Map<String, Object> session = new HashMap<>();
                session.put("token", tokens.login(account));
                session.put("refreshToken", "");
                openNative(page, "native://homePage", session);
                page.finishContainer(null);
                break;
            case "personalInfoEdit":
                Map<String, Object> result = new HashMap<>();
                result.put("userIconUrl", params.get("iconUrl"));
                result.put("userName", params.get("nickname"));
                page.finishContainer(result);
                break;
            default:
                // search, video, report, blackList, giftRecord, videoCallRecord, applyAnchor, payRecord:
                // an empty page until the user goes back.
                break;
        }
    }

    /**
     * A Flutter page opening a route (a page alias or native://userDetailsPage, homePage, agreementWebViewPage,
     * logout): FlutterBoost hands it to the app's INativeRouter.
     */
    public static void openNative(Context context, String url, Map<String, Object> params) {
        FlutterBoost.instance().platform().openContainer(context, url, params, 0, null);
    }
}
