/*
 * Register contract: the presenter takes a phone, a code and two password strings, and the view is
 * told onRegistered.
 */
package e.j.a.m.contract;

import com.galdara.commonbase.baselib.base.BaseView;

public interface RegisterContract {

    interface View2 extends BaseView {
        void onRegistered();
    }


    interface Presenter {
        void register(String registeredPhone, String code, String pwd, String etpassword);
    }

}
