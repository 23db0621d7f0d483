/*
 * Loads two kinds of advertisement data from two endpoints and pushes each to its own view method.
 * onAdClicked fetches getAdList and feeds showAdList, while onAdClosed fetches getAd and feeds
 * showAd. Both paths pass null to the view on failure. On success they pass the payload through
 * without a null check, so the view must handle null in both methods.
 */
package app.home;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.homeBean.AdBigBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.contract.AdContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import app.net.error.ApiException;

public class HomeAdPresenter extends BasePresenter<AdContract.AdView> implements AdContract.AdListener {

    public HomeAdPresenter(Context context, AdContract.AdView view) {
        super(context, view);
    }

    @Override
    public void onAdClicked() {
        // Neither ad request passes a string to CachedObserver, so the two differ only in endpoint
        // and target view method.
        RetrofitClient.getInstance().createService().getAdList()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<AdBigBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (view != null) {
                            view.showAdList(null);
                        }
                    }
                    @Override
                    public void onSuccess(ResponseBean<AdBigBean> data) {
                        AdBigBean adBigBean = data.data;
                        if (view  != null){
                            view .showAdList(adBigBean);
                        }
                    }
                });
    }

    @Override
    public void onAdClosed() {
        // Closing starts a new getAd request; its result goes to showAd, not showAdList.
        RetrofitClient.getInstance().createService().getAd()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<AdBigBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (view != null) {
                            view.showAd(null);
                        }
                    }
                    @Override
                    public void onSuccess(ResponseBean<AdBigBean> data) {
                        // data.data may be null here and is passed on without a check, so the view
                        // sees null for both an empty success and a failure.
                        AdBigBean adBigBean = data.data;
                        if (view  != null){
                            view .showAd(adBigBean);
                        }
                    }
                });
    }
}
