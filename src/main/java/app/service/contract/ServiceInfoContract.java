/*
 * Defines a service detail page contract. The presenter loads one service by integer id and a from
 * value, and the view receives the resulting ServiceInfoBean.
 */
package app.service.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;

public interface ServiceInfoContract {
    /**
     * 服务详检页接口层
     *
     */
    interface View2 extends BaseView {
        void showServiceInfo(ServiceInfoBean sublistPage);
    }
    /**
     * 服务详检页契约接口
     *
     */
    interface Presenter {
        void loadServiceInfo(int id, int from);

    }
}
