/*
 * Completes a one-click login by trading a token for a user session, saving the user, and moving
 * the app on. On success requestService saves a LoginBean built from the response and starts a
 * device report. It then sets the JPush alias, posts sticky EventBus codes, closes the auth page,
 * may go home, and configures the SDK with the avatar. A response flagged USER_IS_LOG_OFF skips
 * all of that and opens a login page chosen by navigateToLogin from the cached deploy config. No
 * view is bound, so results travel only through routing and events.
 */
package app.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.config.DeployConfigCache;
import app.contract.ServiceContract;
import app.holder.ErrorCodes;
import app.net.error.ApiException;
import app.net.route.RouteNavigator;
import cn.jpush.android.api.JPushInterface;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.homeBean.LoginConfigDeployVO;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginResponseBean;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.SdkInitializer;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.UserInfoSaver;
import com.alibaba.android.arouter.launcher.ARouter;
import net.jalvovia.BaseObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 快捷登录
 */
public class LoginPresenter extends BasePresenter implements ServiceContract.ServicePresenter {



    public LoginPresenter(Context context) {
        super(context, null);
    }

    /**
     * 当用户注销账号返回登录时，将用户引导到登录页
     * */
    private void navigateToLogin(String backClick, String tokenOut) {
        // With no cached config, the /test/login route opens. With a config, the verify-code flag
        // is checked before the password flag, and if neither flag is set no page opens.
        LoginConfigDeployVO  loginConfigDeployVO = DeployConfigCache.INSTANCE.getLoginConfig();
        if (loginConfigDeployVO == null) {
            ARouter.getInstance().build("/test/login").
                    withString("BACK_CLICK", backClick).
                    withString("TOKEN_OUT", tokenOut).
                    withBoolean("isOpenFastLogin", false).
                    navigation();
        } else {
            if (loginConfigDeployVO.isVerifyCodeShow()) {
                ARouter.getInstance().build("/test/login").
                        withString("BACK_CLICK", backClick).
                        withString("TOKEN_OUT", tokenOut).
                        withBoolean("isOpenFastLogin", false).
                        navigation();
            } else if (loginConfigDeployVO.isPasswordShow()) {
                ARouter.getInstance().build("/password/login").
                        withString("BACK_CLICK", backClick).
                        withString("TOKEN_OUT", tokenOut).
                        withBoolean("isOpenFastLogin", false).
                        navigation();
            }
        }
    }

    @Override
    public void requestService( String token, String backClick, String tokenOut) {
        // An empty or null token ends the call before any request is made.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("loginToken", token);
        param.put("grant_type", "one_click");
        RetrofitClient.getInstance().createService().oneClickLogin(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new BaseObserver<LoginResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        // Only error code 50101 is handled. It closes the auth page and may go
                        // home. Every other failure is ignored.
                        if (error.code == 50101) {
                            LoginHelper.dismissAuthPage();
                            // backClick counts whenever it is non-empty, but tokenOut counts only
                            // when it is exactly "tokenOut". For example, backClick "" with
                            // tokenOut "tokenOut" goes home, while tokenOut "x" alone does not.
                            if (!TextUtils.isEmpty(backClick) ||
                                    (!TextUtils.isEmpty(tokenOut) && tokenOut.equals("tokenOut"))) {
                                RouteNavigator.navigateToHome();
                                EventBus.getDefault().postSticky(new ErrorCodes(200024));                            }
                        }
                    }

                    @Override
                    public void onSuccess(LoginResponseBean bean) {
                        if (bean != null) {
                            // The log-off check runs before anything is saved, so a logged-off
                            // account leaves no stored user, device report or alias behind.
                            if (TextUtils.equals(bean.getError(),"USER_IS_LOG_OFF")){
                                // 重新登录
                                navigateToLogin(backClick,tokenOut);
                                return;
                            }
                            // Only avatar, nickname, token, user id and real name are copied from
                            // the response into the saved user.
                            LoginBean loginBean = new LoginBean();
                            loginBean.setAvatar(bean.getAvatar());
                            loginBean.setNickname(bean.getNick_name());
                            loginBean.setToken(bean.getAccess_token());
                            loginBean.setUserId(bean.getUser_id());
                            loginBean.setRealName(bean.getReal_name());

                            UserInfoSaver.saveLoginUser(loginBean);
                            // 上传登录设备
                            new DeviceReportPresenter(LoginPresenter.this.context, null).refresh();
                            // 设置 JPush Alias
                            JPushInterface.setAlias(LoginPresenter.this.context.getApplicationContext(), 0, SystemUtils.getAndroidId(LoginPresenter.this.context.getApplicationContext()));
                            // Sticky posts keep these codes available to subscribers that register
                            // after this point.
                            EventBus.getDefault().postSticky(new ErrorCodes(20002));
                            EventBus.getDefault().postSticky(new ErrorCodes(200026));

                            // The auth page closes on this path just as on the 50101 failure path,
                            // and the same back-click or tokenOut rule decides whether to go home
                            // and post 200024.
                            LoginHelper.dismissAuthPage();
                            if (!TextUtils.isEmpty(backClick) ||
                                    (!TextUtils.isEmpty(tokenOut) && tokenOut.equals("tokenOut"))) {
                                RouteNavigator.navigateToHome();
                                EventBus.getDefault().postSticky(new ErrorCodes(200024));                            }
                            // SDK configuration runs last on every saved login. It receives the
                            // saved avatar, or an empty string when the avatar is null or empty.
                            SdkInitializer.getInstance().configureSdk( LoginPresenter.this.context.getApplicationContext(), TextUtils.isEmpty(loginBean.getAvatar()) ? "" : loginBean.getAvatar());

                        }
                    }
                });
    }
}
