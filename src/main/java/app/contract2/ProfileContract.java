/*
 * Declares a presenter that submits profile fields, all passed as strings including sex and
 * birthday, alongside a loading dialog, and a view that receives success, error code and message.
 */
package app.contract2;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * @describe 完善用户信息Contract
 */
public interface ProfileContract {

    interface ProfilePresenter {
        void submitProfile(String nickName, String sex, String headImg, String birthday,
                          String address, String phone, LoadingDialog loadingDialog);
    }

    interface ProfileView extends BaseView {
        void onProfileResult(boolean isSuccess, int errorCode, String msg);
    }
}
