/*
 * Drives login through one login endpoint, choosing the flow by the grant_type field: third-party
 * id, uuid or hashed password. It also performs a logout before reporting login state, and runs a
 * user lookup. A successful login copies fields from the response into a new LoginBean that is
 * handed to the view. In the third-party and password flows, an account flagged USER_IS_LOG_OFF
 * goes to onCodeFail with its log-off time instead. A passed LoadingDialog is shown before each
 * login request and dismissed on either outcome.
 */
package app.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.contract.LoginContract;
import app.net.error.ApiException;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginResponseBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import net.jalvovia.BaseObserver;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * Presenter for password, third-party and uuid login, logout and user checks.
 */
public class LoginPresenter2 extends BasePresenter<LoginContract.LoginView>
        implements LoginContract.LoginPresenter {
    public LoginPresenter2(Context context, LoginContract.LoginView view) {
        super(context, view);
    }

    @Override
    public void checkLoginState(boolean isLogin, boolean isAutoLogin) {
        // Whatever the method name says, this calls the logout endpoint. The view only learns the
        // login state afterwards, in onComplete.
        RetrofitClient.getInstance()
                .createService()
                .logoutUser()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        LogUtils.error("退出登录成功");
                    }

                    @Override
                    public void onFailure(ApiException error) {
                    }

                    // The view is notified from onComplete, after the logout response has been
                    // handled, and it receives the caller's two flags unchanged.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (view != null) {
                            view.onLoginState(isLogin, isAutoLogin);
                        }
                    }
                });
    }

    @Override
    public void register(String openId, String variableId, String channelCode, String userIcon, String mainServerName, String dragIcon, String userNameId, LoadingDialog dialog) {
        if (dialog != null) dialog.show();
        HashMap<String, Object> map = new HashMap<>(3);
        // Unlike ChannelBindPresenter, variableId takes priority here when it is non-empty, and
        // openId is the fallback.
        map.put("thirdUniqueId", !TextUtils.isEmpty(variableId) ? variableId : openId);
        map.put("grant_type", "third_party");
        map.put("source", channelCode);
        // The response is observed as a bare LoginResponseBean rather than wrapped in
        // ResponseBean, so login-level errors arrive in its error field, which is checked below.
        RetrofitClient.getInstance()
                .createService()
                .login(map)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new BaseObserver<LoginResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(LoginResponseBean bean) {
                        if (dialog != null) dialog.dismiss();
                        LoginBean loginBean = new LoginBean();

                        // A logged-off account stops here: the view gets the user id and log-off
                        // time, and the LoginBean is never filled or delivered.
                        if(TextUtils.equals(bean.getError(),"USER_IS_LOG_OFF")){
                            if (view != null) {
                                view.onCodeFail(bean.getUser_id(), bean.getLogOffTime());
                            }
                            return;
                        }

                        loginBean.setAvatar(bean.getAvatar());
                        loginBean.setNickname(bean.getNick_name());
                        loginBean.setToken(bean.getAccess_token());
                        loginBean.setUserId(bean.getUser_id());
                        loginBean.setRealName(bean.getReal_name());
                        if (view != null) {
                            // NOT_BIND_THIRD maps to 50004, and every other error value, including
                            // none, maps to 200. The ids, channel code, userNameId and dragIcon
                            // are passed back to the view unchanged.
                            if (TextUtils.equals(bean.getError(), "NOT_BIND_THIRD")) {
                                view.onRegisterSuccess(loginBean, 50004, bean.getError_description(), openId, variableId, channelCode, userNameId, dragIcon);
                            } else {
                                view.onRegisterSuccess(loginBean, 200, bean.getError_description(), openId, variableId, channelCode, userNameId, dragIcon);
                            }
                        }
                    }
                });
    }

    @Override
    public void sendCode(String userId, LoadingDialog dialog) {
        if (dialog != null) dialog.show();
        HashMap<String, Object> map = new HashMap<>(3);
        // In the uuid flow the userId argument is sent as the uuid. There is no log-off check, and
        // the result goes to onThirdLogin.
        map.put("grant_type", "uuid");
        map.put("uuid", userId);
        RetrofitClient.getInstance()
                .createService()
                .login(map)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new BaseObserver<LoginResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(LoginResponseBean bean) {
                        if (dialog != null) dialog.dismiss();
                        LoginBean loginBean = new LoginBean();
                        loginBean.setAvatar(bean.getAvatar());
                        loginBean.setNickname(bean.getNick_name());
                        loginBean.setToken(bean.getAccess_token());
                        loginBean.setUserId(bean.getUser_id());
                        loginBean.setRealName(bean.getReal_name());
                        if (view != null) {
                            view.onThirdLogin(loginBean);
                        }
                    }
                });
    }

    @Override
    public void loginByPassword(String username, String password, LoadingDialog dialog) {
        if (dialog != null) dialog.show();
        // If the hash algorithm is unavailable, the stack trace is printed and resultPass keeps
        // this initial value, which is then sent as the password.
        String resultPass = "";
        try {
            // Only the hashed form is put in the request map; the raw password is never sent.
            resultPass = SystemUtils.hashString(password);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> map = new HashMap<>(3);
        map.put("grant_type", "app_password");
        map.put("username", username);
        map.put("password", resultPass);
        RetrofitClient.getInstance()
                .createService()
                .login(map)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new BaseObserver<LoginResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        // The error is serialized to JSON for the log before the dialog is
                        // dismissed.
                        LogUtils.info(JsonUtils.toJson(error));
                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(LoginResponseBean bean) {
                        if (dialog != null) dialog.dismiss();
                        LoginBean loginBean = new LoginBean();
                        // A null body is tolerated: the dialog is still dismissed, but the view
                        // receives nothing.
                        if (bean != null) {
                            if(TextUtils.equals(bean.getError(),"USER_IS_LOG_OFF")){
                                if (view != null) {
                                    view.onCodeFail(bean.getUser_id(), bean.getLogOffTime());
                                }
                                return;
                            }

                            loginBean.setAvatar(bean.getAvatar());
                            loginBean.setNickname(bean.getNick_name());
                            loginBean.setToken(bean.getAccess_token());
                            loginBean.setUserId(bean.getUser_id());
                            loginBean.setRealName(bean.getReal_name());
                            // Of the login flows, only this one copies the detail field into the
                            // LoginBean.
                            loginBean.setDetail(bean.getDetail());
                            if (view != null) {
                                view.onLoginSuccess(loginBean);
                            }
                        }
                    }
                });
    }

    @Override
    public void checkPhone(String thirdUniqueId) {
        HashMap<String, Object> map = new HashMap<>(1);
        // The third-party unique id is sent under the key userId.
        map.put("userId", thirdUniqueId);
        RetrofitClient.getInstance()
                .createService()
                .checkUser(map)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean<String> bean) {
                        // The view is called only when the response carries non-null string data.
                        // A success without data, or any failure, produces no callback.
                        if (view != null && bean.data != null) {
                            view.onLoginFail(bean.data);
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                    }
                });
    }
}
