/*
 * Toggle contract: the view gets the new switch state, and the presenter offers onLogout.
 */
package e.j.a.m.contract;

import com.galdara.commonbase.baselib.base.BaseView;

public interface ToggleContract {

    interface View2 extends BaseView {
        void onSwitched(boolean state);
    }


    interface Presenter {
        void onLogout();
    }

}
