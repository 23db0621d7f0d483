/*
 * Declares the view and presenter pair for the account security page. The presenter loads the
 * security detail and the user's own info, and the view shows either bean or reports empty data.
 */
package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.myBean.MyInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.view.statelayout.StateLayout;

/**
 * security mvp contract
 */
public interface SecurityContract {

    interface SecurityView extends BaseView {
        void showSecurityDetail(SecurityDetailBean resultBean);

        void showMyInfo(MyInfoBean infoBean);

        void onDataEmpty();
    }

    interface SecurityPresenter {
        /**
         * Both loaders take the caller's StateLayout and LoadingDialog, so the implementation can
         * update the page state and dialog of the screen that called it.
         */
        void loadSecurityDetail(StateLayout mStateLayout, LoadingDialog loadingDialog);

        void loadMyInfo(StateLayout mStateLayout, LoadingDialog loadingDialog);
    }
}
