/*
 * Declares a presenter that checks an account against a code under a loading dialog, and a view
 * that receives only a message string.
 */
package app.contract2;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * @describe 验证码Contract
 */
public interface VerifyContract {

    interface VerifyPresenter {
        void verify(String account, String code, LoadingDialog loadingDialog);
    }

    interface VerifyView extends BaseView {
        void onVerifyResult(String msg);
    }
}
