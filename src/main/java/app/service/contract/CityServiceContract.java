/*
 * Defines the contract for the city-service page. The presenter loads a sub-page of services by
 * page number and a page of news by module and type. The view shows the sub-page bean or a list of
 * news items together with a flag.
 */
package app.service.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityServiceSubPageBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsItemBean;
import com.galdara.commonbase.baselib.view.statelayout.StatusLayoutManager;

import java.util.List;

public interface CityServiceContract {
    /**
     * 城市服务接口层
     *
     */
    interface View2 extends BaseView {

        void showSubPage(CityServiceSubPageBean sublistPage);

        void showNews(List<HomeNewsItemBean.DataBean> data,boolean isAll);
    }
    /**
     * 城市服务契约接口
     *
     */
    interface Presenter {
        /**
         * Both loaders take a StatusLayoutManager with each call, and the contract itself holds
         * none.
         */
        void loadCityServices(int page, StatusLayoutManager manager);

        void loadNews(int module,int newsType, int pageNum, StatusLayoutManager manager);

    }
}
