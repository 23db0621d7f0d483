/*
 * Declares the view and presenter pair for editing the user profile. The presenter takes avatar
 * upload, nickname, password, phone and whole-profile requests. The view receives upload start and
 * finish callbacks and a success callback carrying the updated bean.
 */
package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.userBean.ChangeUserInfoBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

/**
 * change user info mvp contract
 */
public interface ChangeUserInfoContract {

    interface ChangeUserInfoView extends BaseView {
        void onUploadStart();

        void onChangeUserInfoSuccess(ChangeUserInfoBean bean, int type, String message);

        void onUploadFinish();
    }

    interface ChangeUserInfoPresenter {
        void uploadHead(String filePath, LoadingDialog loadingDialog);

        /**
         * Of the five presenter methods, only changeNickname takes no LoadingDialog.
         */
        void changeNickname(String nickname, String avatar);

        void changePassword(String password, String confirmPassword, LoadingDialog loadingDialog);

        void changePhone(String phone, String code, LoadingDialog loadingDialog);

        void submitUserInfo(ChangeUserInfoBean bean, LoadingDialog loadingDialog);
    }
}
