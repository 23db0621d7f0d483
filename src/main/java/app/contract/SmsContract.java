/*
 * Declares the SMS code view and presenter pair. It covers sending codes, checking and validating
 * them, binding a phone, registering and cancelling. The view receives countdown start and end,
 * send state, raw response, login, bind and error callbacks.
 */
package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.SmsCodeBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * mvp sms code contract
 */
public interface SmsContract {

    interface SmsView extends BaseView {
        void onCountdownStart();

        void onCountdownEnd();

        void onLoginResult(LoginBean loginBean);

        void onCodeSent(String phone);

        void onBindResult(String password, String confirmPassword);

        void onCodeError(String message);

        /**
         * Receives the whole ResponseBean wrapper rather than just the SmsCodeBean inside it.
         */
        void onSmsCodeResult(ResponseBean<SmsCodeBean> responseBean);

        void onCodeSendState(boolean state);
    }

    interface SmsPresenter {
        void validateCode(String phone, String code);

        void checkPhoneRegistered(String phone);

        void bindPhoneWithType(String phone, String code, int type);

        void bindPhone(String phone, String code);

        /**
         * The int here is named success, while sendSmsCode further down takes its type as a String
         * and no dialog.
         */
        void sendSmsWithType(String phone, int success, LoadingDialog loadingDialog);

        /**
         * registerAccount takes an extra string parameter at the end that the login contract's
         * register method lacks.
         */
        void registerAccount(String phoneNum, String pwd, String confirmPwd, String invitationCode, String phoneCode, String imei, String extraParam, LoadingDialog loadingDialog);

        void checkSmsCode(String phone, String code);

        /**
         * Takes the LoadingDialog so the implementation can act on the dialog the caller is
         * showing.
         */
        void cancel(LoadingDialog loadingDialog);

        void sendSmsCode(String phone, String type);
    }
}
