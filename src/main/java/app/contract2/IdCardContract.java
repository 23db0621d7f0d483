/*
 * Declares a presenter that submits an ID card bean with a loading dialog, and a view whose result
 * carries a verification-pass flag separate from the request's success flag, plus an error code
 * and message.
 */
package app.contract2;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.userBean.IDCardIdentityBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * @describe 身份证信息Contract
 */
public interface IdCardContract {

    interface IdCardPresenter {
        void submitIdCard(IDCardIdentityBean idCardIdentityBean, LoadingDialog loadingDialog);
    }

    interface IdCardView extends BaseView {
        void onIdCardResult(boolean isPassVerify, boolean isSuccess, int errorCode, String msg);
    }
}
