/*
 * Declares a presenter that registers with password, code and phone number, in that order, under a
 * loading dialog, and a view that receives success, error code and message.
 */
package app.contract2;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * @describe 注册账号Contract
 */
public interface RegisterContract {

    interface RegisterPresenter {
        void register(String password, String code, String phoneNumber, LoadingDialog loadingDialog);
    }

    interface RegisterView extends BaseView {
        void onRegisterResult(boolean isSuccess, int errorCode, String msg);
    }
}
