/*
 * Builds and posts system notifications: plain, progress, download-progress and heads-up with a
 * full-screen intent. getNotificationManager caches a static NotificationManager on first use, and
 * cancelNotification, ensureDefaultChannel, createNotificationBuilder and showProgressNotification
 * reuse it. The other methods fetch a manager from their context each time. Posting uses fixed ids
 * (3 for heads-up, 0 for simple, 2 for download), so each call replaces the previous notification
 * of its kind.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.galdara.commonbase.R;

public class NotificationHelper {
    /**
     * Set lazily by getNotificationManager from the first context passed, then shared by every
     * later call.
     */
    public static NotificationManager notificationManager;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void cancelNotification(Context context, int notificationId) {
        getNotificationManager(context).cancel(notificationId);
    }

    public static void setupNotifications(Context context) {
    }

    public static NotificationManager getNotificationManager(Context context) {
        // Only the first caller's context supplies the service; later contexts are ignored.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Uses the package name as both channel id and name. Recreating an existing channel keeps its
     * current settings, so calling this before every notification leaves the channel as first
     * made.
     */
    private static String ensureDefaultChannel(Context context) {
        String id = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
            getNotificationManager(context).createNotificationChannel(channel);
        }
        return id;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Notification.Builder createNotificationBuilder(Context mContext, String title, String msg, String channelId) {
        // Android applies channel settings only when the id is first created; a later call with
        // the same channelId keeps the original sound, lights and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = channelId;
            CharSequence name = mContext.getPackageName();
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.canBypassDnd();
            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mChannel.setLightColor(Color.RED);
            mChannel.canShowBadge();
            mChannel.enableVibration(true);
            // A null sound makes the channel silent while it still vibrates with the pattern
            // below.
            mChannel.setSound(null, null);//铃声为空
            mChannel.getGroup();
            mChannel.setBypassDnd(true);
            // 设置可绕过 请勿打扰模式
            mChannel.setVibrationPattern(new long[]{100, 100, 200});
            // 设置震动模式
            mChannel.shouldShowLights();

            getNotificationManager(mContext).createNotificationChannel(mChannel);
        }
        // The builder is tied to channelId, so the channel above must exist before the
        // notification is posted on O and later.
        return new Notification.Builder(mContext)
                .setAutoCancel(true)
                .setChannelId(channelId)
                .setContentText(msg)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_launch);

    }


    /**
     * Tapping the content opens the fixed URL through ACTION_VIEW; the full-screen intent with
     * high priority makes it show as a heads-up.
     */
    public static void showFloatingNotification(Context context) {
        String url = "http://author.example/";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentIntent(pIntent);
        builder.setSmallIcon(R.drawable.ic_launch);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launch));
        builder.setAutoCancel(true);
        builder.setContentTitle("悬挂式通知");
        Intent fullScreenIntent = new Intent();
        fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context,
                0, fullScreenIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setFullScreenIntent(fullScreenPendingIntent, true);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 3, so a repeated call replaces the earlier heads-up notification.
        manager.notify(3, builder.build());
    }

    /**
     * 展示一个带进度条的通知
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void showProgressNotification(Context mContext, String title, String msg, int notifyId, String channelId, int current, int total) {
        // Creates or keeps channelId through createNotificationBuilder, then adds a determinate
        // bar. For current 30 and total 120 the bar is a quarter full.
        Notification.Builder mBuilder = createNotificationBuilder(mContext, title, msg, channelId);
        // Repeated updates with the same notifyId refresh the bar without sounding or vibrating
        // again.
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE);
        mBuilder.setProgress(total, current, false);
        mBuilder.setWhen(System.currentTimeMillis());
        Notification notification = mBuilder.build();
        getNotificationManager(mContext).notify(notifyId, notification);
    }


    /**
     * Posts through the package-name channel from ensureDefaultChannel; text becomes the ticker
     * and desc the body.
     */
    public static void showSimpleNotification(Context mContext, String title, String text, String desc) {
        //创建通知
        Notification notification = new NotificationCompat.Builder(mContext, ensureDefaultChannel(mContext))
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launch))
                .setSmallIcon(R.drawable.ic_launch).setTicker(text)
                .setContentTitle(title).setContentText(desc)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .build();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        // Fixed id 0, so each new simple notification replaces the previous one.
        notificationManager.notify(0, notification);
    }

    /**
     * 更新进度通知+判断下载是否完毕
     *
     * @param context    上下文
     * @param updateStr 统计字符串
     * @param progress   进度值
     * @param totalSize  文件总大小
     */
    public static void updateDownloadNotification(Context context, String updateStr, String titleText, String desc, long progress, long totalSize) {

        // Converts to a percent: progress 512 of totalSize 2048 gives 25. totalSize must be
        // positive, because zero throws ArithmeticException.
        int currPg = (int) (progress * 100 / totalSize);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, ensureDefaultChannel(context));
        mBuilder.setContentTitle(updateStr);
        mBuilder.setSmallIcon(R.drawable.ic_launch);
        mBuilder.setTicker(titleText);
        mBuilder.setContentText(desc);
        //progressBar 最大值100，false表示使用确定进度条
        mBuilder.setProgress(100, currPg, false);
        Notification notification = mBuilder.build();
        //获取notificationManager对象
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //更新下载进度
        notificationManager.notify(2, notification);
        // For example, 1950 of 2048 gives 95, so the notification just posted under id 2 is
        // removed at once.
        if (currPg >= 95) { //下载进度超过95，移除此通知
            notificationManager.cancel(2);
        }
    }
}
