/*
 * Runs three search-related requests against the remote service and hands their results to the
 * view. The calls are independent: one queries services matching a keyword, one loads hot search
 * terms, and one runs a keyword search whose records are shown through showSearchHistory. Each
 * request is composed with ioToMain and subscribed with a CachedObserver tied to this presenter,
 * and the view is checked for null before each update.
 */
package app.home.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.homeBean.HomeHotSearchBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchResultBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchServiceBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.service.contract.SearchContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.View2> implements SearchContract.Presenter {
    public SearchPresenter(Context context, SearchContract.View2 view) {
        super(context, view);
    }

    @Override
    public void saveSearchHistory(String keyName) {
        // The method sends keyName to searchServices and passes the matches to showSearchServices;
        // no history is stored here.
        RetrofitClient.getInstance().createService().searchServices(keyName)
                .compose(SchedulerTransformers.<ResponseBean<List<HomeSearchServiceBean>>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<HomeSearchServiceBean>>>(context, SearchPresenter.this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) {
                            // A failure reports null with false, so the view can tell it apart
                            // from a successful result.
                            view.showSearchServices(null, false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<HomeSearchServiceBean>> result) {
                        if (view != null) {
                            view.showSearchServices(result.data, true);
                        }
                    }
                });
    }


    @Override
    public void clearSearchHistory() {
        // Loads hot search terms through getHotSearch; nothing is cleared here.
        RetrofitClient.getInstance().createService().getHotSearch()
                .compose(SchedulerTransformers.<ResponseBean<List<HomeHotSearchBean>>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<HomeHotSearchBean>>>(context, SearchPresenter.this) {
                    @Override
                    public void onFailure(ApiException e) {

                    }

                    @Override
                    public void onSuccess(ResponseBean<List<HomeHotSearchBean>> result) {
                        List<HomeHotSearchBean> data = result.data;
                        // Both data and view must be non-null, so a null list leaves the view
                        // untouched.
                        if (data != null && view != null) {
                            view.showHotSearch(data);
                        }
                    }
                });
    }


    @Override

    public void search(String keyword, final int pageNum, final int pageSize) {
        // Only keyword is sent with the request, and the records of the search result are passed
        // to showSearchHistory.
        RetrofitClient.getInstance().createService().search(keyword)
                .compose(SchedulerTransformers.<ResponseBean<HomeSearchResultBean>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<HomeSearchResultBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) {
                            view.showSearchHistory(null, false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<HomeSearchResultBean> result) {
                        HomeSearchResultBean data = result.data;
                        // A null result body skips the update, so the view gets no call at all,
                        // unlike the null with false it receives on failure.
                        if (data != null && view != null) {
                            view.showSearchHistory(data.getRecords(), true);
                        }
                    }
                });
    }

}
