/*
 * Turns a push notice's detail type and jump value into in-app navigation, and turns a service
 * permission result into an authorization event. A caller sets params with setParams and then
 * calls handleDetailsType. Params decides whether home-screen fallbacks and sticky EventBus posts
 * happen. Most content types first run RealNameVerifier on the topmost activity in
 * ActivityCollector, and they route through ARouter only when its callback reports success.
 * submitRequest lazily creates a presenter with this as its view, and showPermission packs a
 * permission result into an AuthInfoBean posted on EventBus.
 */
package com.galdara.commonbase.baselib.jpush.dispatch;

import android.text.TextUtils;

import com.galdara.commonbase.baselib.bean.cityServiceBean.AuthInfoBean;
import com.galdara.commonbase.baselib.bean.homeBean.ServicePermissionBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.LogUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.contract.ServicePermissionContract;
import app.holder.ErrorCodes;
import app.config.ConfigKeys;
import app.cityservice.ui.RealNameVerifier;
import app.user.presenter.ServicePermissionPresenter;
import org.greenrobot.eventbus.EventBus;

public class JPushNavigator implements ServicePermissionContract.ServicePermissionView {
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * object; the single instance keeps params, userInfo and presenter between calls.
     */
    private static volatile JPushNavigator instance;
    /**
     * Set only by ensureLoggedIn; the "0x11" branch reads userId from it right after
     * ensureLoggedIn has returned true.
     */
    private UserInfoBean userInfo;
    /**
     * Compared with ConfigKeys.jpushExtra to tell whether a navigation comes from a push notice;
     * null or empty counts as not.
     */
    private String params;
    /**
     * Created on the first submitRequest and reused after that.
     */
    private ServicePermissionPresenter presenter;

    public static JPushNavigator getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (JPushNavigator.class) {
                if (instance == null) {
                    instance = new JPushNavigator();
                }
            }
        }
        return instance;
    }

    public void handleDetailsType(String detailsType, String jumpUrl) {
        // Captured by the verifier callbacks as a local, so a later setParams does not change the
        // outcome of a check already started.
        boolean isJPushNotice = !TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra);
        LogUtils.error("mParams = " + params + " detailsType = " + detailsType + " jumpUrl = " + jumpUrl);
        // A null detailsType throws NullPointerException here; a value with no matching case does
        // nothing.
        switch (detailsType) {
            case "9":
                if (isJPushNotice) {
                    ARouter.getInstance().build("/home/MainActivity").navigation();
                }
                break;
            case "0x11":
                // Needs login because the fallback id comes from userInfo. For example, an empty
                // jumpUrl with userId 42 opens the homepage with userId "42". When logged out,
                // login opens and no verification runs.
                if (ensureLoggedIn()) {
                    // The verifier is bound to the last, that is topmost, activity in
                    // ActivityCollector.
                    RealNameVerifier.getInstance(ActivityCollector.activities.get(ActivityCollector.activities.size() - 1))
                            .startCheck(ok -> {
                                if (ok)
                                    navigateTo("/circle/personalHomepager", "userId",
                                            TextUtils.isEmpty(jumpUrl) ? String.valueOf(userInfo.userId) : jumpUrl);
                                else if (isJPushNotice)
                                    ARouter.getInstance().build("/home/MainActivity").navigation();
                            });
                }
                break;
            case "1":
            case "10":
                // With no activity on the stack, get(size - 1) would throw
                // IndexOutOfBoundsException, so the notice is dropped instead.
                if (ActivityCollector.activities.size() == 0) break;
                RealNameVerifier.getInstance(ActivityCollector.activities.get(ActivityCollector.activities.size() - 1))
                        .startCheck(ok -> {
                            if (ok)
                                navigateTo("/circle/TopicDetail", "topicID", jumpUrl);
                            else if (isJPushNotice)
                                ARouter.getInstance().build("/home/MainActivity").navigation();
                        });
                break;
            // Unlike "1" and "10", a failed check here does nothing and gives no home fallback.
            case "2":
                if (ActivityCollector.activities.size() == 0) break;
                RealNameVerifier.getInstance(ActivityCollector.activities.get(ActivityCollector.activities.size() - 1))
                        .startCheck(ok -> {
                            if (ok)
                                navigateTo("/circle/replyDetail", "commentID", jumpUrl);
                        });
                break;
            case "3":
                if (ActivityCollector.activities.size() == 0) break;
                RealNameVerifier.getInstance(ActivityCollector.activities.get(ActivityCollector.activities.size() - 1))
                        .startCheck(ok -> {
                            if (ok)
                                navigateTo("/circle/TopicDetail", "topicID", jumpUrl);
                        });
                break;
            case "4":
            case "5":
                if (ActivityCollector.activities.size() == 0) break;
                RealNameVerifier.getInstance(ActivityCollector.activities.get(ActivityCollector.activities.size() - 1))
                        .startCheck(ok -> {
                            if (ok)
                                navigateTo("/circle/replyDetail", "commentID", jumpUrl);
                        });
                break;
            case "6":
                if (ActivityCollector.activities.size() == 0) break;
                RealNameVerifier.getInstance(ActivityCollector.activities.get(ActivityCollector.activities.size() - 1))
                        .startCheck(ok -> {
                            // Needs both a passed check and a push origin; this screen takes no
                            // id, so jumpUrl is not used.
                            if (ok && isJPushNotice)
                                ARouter.getInstance().build("/likeMessage/activity").navigation();
                        });
                break;
            case "16":
                // ensureLoggedIn runs first, so a logged-out user is sent to login even when the
                // notice is not from a push.
                if (ensureLoggedIn() && isJPushNotice)
                    ARouter.getInstance().build("/systemMessage/activity").navigation();
                break;
            case "13":
                if (ActivityCollector.activities.size() == 0) break;
                RealNameVerifier.getInstance(ActivityCollector.activities.get(ActivityCollector.activities.size() - 1))
                        .startCheck(ok -> {
                            if (ok)
                                navigateTo("/circle/circleDetail", "circleID", jumpUrl);
                            else if (isJPushNotice)
                                ARouter.getInstance().build("/home/MainActivity").navigation();
                        });
                break;
            case "12":
            case "15":
                // Runs with no login, verification or params check, and passes jumpUrl as the page
                // address.
                AppRouter.getInstance().openWebView(jumpUrl);
                break;
            case "18":
                // Same test as isJPushNotice. The sticky post keeps the event held so a subscriber
                // that registers after the home screen opens still receives it.
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance().build("/home/MainActivity").navigation();
                    EventBus.getDefault().postSticky(new ErrorCodes(100035));
                }
                break;
            case "0":
                if (isJPushNotice) {
                    ARouter.getInstance().build("/home/MainActivity").navigation();
                    EventBus.getDefault().postSticky(new ErrorCodes(100037));
                }
                break;
            case "11":
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance().build("/home/MainActivity").navigation();
                    EventBus.getDefault().postSticky(new ErrorCodes(100034));
                }
                break;
            case "14":
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance().build("/home/MainActivity").navigation();
                    EventBus.getDefault().postSticky(new ErrorCodes(100036));
                }
                break;
            case "19":
                if (!TextUtils.isEmpty(params) && params.equals(ConfigKeys.jpushExtra)) {
                    ARouter.getInstance().build("/home/MainActivity").navigation();
                    EventBus.getDefault().postSticky(new ErrorCodes(100047));
                }
                break;
        }
    }

    /**
     * Each detail screen gets one string extra plus the isNotification flag set to true.
     */
    private void navigateTo(String path, String key, String value) {
        ARouter.getInstance().build(path)
                .withString(key, value)
                .withBoolean("isNotification", true)
                .navigation();
    }

    /**
     * Reads the stored user on each call and caches it in userInfo. With no user, it starts the
     * default login on the topmost activity, if there is one, and returns false so callers stop.
     */
    public boolean ensureLoggedIn() {
        userInfo = UserInfoDaoHelper.queryUserInfo();
        if (userInfo != null) {
            return true;
        }
        if (ActivityCollector.activities.size() > 0) {
            LoginHelper.loginDefault(ActivityCollector.activities.get(ActivityCollector.activities.size() - 1));
        }
        return false;
    }


    /**
     * The presenter is built with a null first argument and this as its view; later calls reuse it
     * with new arguments.
     */
    public void submitRequest(String serviceId, String reserveStr, String pushFrom) {
        if (presenter == null) {
            presenter = new ServicePermissionPresenter(null, this);
        }
        presenter.checkPermission(serviceId, reserveStr, pushFrom);
    }


    /**
     * Copies the permission flags into an AuthInfoBean with type 1 and inform set to true. It
     * posts the bean with code 100052 as a non-sticky event, so only subscribers registered at
     * that moment receive it.
     */
    @Override
    public void showPermission(ServicePermissionBean permissionBean, String serviceId, String pushFrom, String reserveStr) {
        AuthInfoBean authInfoBean = new AuthInfoBean();
        authInfoBean.setDisplayType(permissionBean.getDisplayType());
        authInfoBean.setAuthAllow(permissionBean.getOperationAuth());
        // Integer.parseInt throws NumberFormatException for a non-decimal serviceId, before
        // anything is posted.
        authInfoBean.setServiceId(Integer.parseInt(serviceId));
        authInfoBean.setJumpLink(resolveJumpLink(pushFrom, reserveStr));
        authInfoBean.setServiceName(permissionBean.getServiceName());
        authInfoBean.setAuthServiceName(permissionBean.getServiceName());
        authInfoBean.setPri(permissionBean.getNeedPrivacyPassword());
        authInfoBean.setIsAuth(permissionBean.getNeedRealNameAuth());
        authInfoBean.setIsLogin(permissionBean.getNeedLogin());
        authInfoBean.setType(1);
        authInfoBean.setIsVerify(permissionBean.getNeedRealPersonAuth());
        authInfoBean.setVersionName(permissionBean.getAppVersionAndroid());
        authInfoBean.setAuthServiceDescription(permissionBean.getAuthServiceDescription());
        authInfoBean.setLogoLink(permissionBean.getLogoLink());
        authInfoBean.setInform(true);
        EventBus.getDefault().post(new ErrorCodes(100052, authInfoBean));
    }

    /**
     * The pushFrom values "20", "21" and "22" map to fixed links and take priority over
     * reserveStr. Any other pushFrom yields reserveStr, or "" when it is null or empty. For
     * example, pushFrom "21" with reserveStr "x" gives "fw_5", and a null pushFrom throws
     * NullPointerException.
     */
    private String resolveJumpLink(String pushFrom, String reserveStr) {
        String jumpLink = "";
        if (pushFrom.equals("20")) {
            jumpLink = "fw_4";
        } else if (pushFrom.equals("21")) {
            jumpLink = "fw_5";
        } else if (pushFrom.equals("22")) {
            jumpLink = "fw_2";
        } else if (!TextUtils.isEmpty(reserveStr)) {
            jumpLink = reserveStr;
        }
        return jumpLink;
    }

    /**
     * Returns this, so a caller can chain setParams(...).handleDetailsType(...).
     */
    public JPushNavigator setParams(String params) {
        this.params = params;
        return this;
    }

}
