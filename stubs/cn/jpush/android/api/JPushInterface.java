// Stand-in for JPush's JPushInterface (JPush Android SDK, cn.jpush.android.api), which no registry serves.
// Registration id, alias and the push switch are held in memory; nothing is sent anywhere. A push
// reaches the app's receivers only through deliverForTest, a test hook the real SDK does not have.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class JPushInterface {

    private static String registrationId = "";
    private static String alias = "";
    private static boolean pushStopped = false;

    /** Registers this device: from here on getRegistrationID returns its id. */
    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
    }

    /** Empty until init has run, as before the device is registered. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias == null ? "" : alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = "";
    }

    public static synchronized void stopPush(Context context) {
        pushStopped = true;
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
    }

    /** The stand-in shows no notifications of its own, so there are none to clear. */
    public static void clearAllNotifications(Context context) {
    }

    /** The real SDK reports the open to its server; the stand-in reports nowhere. */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }

    /**
     * Test hook (not in the real SDK): delivers one push as the SDK would, unless push is stopped.
     * action is a JPush action such as "cn.jpush.android.intent.MESSAGE_RECEIVED",
     * "cn.jpush.android.intent.NOTIFICATION_RECEIVED" or "cn.jpush.android.intent.NOTIFICATION_OPENED",
     * extras carry the JPush keys ("cn.jpush.android.EXTRA", "cn.jpush.android.ALERT", ...).
     * It is broadcast inside the app to the receivers registered for that action, and to the
     * JPushMessageReceiver subclasses registered for "cn.jpush.android.intent.RECEIVE_MESSAGE".
     */
    public static void deliverForTest(Context context, String action, Bundle extras) {
        synchronized (JPushInterface.class) {
            if (pushStopped) {
                return;
            }
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
        Intent toReceiver = new Intent(cn.jpush.android.service.JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        toReceiver.setPackage(context.getPackageName());
        if (extras != null) {
            toReceiver.putExtras(extras);
        }
        toReceiver.putExtra(cn.jpush.android.service.JPushMessageReceiver.EXTRA_ACTION, action);
        context.sendBroadcast(toReceiver);
    }
}
