/*
 * Checks the app's shared OkHttp client against a local JDK HTTP server that records each request
 * it receives. Each test starts the server on a free port and points the "app.api.base" system
 * property at it. It then sends requests addressed to another host, so the asserts pass only if
 * the client sends them to that base instead. The first test reads back the path, query and
 * deviceId header, and the second drives a cookie sequence through Set-Cookie replies. tearDown
 * clears the property and stops the server so no later test reaches a closed port.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A request through the app's one client reaches the base URL's server with its deviceId header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientHolderTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("app.api.base");
        if (server != null) server.stop(0);
    }

    @Test
    public void requestGoesToBaseUrlKeepingPathAndQueryWithDeviceId() throws Exception {
        AtomicReference<String> deviceId = new AtomicReference<>();
        AtomicReference<String> target = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back from getAddress once the
        // server runs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            deviceId.set(exchange.getRequestHeaders().getFirst("deviceId"));
            target.set(exchange.getRequestURI().toString());
            byte[] body = "{\"success\":true}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set only after start so the real port is known; the request below still names a
        // different host.
        System.setProperty("app.api.base", "http://127.0.0.1:" + server.getAddress().getPort());

        Request request = new Request.Builder().url("https://api.example/user/detail?uid=7").build();
        try (Response response = HttpClientHolder.client.newCall(request).execute()) {
            assertEquals(200, response.code());
            assertEquals("{\"success\":true}", response.body().string());
        }
        // Only the host may change: the server must see the same path and query.
        assertEquals("/user/detail?uid=7", target.get());
        assertFalse(deviceId.get().isEmpty());
        // The header must equal what DeviceUtils computes for the same arguments, not merely be
        // present.
        assertEquals(DeviceUtils.getUniqueDeviceId("", true), deviceId.get());
    }

    @Test
    public void cookieSetAgainReplacesTheOldOneAndAnExpiredOneIsNotSent() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            sent.set(exchange.getRequestHeaders().getFirst("Cookie"));
            // The server echoes the query string as Set-Cookie, so each URL's query is the cookie
            // the client is told to store.
            String set = exchange.getRequestURI().getQuery();
            if (set != null) exchange.getResponseHeaders().add("Set-Cookie", set);
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("app.api.base", "http://127.0.0.1:" + server.getAddress().getPort());

        call("https://api.example/login?sid=1");
        call("https://api.example/login?sid=2");
        call("https://api.example/user/detail");
        // After sid=1 and then sid=2 for the same name, the third call must carry only "sid=2",
        // showing that the second replaced the first.
        assertEquals("sid=2", sent.get());
        call("https://api.example/logout?sid=;Max-Age=0");
        call("https://api.example/user/detail");
        // The logout call still sends sid=2, but its Max-Age=0 reply expires the cookie. The next
        // request then sends no Cookie header, and getFirst returns null.
        assertEquals(null, sent.get());
    }

    private void call(String url) throws Exception {
        // Closes the response so its connection is released; the body is never read.
        HttpClientHolder.client.newCall(new Request.Builder().url(url).build()).execute().close();
    }
}
