/*
 * Drives the home screen's network loads. Each load method issues one request through
 * RetrofitClient's service, and its observer forwards a non-null payload to the matching
 * HomeDataView method. Several failures are only logged or ignored. Paged news from
 * onPageDataReady goes to the separate news listener along with the visibleLoading flag.
 * loadNewsTitles shares the static FlagHolder.flagTwo with its own observer: the first success
 * sets it, and once set it suppresses the error view on later failures.
 */
package app.home;

import android.content.Context;
import android.util.Log;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceBean;
import com.galdara.commonbase.baselib.bean.element.NewsListBean;
import com.galdara.commonbase.baselib.bean.homeBean.HeadLineBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeHotServiceBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsTitleBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeTwoLevelBean;
import com.galdara.commonbase.baselib.bean.homeBean.HotActionBean;
import com.galdara.commonbase.baselib.bean.homeBean.OptimizationBean;
import com.galdara.commonbase.baselib.bean.homeBean.VideoNewsBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.view.statelayout.StateLayout;

import app.config.FlagHolder;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import app.net.error.ApiException;
import app.element.contract.NewsListCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home screen sections. The base presenter gets a null view; section results go to
 * homeDataView and paged news goes to newsView.
 */
public class HomePresenter extends BasePresenter implements HomeContract.HomePresenterActions, NewsListCallbacks.PageLoadListener {
    private HomeContract.HomeDataView homeDataView;
    private NewsListCallbacks.NewsItemListener newsView;
    /**
     * A reused buffer for the merged service list. Each successful loadHotServices clears and
     * refills it, and the same List object is passed to showServices on every call.
     */
    private List<ServiceBean> services = new ArrayList<>();

    public HomePresenter(Context context, HomeContract.HomeDataView homeDataView, NewsListCallbacks.NewsItemListener newsView) {
        super(context, null);
        this.homeDataView = homeDataView;
        this.newsView = newsView;
    }

    @Override
    public void loadVideoNews() {
        // Both arguments are fixed at 0 and 6, so every call sends the same request parameters.
        RetrofitClient.getInstance().createService().getVideoNews(0, 6)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<VideoNewsBean>>(context, this,"xy-gportal-media/api/videoNews/getApiVideoNews") {
                    @Override
                    public void onFailure(ApiException error) {
                        // A failure is only logged under the tag "fdf"; the view is not told.
                        Log.e("fdf", error.message);
                    }

                    @Override
                    public void onSuccess(ResponseBean<VideoNewsBean> data) {
                        VideoNewsBean videoNewsBean = data.data;
                        if (videoNewsBean != null && homeDataView != null) {
                            homeDataView.showVideoNews(videoNewsBean);
                        }
                    }
                });
    }

    @Override
    public void loadHeadlines() {
        RetrofitClient.getInstance().createService().getHeadlineNoticeInfo()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<HeadLineBean>>>(context, this, "api/cityservice/ui2/homePage/getHeadlineNoticeInfo") {
                    @Override
                    public void onFailure(ApiException error) {
                    }
                    @Override
                    public void onSuccess(ResponseBean<List<HeadLineBean>> data) {
                        if (homeDataView != null && data.data != null){
                            homeDataView.showHeadlines(data.data);
                        }
                    }
                });
    }

    @Override
    public void loadNewsTitles(String cityCode, boolean visibleLoading, StateLayout stateLayout) {
        RetrofitClient.getInstance().createService().getSelectedArticleTypes(cityCode)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<HomeNewsTitleBean>>(context, this, "api/cms/article_type_selected/all_selected", FlagHolder.flagTwo) {
                    @Override
                    public void onFailure(ApiException error) {
                        // The error view appears only for a visible load that has never succeeded.
                        // For example, visibleLoading true with flagTwo false shows it, but after
                        // any earlier success (flagTwo true) failures stay silent.
                        if (null != stateLayout && visibleLoading && !FlagHolder.flagTwo) {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<HomeNewsTitleBean> data) {
                        // The flag is set before the null check, so even a success with an empty
                        // payload counts as loaded and mutes later error views.
                        FlagHolder.flagTwo = true;
                        HomeNewsTitleBean newsBean = data.data;
                        if (newsBean != null && homeDataView != null) {
                            homeDataView.showNewsTitle(newsBean);
                        }
                    }
                });
    }

    @Override
    public void loadHotActions() {
        RetrofitClient.getInstance().createService().getPopularActivityInfo()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<HotActionBean>>>(context, this, "api/cityservice/ui2/homePage/getPopularActivityInfo") {
                    @Override
                    public void onFailure(ApiException error) {
                        // Unlike most other sections, a failure here sends null to the view
                        // instead of staying silent.
                        if ( homeDataView != null) {
                            homeDataView.showHotActions(null);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<HotActionBean>> data) {
                        if (data.data != null && homeDataView != null) {
                            homeDataView.showHotActions(data.data);
                        }
                    }
                });
    }

    @Override
    public void loadHotServices() {
        RetrofitClient.getInstance().createService().getPopularServiceInfo()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<HomeHotServiceBean>>(context, this, "api/cityservice/ui2/homePage/getPopularServiceInfo") {
                    @Override
                    public void onFailure(ApiException error) {
                    }
                    @Override
                    public void onSuccess(ResponseBean<HomeHotServiceBean> data) {
                        // All four values must be non-null. A response missing either service list
                        // leaves the previous buffer and the view untouched.
                        if (data.data != null && data.data.getCustomServices() != null && data.data.getFixedServices() != null && homeDataView != null) {
                            services.clear();
                            // Fixed services go first and custom ones follow. For example, 2 fixed
                            // plus 3 custom give a five-item list with the fixed pair at indices 0
                            // and 1.
                            services.addAll(data.data.getFixedServices());
                            services.addAll(data.data.getCustomServices());
                            homeDataView.showServices(services, data.data.getCanEditNum(), data.data.getMoreServices());
                        }
                    }
                });
    }

    @Override
    public void loadOptimization() {
        RetrofitClient.getInstance().createService().getOptimizationInfo()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<OptimizationBean>>(context, this, "api/cityservice/ui2/homePage/getSwanShoppingInfo") {
                    @Override
                    public void onFailure(ApiException error) {

                    }

                    @Override
                    public void onSuccess(ResponseBean<OptimizationBean> data) {
                        if (data.data != null && homeDataView != null) {
                            homeDataView.showOptimization(data.data);
                        }
                    }
                });
    }

    @Override
    public void onPageDataReady(String typeId, String severeFactor, int pageIndex, int pageSize, boolean visibleLoading, StateLayout stateLayout) {
        // Only visible loads build a string from the path and typeId; for example, typeId "5"
        // gives the path ending in homePage5. Background loads leave it empty.
        String cacheKey = "";
        if (visibleLoading) {
            cacheKey = "xy-venus/app/information/homePage" + typeId;
        }
        RetrofitClient.getInstance().createService().getHomePageNews(typeId, severeFactor, pageIndex, pageSize)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<NewsListBean>>(context, this, cacheKey) {

                    @Override
                    public void onFailure(ApiException error) {
                        // Only a visible load shows the error view; background page loads fail
                        // without any visible change.
                        if (visibleLoading && stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<NewsListBean> data) {
                        // Content is shown on any success, even with a null payload and whether or
                        // not the load was visible.
                        if (stateLayout != null) {
                            stateLayout.showContent();
                        }
                        NewsListBean newsListBean = data.data;
                        if (newsView != null) {
                            // newsListBean may be null, and visibleLoading is passed along
                            // unchanged with it.
                            newsView.onNewsSelected(newsListBean, visibleLoading);
                        }
                    }
                });
    }

    @Override
    public void loadMediaPromotion() {
        RetrofitClient.getInstance().createService().getMediaPublicize()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<HomeTwoLevelBean>>(context, this, "api/cityservice/ui2/homePage/getMediaPublicize") {
                    @Override
                    public void onFailure(ApiException error) {

                    }
                    @Override
                    public void onSuccess(ResponseBean<HomeTwoLevelBean> data) {
                        HomeTwoLevelBean registerBean = data.data;
                        if (registerBean != null && homeDataView  != null) {
                            homeDataView .showTwoLevel(registerBean);
                        }
                    }
                });
    }

    /**
     * Does nothing: changing the category issues no request here, and paged news is loaded through
     * onPageDataReady.
     */
    @Override
    public void onCategoryChanged(String typeId) {
    }
}
