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
     * Test hook (not in the real SDK): broadcasts one push (a JPush action such as
     * "cn.jpush.android.intent.MESSAGE_RECEIVED", extras with the JPush keys) inside the app, to the
     * receivers of that action and, as RECEIVE_MESSAGE, to the JPushMessageReceiver subclasses.
     */
    public static void deliverForTest(Context context, String action, Bundle extras) {
        synchronized (JPushInterface.class) {
            if (pushStopped) {
                return;
            }
        }
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
        context.sendBroadcast(new Intent(intent).setAction(cn.jpush.android.service.JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(cn.jpush.android.service.JPushMessageReceiver.EXTRA_ACTION, action));
    }
}
