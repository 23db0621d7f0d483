/*
 * Defines a service list contract. The presenter loads services for a list of ids or refreshes
 * them, and the view shows ServiceInfoBean entries or an empty state.
 */
package app.service.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;

import java.util.List;

public interface ServiceListContract {

    interface View2 extends BaseView {

        void showServices(List<ServiceInfoBean> data);

        void showEmptyState();
    }

    interface Presenter {

        void loadServices(List<Integer> ids);

        void refreshServices();
    }
}
