/*
 * Holds the action and extra-key constants shared with MyReceiver.forwardMessage. After init it
 * registers an in-process receiver for that action on the application's LocalBroadcastManager. The
 * receiver builds a text from the message and any extras and passes it to logMessage, whose body
 * is empty. The enabled flag controls whether MyReceiver forwards at all; it starts false and is
 * not set here.
 */
package com.galdara.commonbase.baselib.jpush.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.utils.LogUtils;

/**
 * 推送消息中心
 */
public class LocalMessageBridge {


    public static final String MESSAGE_RECEIVED_ACTION = "com.smxxy.sc.MESSAGE_RECEIVED_ACTION";

    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String EXTRAS = "extras";

    private static class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only broadcasts with this exact action are handled; exceptions are swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(MESSAGE);
                    String extras = intent.getStringExtra(EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    // The extras line is added only when the string is non-empty.
                    if (!TextUtils.isEmpty(extras)) {
                        LogUtils.error("MessageReceiver = " + extras);
                        showMsg.append("extras : " + extras + "\n");
                    }
                    logMessage(showMsg.toString());//接收消息
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Public and mutable, so forwarding stays off until some code sets it to true.
     */
    public static boolean enabled = false;

    private static MessageReceiver receiver;

    /**
     * The context argument is not used; registration goes through CommonApplication's instance.
     */
    public static void init(Context context) {
        registerReceiver();
    }

    /**
     * 消息推送通知
     */
    private static void registerReceiver() {
        // Each call creates and registers a new receiver and overwrites this field, so repeated
        // init calls leave the earlier receivers registered as well.
        receiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(CommonApplication.getInstance()).registerReceiver(receiver, filter);
    }

    private static void logMessage(String str) {

    }
}
