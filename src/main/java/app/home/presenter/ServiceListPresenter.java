/*
 * Sends a chosen list of service ids to the remote service and reloads the list of services,
 * updating the view after each request succeeds. loadServices posts the ids through saveServices
 * and, on success, asks the view to show its empty state. refreshServices fetches the services and
 * passes the list straight to showServices. Both requests are composed with ioToMain and
 * subscribed with a CachedObserver bound to this presenter.
 */
package app.home.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.service.contract.ServiceListContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.HashMap;
import java.util.List;

public class ServiceListPresenter extends BasePresenter<ServiceListContract.View2> implements ServiceListContract.Presenter {
    public ServiceListPresenter(Context context, ServiceListContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadServices(List<Integer> serviceIds) {
        // A null list sends nothing and leaves the view untouched, while an empty list is still
        // sent.
        if (serviceIds == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The list object is placed in the map under serviceIds, so [4, 7] becomes {serviceIds=[4,
        // 7]}.
        params.put("serviceIds", serviceIds);


        RetrofitClient.getInstance().createService().saveServices(params)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean object) {

                        if (view != null) {
                            // The response body is not read; success alone triggers
                            // showEmptyState.
                            view.showEmptyState();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e1) {
                    }
                });
    }


    @Override
    public void refreshServices() {
        RetrofitClient.getInstance().createService().getServices()
                .compose(SchedulerTransformers.<ResponseBean<List<ServiceInfoBean>>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<ServiceInfoBean>>>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean<List<ServiceInfoBean>> response) {

                        if (view != null) {
                            // response.data is forwarded without a null check, so showServices may
                            // receive null.
                            view.showServices(response.data);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e1) {
                    }
                });
    }
}
