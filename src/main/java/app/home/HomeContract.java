/*
 * Declares the two sides of the home screen. HomePresenterActions starts each section's load, and
 * HomeDataView receives each section's data. HomePresenter implements the actions and routes each
 * result to the matching HomeDataView method.
 */
package app.home;

import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceBean;
import com.galdara.commonbase.baselib.bean.homeBean.HeadLineBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsTitleBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeTwoLevelBean;
import com.galdara.commonbase.baselib.bean.homeBean.HotActionBean;
import com.galdara.commonbase.baselib.bean.homeBean.OptimizationBean;
import com.galdara.commonbase.baselib.bean.homeBean.VideoNewsBean;
import com.galdara.commonbase.baselib.bean.homeBean.WeatherInfoBean;
import com.galdara.commonbase.baselib.view.statelayout.StateLayout;

import java.util.List;

public interface HomeContract  {
    interface HomeDataView {
        void showOptimization(OptimizationBean data);

        void showHotActions(List<HotActionBean> list);

        /**
         * canEditNum and moreServices arrive in the same response as the list. The list holds the
         * fixed services first, then the custom ones.
         */
        void showServices(List<ServiceBean> data, String canEditNum, ServiceBean moreServices);

        void showHeadlines(List<HeadLineBean> data);

        void showWeather(WeatherInfoBean data, String cityCode);

        void showNewsTitle(HomeNewsTitleBean data);

        void showTwoLevel(HomeTwoLevelBean data);

        void showVideoNews(VideoNewsBean data);
    }

    interface HomePresenterActions {
        /**
         * visibleLoading and stateLayout decide whether a failure shows the error view; they have
         * no effect on a successful load.
         */
        void loadNewsTitles(String cityCode, boolean visibleLoading, StateLayout stateLayout);

        void loadOptimization();

        void loadHotActions();

        void loadHotServices();

        void loadHeadlines();

        void loadMediaPromotion();

        void onCategoryChanged(String typeId);

        void loadVideoNews();
    }
}
