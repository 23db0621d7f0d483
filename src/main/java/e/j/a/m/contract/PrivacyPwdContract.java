/*
 * Declares a privacy-password view with callbacks for a set password, auth data, auth status and
 * result codes. It also declares a presenter for sending codes, changing the pay password,
 * dismissing the dialog, releasing and verifying identity. PrivacyPwdPresenter implements
 * PasswordContract, not this contract.
 */
package e.j.a.m.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.myBean.RealAuthenticationBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

public interface PrivacyPwdContract {

    interface View2 extends BaseView {

        void onPrivacyPwdSet();

        void showAuth(RealAuthenticationBean fragmentAuthBean);

        void setAuthStatus(boolean isAuth);

        void onAuthResult(boolean isAuth, int code, String msg);

        void onAuthSubmitted(boolean isValid, int code, String msg);

    }


    interface Presenter {
        void sendCode(String phone, String code, LoadingDialog loadingDialog);

        void changePayPwd(String oldPwd, String newPwd, LoadingDialog loadingDialog);

        void dismissDialog(LoadingDialog loadingDialog);

        void release();

        void verifyIdentity(String code, String pwd, LoadingDialog loadingDialog);
    }

}
