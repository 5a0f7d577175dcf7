/*
 * Tests IM login through ImLoginWorker against the in-process IM stub. Both the ImManager
 * singleton and the stub outlive a single test, so setUp logs out, resets the stub and initialises
 * ImManager again with this test's application. logIn builds WorkerParameters by hand and blocks
 * on the worker's future, so each login has finished before the next line runs. The message test
 * logs in the receiver and then the sender, sends a text through a real ChatLayout, and checks the
 * event listener. It then logs the receiver back in and checks its unread count.
 */
package com.ellera.chuangyiyalive.service.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.inputmethod.EditorInfo;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.im.ImManager;
import app.im.callback.ImCallback;
import stub.im.ImServer;
import stub.im.ImSigs;

/** Two accounts log in to IM through the app's login worker and one writes to the other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImLoginWorkerTest {
    private Application app;

    @Before
    public void setUp() {
        ImManager.getInstance().logout();
        ImServer.get().reset();
        app = RuntimeEnvironment.getApplication();
        ImManager.getInstance().init(app);
    }

    /**
     * The worker's input carries the keys uid and imSign.
     */
    private ListenableWorker.Result logIn(String uid, String imSign) throws Exception {
        Data input = new Data.Builder().putString("uid", uid).putString("imSign", imSign).build();
        // The run attempt count is 0. Runnable::run is the background executor, so the worker's
        // work runs on the calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        // get() blocks until the worker's future completes with success or failure.
        return new ImLoginWorker(app, params).startWork().get();
    }

    @Test
    public void aTextFromOneAccountReachesTheOtherAsAnEventAndAnUnreadMessage() throws Exception {
        List<V2TIMMessage> received = new ArrayList<>();
        IMEventListener listener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                received.add(msg);
            }
        };
        TUIKit.addIMEventListener(listener);
        // 1002 logs in first and 1001 last, so the chat below is sent as 1001, which the sender
        // assertion confirms.
        assertEquals(ListenableWorker.Result.success(), logIn("1002", ImSigs.sign("1002")));
        assertEquals(ListenableWorker.Result.success(), logIn("1001", ImSigs.sign("1001")));

        // 1001 writes in the chat view to 1002
        ChatLayout chat = new ChatLayout(app);
        chat.initDefault();
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId("1002");
        chat.setChatInfo(info);
        chat.getInputLayout().getInputText().setText("你好");
        // The send is triggered through the editor's send action, the path the keyboard's send key
        // takes.
        chat.getInputLayout().getInputText().onEditorAction(EditorInfo.IME_ACTION_SEND);
        chat.exitChat();
        TUIKit.removeIMEventListener(listener);

        // Exactly one event arrives, so the text was delivered once.
        assertEquals(1, received.size());
        assertEquals("1001", received.get(0).getSender());
        assertEquals("你好", received.get(0).getTextElem().getText());

        // Logging in again as 1002 makes the receiver the current user, whose unread count is read
        // next.
        assertEquals(ListenableWorker.Result.success(), logIn("1002", ImSigs.sign("1002")));
        Object[] unread = new Object[1];
        // The assertion below reads unread[0] straight after this call, so the callback must
        // already have run. On error the description is stored instead, so a failure shows up as a
        // mismatch that names the error.
        ImManager.getInstance().getUnreadCount(new ImCallback() {
            @Override
            public void onSuccess(Object data) {
                unread[0] = data;
            }

            @Override
            public void onError(int code, String desc) {
                unread[0] = desc;
            }
        });
        assertEquals(1, unread[0]);
    }

    @Test
    public void aSignatureIssuedForAnotherAccountFailsTheLogin() throws Exception {
        // The signature was made for 1002 but presented with uid 1001. The worker must report
        // failure and leave no user logged in.
        assertEquals(ListenableWorker.Result.failure(), logIn("1001", ImSigs.sign("1002")));
        assertNull(ImManager.getInstance().getLoginUserId());
    }
}
