/*
 * Fetches carousel banners for one classification id and hands the list to the banner view.
 * Failures are ignored, so the view keeps whatever it already shows.
 */
package app.home;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.homeBean.HomeBannerBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.contract.BannerContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import app.net.error.ApiException;

import java.util.List;

public class BannerPresenter extends BasePresenter<BannerContract.BannerView2> implements BannerContract.BannerPresenter {

    public BannerPresenter(Context context, BannerContract.BannerView2 view) {
        super(context, view);
    }

    @Override
    public void loadBanners(int classifyId) {
        // The string given to CachedObserver appends classifyId to the endpoint path, so each id
        // gets its own string; for example, 3 yields the path ending in getCarouselInfo3.
        RetrofitClient.getInstance().createService().getCarouselInfo(classifyId)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<HomeBannerBean>>>(context, this, "api/cityservice/ui2/homePage/getCarouselInfo" + classifyId) {
                    @Override
                    public void onFailure(ApiException error) {

                    }

                    @Override
                    public void onSuccess(ResponseBean<List<HomeBannerBean>> data) {
                        // A null payload or a detached view skips the update entirely, just like a
                        // failure.
                        if (data.data != null && view != null) {
                            view.showBanners(data.data);
                        }
                    }
                });
    }
}
