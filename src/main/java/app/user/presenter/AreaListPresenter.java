/*
 * Fetches the full zone list from the server on each loadAllZone call and hands it to the bound
 * view through showAllZone. No separate error callback exists: on failure the view gets null, so
 * it must treat null as having no data. On success it gets the response's data field, which may
 * itself be null. Every callback checks for a missing view before using it.
 */
package app.user.presenter;

import android.content.Context;

import app.contract.AllZoneContract;
import app.net.error.ApiException;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneResponseBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * 所有地址
 */
public class AreaListPresenter extends BasePresenter<AllZoneContract.AllZoneView> implements AllZoneContract.AllZonePresenter {


    public AreaListPresenter(Context context, AllZoneContract.AllZoneView view) {
        super(context, view);
    }

    @Override
    public void loadAllZone() {
        RetrofitClient.getInstance().createService().getAllZone()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<AllZoneResponseBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (null != view) {
                            view.showAllZone(null);
                        }

                    }

                    @Override
                    public void onSuccess(ResponseBean<AllZoneResponseBean> bean) {
                        if (null != view) {
                            view.showAllZone(bean.data);
                        }

                    }
                });
    }
}
