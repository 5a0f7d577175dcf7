/*
 * Opens the agreement page through the WebView service and checks both of its load states. A local
 * JDK HTTP server answers only "/privacy.html"; any other path matches no context and gets a 404.
 * Robolectric's WebView never fetches, so load fetches the URL itself. It then feeds the page's
 * WebViewClient the callbacks a real WebView would send: an HTTP error for a status of 400 or
 * more, then onPageFinished. The asserts read which of the page's content and error views is
 * visible after each load.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_webview.view.PrivacyActivity;
import com.sun.net.httpserver.HttpServer;

import app.webview.service.WebViewServiceImpl;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The agreement page opens with the caller's url and title; a failed load shows the error view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyPageTest {

    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 picks a free port, and base records it for every URL below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/privacy.html", ex -> {
            byte[] body = "<html><body>隐私政策</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void privacyPageShowsTheUrlAndTitleAndAFailedLoadShowsTheErrorView() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // every caller passes (context, url, title)
        new WebViewServiceImpl().startPrivacyActivity(caller, base + "/privacy.html", "隐私政策");
        // Builds the page from the exact intent the service started, so its extras reach the page
        // as they would in the app.
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.wb_browse);
        // Only the requested URL is recorded here; the visibility checks rely on the simulated
        // loads below.
        assertEquals(base + "/privacy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title)).getText().toString());

        // A 200 response must leave the content visible and the error view gone.
        load(web, base + "/privacy.html");
        assertEquals(View.VISIBLE, page.contentView.getVisibility());
        assertEquals(View.GONE, page.errorView.getVisibility());

        // No context matches this path, so the server replies 404 and load reports an HTTP error
        // before onPageFinished. The page must keep the error view shown after that final
        // callback.
        load(web, base + "/missing.html");
        assertEquals(View.GONE, page.contentView.getVisibility());
        assertEquals(View.VISIBLE, page.errorView.getVisibility());
    }

    /** Plays the WebView's part: fetches the main frame and reports it to the page's WebViewClient. */
    private static void load(WebView web, String url) throws Exception {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Asking for the response code performs the GET; only the status is used.
        int status = ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
        if (status >= 400) {
            client.onReceivedHttpError(web, mainFrame(url), new WebResourceResponse("text/html", "utf-8",
                    status, "error", Collections.emptyMap(), null));
        }
        // Also called after an error, in the order a WebView reports the two callbacks.
        client.onPageFinished(web, url);
    }

    private static WebResourceRequest mainFrame(String url) {
        // isForMainFrame is true because the failed fetch is the page itself; the other getters
        // give fixed values for a plain GET.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
