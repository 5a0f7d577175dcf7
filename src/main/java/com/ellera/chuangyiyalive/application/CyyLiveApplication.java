package com.ellera.chuangyiyalive.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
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

/**
 * Application entry point. onCreate runs once per process before any activity, so every SDK set up
 * here is ready when the first screen starts.
 */
public class CyyLiveApplication extends Application {
    /**
     * Assigned in onCreate and null before then, so static readers must not run earlier than
     * application creation.
     */
    public static CyyLiveApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context, so it must follow super.attachBaseContext. It
        // must also run before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlutterBridge.Holder.instance.initialize(this);
        PrefsManager.getInstance().init(this);

        ARouter.init(this);


        BleManager.getInstance().init(this);
        // Reconnects once after 5000 ms and splits writes into 20-byte packets. Connecting times
        // out after 10000 ms and other operations after 5000 ms.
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

        // The helper gets its context and manager only here, so it cannot post notifications
        // before this point.
        NotificationHelper notificationHelper = NotificationHelper.getInstance();
        notificationHelper.context =this;
        notificationHelper.notificationManager=
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. The "message" id must match the channel id
        // used when posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.text_im_message);
            createNotificationChannel(notificationHelper, "message", channelName,
                    NotificationManager.IMPORTANCE_HIGH);
        }
        // Configured, then enabled, then started, in that order, after all other setup.
        SdkInitializer.Holder.instance.init(this);
        SdkInitializer.Holder.instance.setEnabled(true);
        SdkInitializer.Holder.instance.start();
    }


    /**
     * Recreating an existing channel id does not change its importance, so calling this on every
     * start is harmless.
     */
    private void createNotificationChannel(NotificationHelper notificationHelper, String channelId, String channelName,
                                           int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, importance);
            notificationHelper.notificationManager.createNotificationChannel(channel);
        }
    }
}
