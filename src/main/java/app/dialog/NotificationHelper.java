/*
 * Posts high-priority message notifications on the "message" channel, giving each distinct tag a
 * stable integer id so that a newer notification with the same tag replaces the old one. The
 * public context and notificationManager fields are not set here, so they must be assigned before
 * showNotification is called.
 */
package app.dialog;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import common.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {
    public static NotificationHelper instance;

    public NotificationManager notificationManager;

    public Context context;

    /**
     * Tags are kept in first-seen order, and a tag's index is its notification id; nothing here
     * removes entries, so ids never shift.
     */
    public List<String> activeTags = new ArrayList<>();

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 展示通知
     *
     * @param tag 通知标识，相同标识共用一个通知
     * @param title 标题
     * @param message 信息
     * @param avatar 头像
     * @param pendingIntent intent
     */
    public void showNotification(String tag, String title, String message, Bitmap avatar, PendingIntent pendingIntent) {
        TimeFormatUtils.prepare();
        Notification notification = new NotificationCompat.Builder(context, "message")
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(com.ellera.lib_common_ui.R.drawable.cyy_icon_message)   // 设置通知小ICON
                .setLargeIcon(avatar)    //头像
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(0)
                .setPriority(NotificationCompat.PRIORITY_MAX).build();

        // Example: tags "a" then "b" get ids 0 and 1, and a later call with "a" reuses id 0 and
        // replaces that notification.
        if (!activeTags.contains(tag)) {
            activeTags.add(tag);
        }

        // 显示通知
        notificationManager.notify(activeTags.indexOf(tag), notification);
    }
}
