/*
 * Sends the sign-in request through the app's own client and checks that the JSON answer parses
 * into BaseUserModel. The server runs in process, and its base URL is given to the app as the
 * app.api.base system property. The callback stores whatever arrives, and the test polls for it
 * while idling the main looper. The parsed token's uid must match the parsed user's uid.
 */
package com.ellera.lib_base.ft_login.model.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import app.net.callback.Callback;
import app.network.ApiClient;
import app.request.ApiCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

/** The sign-in reply (authVO and user) parses into the ft_login models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseUserModelTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        backend = BackendServer.start(0);
        // The request below names another host, but its answer is checked against this backend
        // through app.api.base.
        System.setProperty("app.api.base", backend.baseUrl());
    }

    @After
    public void tearDown() {
        // Cleared so the property does not reach later tests.
        System.clearProperty("app.api.base");
        backend.stop();
    }

    @Test
    public void signInReplyCarriesTheTokenAndTheUser() throws Exception {
        // The callback stores either the success or the failure payload, so the wait ends on both.
        Object[] body = new Object[1];
        ApiClient.post("https://api.example/api/user/login", "{\"account\":\"user1\"}", null,
                new ApiCallback(RuntimeEnvironment.getApplication(), new Callback() {
                    @Override public void onSuccess(Object object) { body[0] = object; }
                    @Override public void onFailure(Object object) { body[0] = object; }
                }), null);
        // Polls for up to about 5 s, idling the main looper so the callback runs.
        for (int i = 0; i < 100 && body[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BaseUserModel reply = new Gson().fromJson((String) body[0], BaseUserModel.class);
        assertEquals("CY200", reply.code);
        // The backend maps the returned token back to a uid, which must equal the user's uid in
        // the same reply.
        assertEquals(reply.data.user.uid, backend.uid(reply.data.authVO.token));
        assertEquals("小鹿", reply.data.user.nickname);
    }
}
