package com.ellera.ft_chat.service;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.core.call.manager.CallSdkManager;

/**
 * The licence call at the app's start keeps the app's context for the call SDK (the licence
 * values stay placeholders and unlock nothing). VideoCallTest has the call service that IM login starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CallSdkStartTest {
    @Test
    public void theAppsStartHandsItsContextToTheCallSdk() {
        assertSame(RuntimeEnvironment.getApplication(), CallSdkManager.getInstance().context);
    }
}
