/*
 * Opens each agreement page from its entry point and checks where it lands. AppTestBase supplies
 * the running app and the backend. It also supplies next, which takes the intent the entry
 * activity just started, checks its class and builds that activity. assertPage then reads the URL
 * the page's WebView last loaded and the text of its title view. The wallet test signs a user in
 * first, because its pay record button passes the user id on to the Flutter page.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellera.chuangyiyalive.AppTestBase;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.me.AboutAppActivity;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;
import com.ellera.ft_splash.view.splash.SplashActivity;
import com.ellera.lib_webview.view.PrivacyActivity;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import common.util.PrefsManager;

/** The agreement pages from the splash, about and the wallet (with the wallet's pay record). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyEntryPointsTest extends AppTestBase {

    private void assertPage(Activity from, String url, String title) {
        // Fails when the entry point started a different activity or none at all.
        PrivacyActivity page = next(from, PrivacyActivity.class);
        // Robolectric's WebView shadow records the URL given to loadUrl without fetching it.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wb_browse)).getLastLoadedUrl());
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
        page.finish();
    }

    @Test
    public void splashAgreementDialogsPrivacyLink() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = splash.userAgreementDialog.contentText;
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The dialog text holds clickable spans; the second one is expected to open the privacy
        // page.
        links[1].onClick(content);
        assertPage(splash, "https://www.app-vendor.example/yinsixieyi/yinsixieyi.html", splash.getString(R.string.privacy_title));
        splash.finish();
    }

    @Test
    public void aboutsUserAgreementRow() {
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        about.binding.userAgreementLayout.performClick();
        assertPage(about, "https://www.company.example/yonghushiyongxieyi/yonghushiyongxieyi.html",
                about.getString(R.string.user_agreement));
        about.finish();
    }

    @Test
    public void walletsPayRecordAndRechargeAgreement() throws Exception {
        // The token is stored before refresh so UserManager can load the user. await polls up to
        // 100 times, 50 ms apart, idling the main looper before it fails.
        PrefsManager.getInstance().editor.putString("Token", backend.login("user1")).commit();
        UserManager.getInstance().refresh(app);
        await(() -> UserManager.getInstance().getUser() != null);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();

        wallet.binding.detailsButton.performClick();
        // The pay record is started for a result, so it is read from that record rather than from
        // getNextStartedActivity.
        Intent record = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals("payRecord", record.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        // getUserId returns an int that boxes to Integer, so the map's uid must be an Integer of
        // the same value for equals to hold.
        assertEquals(UserManager.getInstance().getUserId(),
                ((Map<?, ?>) record.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS)).get("uid"));

        wallet.binding.protocolText.performClick();
        // The recharge agreement must open the same page type with its own URL and the wallet's
        // title string.
        assertPage(wallet, "https://www.live-app.example/chongzhixieyi/chongzhixieyi.html", wallet.getString(R.string.rechage_protocol));
        wallet.finish();
    }
}
