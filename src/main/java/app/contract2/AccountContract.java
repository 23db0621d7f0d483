/*
 * Declares the paired presenter and view interfaces for account checks and verification-code
 * sending; each presenter call takes a LoadingDialog, and view callbacks report success, error
 * code and message.
 */
package app.contract2;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * @describe 账号信息Contract
 */
public interface AccountContract {

    interface AccountPresenter {
        void checkAccount(String account, LoadingDialog loadingDialog);

        void sendCode(String phoneNumber, int type, LoadingDialog loadingDialog);
    }

    interface AccountView extends BaseView {
        void onAccountResult(boolean isSuccess, int errorCode, String msg);

        void onSmsResult(boolean isSuccess, int errorCode, String msg);
    }
}
