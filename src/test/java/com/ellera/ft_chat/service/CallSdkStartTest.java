package com.ellera.ft_chat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import lib.core.call.manager.CallSdkManager;

/**
 * C10: the licence call at start keeps the app's context for the call SDK (the licence values stay
 * placeholders and unlock nothing). C9: after IM login initTRTCCloud starts the incoming-call
 * service and its keep-alive job; stopCallService stops both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallSdkStartTest {
    @Test
    public void licenceAtStartThenTheCallServiceRunsUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        ChatServiceImpl chat = new ChatServiceImpl();
        chat.initLicence(app);
        assertSame(app, CallSdkManager.getInstance().context);

        chat.initTRTCCloud();
        ShadowApplication shadow = org.robolectric.Shadows.shadowOf(app);
        assertEquals(CallService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        assertEquals(VideoCallJobService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());

        chat.stopCallService(app);
        Intent stopped = shadow.getNextStoppedService();
        assertEquals(CallService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(VideoCallJobService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
    }
}
