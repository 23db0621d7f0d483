/*
 * Receives the push SDK's system broadcasts and routes them by action string. Custom messages are
 * re-sent in-process through LocalMessageBridge, and arriving notifications go to JPushHandler's
 * logout check. A tapped notification either starts the launch route carrying the EXTRA JSON, when
 * ActivityCollector tracks no activities, or is handed to JPushHandler.handleNotificationOpen.
 * Registration and connection actions only read their values. Every exception raised inside
 * onReceive is caught and dropped, so a bad bundle never crashes the receiver.
 */
package com.galdara.commonbase.baselib.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.jpush.dispatch.JPushHandler;
import com.galdara.commonbase.baselib.jpush.dispatch.LocalMessageBridge;
import com.galdara.commonbase.baselib.utils.ActivityCollector;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

	private static final String TAG = "MainActivity";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle=null;
		try {
			String action = intent.getAction();
			bundle = intent.getExtras();
			// Returning here keeps a null action out of the String switch, where it would throw
			// NullPointerException.
			if (action == null) {
				return;
			}
			Log.d(TAG, "action===" + action);
			switch (action) {
			case "cn.jpush.android.intent.REGISTRATION":
				if (null == bundle) {
					return;
				}
				String registrationID = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				break;
			// A null bundle makes forwardMessage throw once forwarding is enabled; the outer catch
			// swallows that.
			case "cn.jpush.android.intent.MESSAGE_RECEIVED":
				// 转发个性化消息
				forwardMessage(context, bundle);
				break;
			case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
				/**
				 * 下线的推送处理
				 */
				int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				JPushHandler.getInstance(context).handleLogoutPush(bundle);
				break;
			case "cn.jpush.android.intent.NOTIFICATION_OPENED":
				//处理业务逻辑
				String extraJson = "";
				if (bundle != null) {
					extraJson = bundle.getString("cn.jpush.android.EXTRA");
				}
				Log.d(TAG, "EXTRA_EXTRA=" + extraJson);
				// An empty activity list means no screen is running, so the app is started through
				// the launch route with the raw EXTRA JSON under "JMessageExtra" instead of
				// routing from inside.
				if (ActivityCollector.activities.isEmpty()) {
					Log.d(TAG,"isEmpty");
					ARouter.getInstance().build("/app/LaunchActivity")
							.withString("JMessageExtra", extraJson)
							.navigation();
				}else{
					Log.d(TAG,"notEmpty");
					JPushHandler.getInstance(context).handleNotificationOpen(bundle);
				}
				break;

			case "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK":
				//在此处可处理通知中携带URL、自定义键值对的任何自定义行为
				break;
			case "cn.jpush.android.intent.CONNECTION":
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds one line per bundle key, reading the notification id as int and the connection flag
	 * as boolean. EXTRA is expanded to one line per JSON key, so {"a":"1","b":"2"} gives "value:
	 * [a - 1]" and "value: [b - 2]". An empty or malformed EXTRA adds nothing.
	 */
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					continue;
				}
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

	/**
	 * 转发
	 */
	private void forwardMessage(Context context, Bundle bundle) {

		// The flag starts false in LocalMessageBridge, so nothing is forwarded until some code
		// sets it.
		if (!LocalMessageBridge.enabled) {
			return;
		}

		String message = bundle.getString("cn.jpush.android.MESSAGE");
		String extras = bundle.getString("cn.jpush.android.EXTRA");

		Intent msgIntent = new Intent(LocalMessageBridge.MESSAGE_RECEIVED_ACTION);
		msgIntent.putExtra(LocalMessageBridge.MESSAGE, message);
		// Extras are attached only when non-empty and parsed as a JSON object with at least one
		// key; "{}" or malformed text is dropped, but the message is still broadcast.
		if (!TextUtils.isEmpty(extras)) {
			try {
				JSONObject extraJson = new JSONObject(extras);
				if (extraJson.length() > 0) {
					msgIntent.putExtra(LocalMessageBridge.EXTRAS, extras);
				}
			} catch (JSONException e) {

			}
		}
		// The local broadcast stays inside the process and reaches LocalMessageBridge's receiver
		// only after its init has run.
		LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
	}

}
