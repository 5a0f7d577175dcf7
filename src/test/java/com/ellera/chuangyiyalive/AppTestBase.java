package com.ellera.chuangyiyalive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ellera.chuangyiyalive.model.UserManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.im.ImManager;
import app.permission.PermissionGroups;
import common.util.PrefsManager;
import stub.backend.BackendServer;
import stub.flutter.FlutterPages;
import stub.im.ImServer;

/** The app as it starts (CyyLiveApplication from the manifest) with the backend replacement answering. */
public abstract class AppTestBase {
    protected Application app;
    protected BackendServer backend;
    /** The main screen signedIn built, to take it through its lifecycle. */
    protected ActivityController<MainActivity> mainScreen;

    @Before
    public void startBackend() {
        app = RuntimeEnvironment.getApplication();
        backend = BackendServer.start(0);
        System.setProperty("app.api.base", backend.baseUrl());
        FlutterPages.tokens = backend::login;
        ImManager.getInstance().logout();
        ImServer.get().reset();
        UserManager.userManager = null;
        // A WorkManager of this test's application on an in-memory database, running work at once
        // (what work-testing's WorkManagerTestInitHelper does; that artifact is not served here).
        Configuration configuration = new Configuration.Builder()
                .setDefaultProcessName(app.getPackageName()).setExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        shadowOf(app).grantPermissions(PermissionGroups.phoneStoragePermissions);
    }

    @After
    public void stopBackend() {
        FlutterPages.tokens = null;
        System.clearProperty("app.api.base");
        backend.stop();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The activity the given one started, built and shown as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen of a signed-in account, once its two start-up workers are done. */
    protected MainActivity signedIn(String account) throws InterruptedException {
        String token = backend.login(account);
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        String uid = String.valueOf(backend.uid(token));
        await(() -> uid.equals(ImManager.getInstance().getLoginUserId()));
        return main;
    }
}
