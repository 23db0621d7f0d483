/*
 * Clears a signed-out user's local state and announces it. handleLoginState is the entry point:
 * with result true it hands the check to a LoginPresenter2 built lazily with this object as its
 * view, and with false it runs onLoginState at once. onLoginState deletes stored user rows,
 * removes cached keys, clears the push alias, resets UnicornHelper, optionally opens login, posts
 * a sticky ErrorCodes event and finally calls the registered LogoutCallback. The other view
 * methods are empty, so those presenter results are ignored.
 */
package app.face;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.MmkvStore;

import app.config.ConfigKeys;
import app.contract.LoginContract;
import app.holder.ErrorCodes;
import app.unicorn.config.UnicornHelper;
import app.user.presenter.LoginPresenter2;

public class LogoutManager implements LoginContract.LoginView {
    private static LogoutManager instance;
    private LoginPresenter2 accountHelper;
    /**
     * Only one listener is held; setCallback replaces it, and null means no notification.
     */
    private LogoutCallback callback;
    private Context context;

    public interface LogoutCallback {
        void onLoggedOut();
    }

    private LogoutManager(Context context) {
        this.context = context;
    }

    /**
     * Unlocked lazy creation; only the first caller's context is kept.
     */
    public static LogoutManager getInstance(Context context) {
        if (instance == null) {
            instance = new LogoutManager(context);
        }
        return instance;
    }

    private void startLogin(boolean result, boolean isShow) {
        if (accountHelper == null) {
            accountHelper = new LoginPresenter2(context, this);
        }
        accountHelper.checkLoginState(result, isShow);
    }

    /**
     * Only these keys are removed; any other stored value survives the logout.
     */
    private void clearLocalData() {
        MmkvStore.getInstance(context).remove(ConfigKeys.clickPoiName);
        MmkvStore.getInstance(context).remove(ConfigKeys.clickPoiAddress);
        MmkvStore.getInstance(context).remove(ConfigKeys.clickPoiLatitude);
        MmkvStore.getInstance(context).remove(ConfigKeys.clickPoiLongitude);
        MmkvStore.getInstance(context).remove(ConfigKeys.circleReleaseSaveData);
        MmkvStore.getInstance(context).remove("NAME");
        MmkvStore.getInstance(context).remove("my_siggestion_feedback");
        MmkvStore.getInstance(context).remove("city_service_12345_report");
        MmkvStore.getInstance(context).remove("environment");
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void onRegisterSuccess(LoginBean loginBean, int number, String userName, String userId, String userThumbnail, String urlToken, String token, String pwd) {

    }

    @Override
    public void onCodeFail(String code, String msg) {

    }

    @Override
    public void onLoginFail(String loginBean) {

    }


    @Override
    public void onThirdLogin(LoginBean data) {

    }

    @Override
    public void onLoginState(boolean result, boolean isShow) {
        // Deletes all rows of the user info table before the cached keys and push alias are
        // cleared.
        CommonApplication.getDaoSession().getUserInfoBeanDao().deleteAll();
        clearLocalData();
        JPushInterface.setAlias(context, 0, "");
        // The alias is first set to empty, then deleted, both with sequence 0.
        JPushInterface.deleteAlias(context, 0);
        UnicornHelper.reset();
        if (isShow) {
            LoginHelper.loginDefault(context);
        }
        // Code 20002 when result is true, 200019 otherwise; sticky posting lets subscribers
        // registered later still receive it.
        if (result) {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ErrorCodes(20002));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ErrorCodes(200019));
        }
        // Runs last, after all cleanup.
        if (callback != null) {
            callback.onLoggedOut();
        }
    }

    public void setCallback(LogoutCallback logoutCallback) {
        this.callback = logoutCallback;
    }

    public void handleLoginState(boolean result, boolean isShow) {
        if (result) {
            startLogin(result, isShow);
        } else {
            onLoginState(result, isShow);
        }
    }
}
