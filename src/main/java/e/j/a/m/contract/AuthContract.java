/*
 * Declares an auth view that gets a loaded response or an empty notice, and a presenter that
 * submits a JSON string and sets a switch.
 */
package e.j.a.m.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

public interface AuthContract {

    interface View2 extends BaseView {

        void onAuthLoaded(ResponseBean response);

        void onAuthEmpty();
    }


    interface Presenter {
        void submitAuthInfo(String jsonString);

        void setAuthSwitch(boolean state);
    }

}
