/*
 * Requests the details of one service, identified by dictionId and dataType, and passes the
 * resulting ServiceInfoBean to the view. The single method composes the call with ioToMain and
 * subscribes a CachedObserver bound to this presenter.
 */
package app.home.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.service.contract.ServiceInfoContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

public class ServiceInfoPresenter extends BasePresenter<ServiceInfoContract.View2> implements ServiceInfoContract.Presenter {
    public ServiceInfoPresenter(Context context, ServiceInfoContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadServiceInfo(int dictionId, int dataType) {
        // Both arguments are passed straight to getServiceInfo in this order.
        RetrofitClient.getInstance().createService().getServiceInfo(dictionId, dataType)
                .compose(SchedulerTransformers.<ResponseBean<ServiceInfoBean>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<ServiceInfoBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) {
                            // On failure the view receives null, which is the only path that gives
                            // it a null bean.
                            view.showServiceInfo(null);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<ServiceInfoBean> result) {
                        ServiceInfoBean bean = result.data;
                        // A success with a null body makes no view call at all.
                        if (bean != null && view != null) {
                            view.showServiceInfo(bean);
                        }
                    }
                });
    }
}
