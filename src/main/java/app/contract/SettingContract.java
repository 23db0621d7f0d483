/*
 * Declares a settings view and presenter: updateSetting and logout on one side, and a switch-state
 * callback on the other.
 */
package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;

/**
 * mvp
 */
public interface SettingContract {

    interface SettingView extends BaseView {
        void onSwitchChanged(boolean isOpen);
    }

    interface SettingPresenter {
        void updateSetting(int type);

        void logout(String tag);
    }
}
