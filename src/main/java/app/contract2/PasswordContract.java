/*
 * Declares a presenter that starts password retrieval from a phone number while showing a loading
 * dialog, and a view that receives the retrieved data bean.
 */
package app.contract2;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.userBean.RetrievePasswordBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * @describe 忘记密码Contract
 */
public interface PasswordContract {

    interface PasswordPresenter {
        void retrievePassword(String phoneNumber, LoadingDialog loadingDialog);
    }

    interface PasswordView extends BaseView {
        void onPasswordRetrieved(RetrievePasswordBean.DataBean info);
    }
}
