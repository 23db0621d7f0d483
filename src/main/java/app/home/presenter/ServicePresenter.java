/*
 * Loads a city service sub-page and a paged news list for a given dictionId, driving both the view
 * and an optional StatusLayoutManager supplied by the caller. loadCityServices shows the sub-page
 * through the view and switches the layout to its error view on failure. loadNews does the same on
 * failure, but on success first switches the layout to content and then hands the page of news to
 * the view with a flag that marks the first page. Each request is composed with ioToMain and
 * subscribed with a CachedObserver bound to this presenter.
 */
package app.home.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityServiceSubPageBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsItemBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.view.statelayout.StatusLayoutManager;

import app.service.contract.CityServiceContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.List;

public class ServicePresenter extends BasePresenter<CityServiceContract.View2> implements CityServiceContract.Presenter {
    public ServicePresenter(Context context, CityServiceContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadCityServices(int dictionId, StatusLayoutManager loadingLayout) {
        // loadingLayout is captured by the inner observer, so it must stay effectively final;
        // reassigning it in this method would not compile.
        RetrofitClient.getInstance().createService().getCityServiceSubPage(dictionId)
                .compose(SchedulerTransformers.<ResponseBean<CityServiceSubPageBean>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<CityServiceSubPageBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {

                        // The layout is optional, and a null one skips the error view; the view
                        // itself is not told of the failure.
                        if (loadingLayout != null) {
                            loadingLayout.showErrorView();
                        }

                    }

                    @Override
                    public void onSuccess(ResponseBean<CityServiceSubPageBean> result) {
                        CityServiceSubPageBean bean = result.data;
                        if (bean != null && view != null) {
                            view.showSubPage(bean);
                        }
                    }
                });
    }


    @Override
    public void loadNews(int dictionId, int pageNum, int pageSize, StatusLayoutManager loadingLayout) {
        RetrofitClient.getInstance().createService().getNewsList(dictionId, pageNum, pageSize)
                .compose(SchedulerTransformers.<ResponseBean<List<HomeNewsItemBean.DataBean>>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<HomeNewsItemBean.DataBean>>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (loadingLayout != null) {
                            loadingLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<HomeNewsItemBean.DataBean>> result) {
                        // Content is shown before the data is checked, so a null list still leaves
                        // the layout showing content with no view update.
                        if (loadingLayout != null) {
                            loadingLayout.showContent();
                        }
                        List<HomeNewsItemBean.DataBean> data = result.data;
                        if (data != null && view != null) {
                            // pageNum == 1 marks the first page, so pageNum 1 passes true and
                            // pageNum 2 passes false.
                            view.showNews(data, pageNum == 1);
                        }
                    }
                });
    }
}
