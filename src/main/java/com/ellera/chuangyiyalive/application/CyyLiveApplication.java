/*
 * Prepares process-wide services when the application process starts. attachBaseContext installs
 * MultiDex before onCreate runs. onCreate then publishes the static instance and sets up utility,
 * preference, routing, Bluetooth, database, messaging, chat, video-player, notification and
 * startup singletons one after another, in a fixed order. Route groups from two root tables are
 * gathered into one map and registered with ARouter only after ARouter.init. The class also gives
 * WorkManager its configuration.
 */
package com.ellera.chuangyiyalive.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.blankj.utilcode.util.Utils;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;
import com.ellera.lib_common_ui.R;
import com.clj.fastble.BleManager;

import common.util.PrefsManager;
import app.flutter.FlutterBridge;
import app.im.ImManager;
import app.im.VideoPlayerConfig;
import app.dialog.NotificationHelper;
import app.base.startup.SdkInitializer;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

public class CyyLiveApplication extends Application implements Configuration.Provider {
    /**
     * Holds the running Application; it is null until onCreate assigns it.
     */
    public static CyyLiveApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be installed here, before onCreate, so classes stored in them
        // can load once initialisation starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any of the initialisers below run, so it is already non-null while they
        // execute.
        instance = this;
        Utils.init(this);
        FlutterBridge.Holder.instance.initialize(this);
        PrefsManager.getInstance().init(this);

        ARouter.init(this);
        // The route tables' groups, registered as ARouter's build plugin would.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        // Each group class is created by reflection and added to the router; if two roots use the
        // same group key, only the class stored last in the HashMap is registered.
        for (Class<? extends IRouteGroup> group : groups.values()) {
            try {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            } catch (Exception e) {
                // A group that cannot be instantiated stops application start-up instead of
                // leaving routes missing without notice.
                throw new IllegalStateException(e);
            }
        }


        BleManager.getInstance().init(this);
        // init(this) must come before this configuration chain on the same singleton.
        BleManager.getInstance()
                .enableLog(true)//开启日志
                .setReConnectCount(1, 5000)//重连次数和间隔
                .setSplitWriteNum(20)//分包每次写入字节数
                .setConnectOverTime(10000)//超时时间
                .setOperateTimeout(5000);//设置蓝牙操作超时时间


        LitePal.initialize(this);
        ImManager.getInstance().init(this);
        ChatImpl.getInstance().initLicence(this);
        VideoPlayerConfig.Holder.instance.initVideoPlayer(this);

        NotificationHelper notificationHelper = NotificationHelper.getInstance();
        // Both fields are assigned before createNotificationChannel, which reads
        // notificationManager from the helper.
        notificationHelper.context =this;
        notificationHelper.notificationManager=
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26); older devices post without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.text_im_message);
            // Channel id "message" with high importance; its visible name comes from the shared UI
            // library's string resource.
            createNotificationChannel(notificationHelper, "message", channelName,
                    NotificationManager.IMPORTANCE_HIGH);
        }
        // The initializer is configured, enabled and then started, in that order.
        SdkInitializer.Holder.instance.init(this);
        SdkInitializer.Holder.instance.setEnabled(true);
        SdkInitializer.Holder.instance.start();
    }


    // WorkManager.getInstance(context) initialises itself on demand with this configuration.
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Setting the default process name to the package name marks the main process as
        // WorkManager's default process.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    private void createNotificationChannel(NotificationHelper notificationHelper, String channelId, String channelName,
                                           int importance) {
        // The version check is repeated so that NotificationChannel, which exists only from API
        // 26, is never loaded on older devices, even if this method is reached without the
        // caller's check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, importance);
            notificationHelper.notificationManager.createNotificationChannel(channel);
        }
    }
}
