/*
 * Maps a message type code to an ARouter navigation, passing jumpUrl as the single string extra
 * for detail pages. A double-checked-locking singleton holds one params value, set through
 * setParams, which returns the instance so calls can chain. Several types act only when params
 * equals ConfigKeys.jpushExtra. They then open the main page and, for some types, post a sticky
 * ErrorCodes event with a code for that type. params stays on the singleton, so a value set for
 * one jump still applies to later jumps until it is replaced.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.TextUtils;

import app.config.ConfigKeys;
import app.holder.ErrorCodes;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;

public class MessageJumper {
    private String params;

    /**
     * volatile makes a fully constructed instance visible to other threads that pass the unlocked
     * null check.
     */
    private static volatile MessageJumper instance;

    /**
     * Builds the route with one string extra under key and navigates at once.
     */
    private void navigateWithParam(String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation();
    }

    public static MessageJumper getInstance() {
        if (instance == null) {
            synchronized (MessageJumper.class) {
                if (instance == null) {
                    instance = new MessageJumper();
                }
            }
        }
        return instance;
    }

    // 按消息类型跳转到对应页面
    public void jumpByType(String detailsType, String jumpUrl) {
        LogUtils.error("mParams = " + params + " detailsType = " + detailsType + " jumpUrl = " + jumpUrl);
        // A null detailsType throws NullPointerException at the string switch; codes not listed
        // fall through and do nothing.
        switch (detailsType) {
            case "0x11":
                // Only this case guards an empty jumpUrl; the other detail routes forward it even
                // when it is empty.
                if (TextUtils.isEmpty(jumpUrl)) return;
                navigateWithParam("/circle/personalHomepager", "userId", jumpUrl);
                break;
            case "0":
                // Gated on params, e.g. setParams(ConfigKeys.jpushExtra).jumpByType("0", url)
                // opens the main page and posts code 100037, while any other params does nothing.
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance()
                            .build("/home/MainActivity")
                            .navigation();
                    // postSticky keeps the event so a subscriber that registers after the main
                    // page opens still receives it.
                    EventBus.getDefault().postSticky(new ErrorCodes(100037));
                }
                break;
            case "1":
                navigateWithParam("/circle/TopicDetail", "topicID", jumpUrl);
                break;
            case "2":
                navigateWithParam("/circle/replyDetail", "commentID", jumpUrl);
                break;
            case "3":
                navigateWithParam("/circle/TopicDetail", "topicID", jumpUrl);
                break;
            case "4":
                navigateWithParam("/circle/replyDetail", "commentID", jumpUrl);
                break;
            case "5":
                navigateWithParam("/circle/replyDetail", "commentID", jumpUrl);
                break;
            case "6":
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance().build("/likeMessage/activity").navigation();
                }
                break;
            case "9":
                // Type "9" opens the main page under the same gate but posts no event.
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance()
                            .build("/home/MainActivity")
                            .navigation();
                }
                break;
            case "10":
                navigateWithParam("/circle/TopicDetail", "topicID", jumpUrl);
                break;
            case "11":
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance()
                            .build("/home/MainActivity")
                            .navigation();
                    // Each gated main-page type posts its own code: "11" posts 100034, "14" posts
                    // 100036, "18" posts 100035 and "19" posts 100047.
                    EventBus.getDefault().postSticky(new ErrorCodes(100034));
                }
                break;
            case "13":
                navigateWithParam("/circle/circleDetail", "circleID", jumpUrl);
                break;
            case "14":
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance()
                            .build("/home/MainActivity")
                            .navigation();
                    EventBus.getDefault().postSticky(new ErrorCodes(100036));
                }
                break;
            case "12":
            case "15":
                AppRouter.getInstance();
                // Types "12" and "15" both open jumpUrl in a web view with no params check.
                AppRouter.getInstance().openWebView(jumpUrl);
                break;
            case "16":
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance().build("/systemMessage/activity").navigation();
                }
                break;
            case "18":
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance()
                            .build("/home/MainActivity")
                            .navigation();
                    EventBus.getDefault().postSticky(new ErrorCodes(100035));
                }
                break;
            case "19":
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance()
                            .build("/home/MainActivity")
                            .navigation();
                    EventBus.getDefault().postSticky(new ErrorCodes(100047));
                }
                break;
            case "20":
                // Type "20" ignores both params and jumpUrl.
                ARouter.getInstance().build("/my/downloadFileList").navigation();
                break;
        }
    }

    /**
     * Returns this so the caller can chain jumpByType; the value persists until the next call.
     */
    public MessageJumper setParams(String mParams) {
        this.params = mParams;
        return this;
    }
}
