/*
 * Declares a minimal user info pair: the presenter loads with no arguments and the view shows a
 * UserInfoBean.
 */
package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;

/**
 * user info mvp contract
 */
public interface UserInfoContract {

    interface UserInfoView extends BaseView {
        void showUserInfo(UserInfoBean infoBean);
    }

    interface UserInfoPresenter {
        void loadUserInfo();
    }
}
