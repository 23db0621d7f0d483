/*
 * Declares the view and presenter pair for password recovery and reset. The presenter checks an
 * account, requests or verifies an SMS code, and submits the new password with its confirmation.
 * The view gets a result callback and an updated callback.
 */
package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * forget password mvp contract
 */
public interface PasswordContract {

    interface PasswordView extends BaseView {
        /**
         * The isForget flag lets one callback report results for more than one password flow.
         */
        void onPasswordResult(boolean isForget, int success, String message);

        void onPasswordUpdated();
    }

    interface PasswordPresenter {
        void checkAccount(String account);

        void requestCode(String phone, LoadingDialog loadingDialog);

        void resetPassword(String password, String confirmPassword, LoadingDialog loadingDialog);

        void verifyCode(String phone, LoadingDialog loadingDialog);
    }
}
