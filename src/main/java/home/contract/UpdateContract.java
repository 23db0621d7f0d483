/*
 * Contract for checking for an app update and refreshing user state, with view callbacks for an
 * update dialog and a state change.
 */
package home.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.CheckApkUpdateBean;

public interface UpdateContract {
    interface Presenter {
        void checkApkUpdate();
        void checkUserState();
    }

    interface View extends BaseView {
        void showUpdateDialog(CheckApkUpdateBean bean);
        void onUserStateUpdated();
    }

}
