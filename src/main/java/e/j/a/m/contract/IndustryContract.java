/*
 * Industry contract: the view takes a list of ENUMBean entries, which IndustryPresenter sets to
 * null on failure, and the presenter loads by a type string.
 */
package e.j.a.m.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.myBean.ENUMBean;

import java.util.List;

public interface IndustryContract {

    interface View2 extends BaseView {
        void showIndustries(List<ENUMBean> list);
    }


    interface Presenter {
        void loadIndustries(String type);
    }

}
