/*
 * Declares the login view and presenter pair. It covers the login-state check, password login,
 * registration, the phone check and sending an SMS code. Results come back to the view as success,
 * failure, code-failure, registration or third-party login callbacks.
 */
package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * mvp login
 */
public interface LoginContract {

    interface LoginView extends BaseView {
        /**
         * Passes back both flags that the presenter's checkLoginState received.
         */
        void onLoginState(boolean login, boolean isStartLogin);

        void onLoginSuccess(LoginBean loginBean);

        void onLoginFail(String message);

        void onCodeFail(String code, String message);

        /**
         * Returns the submitted registration fields, along with the login bean, an int success
         * value and a message, so the view can act on what was sent.
         */
        void onRegisterSuccess(LoginBean loginBean, int success, String phone, String password, String nickname, String avatar, String inviteCode, String message);

        void onThirdLogin(LoginBean loginBean);
    }

    interface LoginPresenter {
        void checkLoginState(boolean isLogin, boolean isStartLogin);

        void loginByPassword(String phone, String password, LoadingDialog loadingDialog);

        /**
         * Takes both password and confirmPassword, plus an imei and an invite code. Any matching
         * or validation is left to the implementing presenter.
         */
        void register(String nickname, String password, String confirmPassword, String phone, String phoneCode, String imei, String inviteCode, LoadingDialog loadingDialog);

        void checkPhone(String phone);

        void sendCode(String phone, LoadingDialog loadingDialog);
    }
}
