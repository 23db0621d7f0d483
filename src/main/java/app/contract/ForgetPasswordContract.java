/*
 * Declares the view and presenter pair for resetting a forgotten password. The presenter checks a
 * phone or submits the reset, and the view gets a success or failure message.
 */
package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * forget password mvp contract
 */
public interface ForgetPasswordContract {

    interface ForgetPasswordView extends BaseView {
        void onResetSuccess(String message);

        void onResetFail(String message);
    }

    interface ForgetPasswordPresenter {
        void submitReset(String phoneNum, String password, String phoneCode, LoadingDialog loadingDialog);

        void checkResetPhone(String phone);
    }
}
