// Stand-in for JPush's JPushMessageReceiver: the receiver an app subclasses for push callbacks.
// It gets a broadcast only from JPushInterface.deliverForTest and turns it into the callback for
// the push's action; the other callbacks are never called by the stand-in.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Which callback runs depends only on the push action named by EXTRA_ACTION. MESSAGE_RECEIVED
 * becomes a CustomMessage for onMessage. NOTIFICATION_RECEIVED or NOTIFICATION_OPENED becomes a
 * NotificationMessage for onNotifyMessageArrived or onNotifyMessageOpened. An absent or other
 * action calls nothing.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Extra of the RECEIVE_MESSAGE broadcast naming the push's own action. */
    public static final String EXTRA_ACTION = "cn.jpush.android.intent.ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = bundle.getString(EXTRA_ACTION);
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = bundle.getString("cn.jpush.android.MSG_ID");
            message.title = bundle.getString("cn.jpush.android.TITLE");
            message.message = bundle.getString("cn.jpush.android.MESSAGE");
            message.extra = bundle.getString("cn.jpush.android.EXTRA");
            onMessage(context, message);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
            onNotifyMessageArrived(context, notification(bundle));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            onNotifyMessageOpened(context, notification(bundle));
        }
    }

    private static NotificationMessage notification(Bundle bundle) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = bundle.getString("cn.jpush.android.MSG_ID");
        // A push without a notification id gives 0 here, because Bundle.getInt defaults to 0.
        message.notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        message.notificationTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = bundle.getString("cn.jpush.android.ALERT");
        message.notificationExtras = bundle.getString("cn.jpush.android.EXTRA");
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onConnected(Context context, boolean connected) {
    }
}
