/*
 * Asks the backend whether the current user may use a service, then passes the permission data to
 * the view together with the caller's service id, code and proposer id. Only serviceId goes into
 * the request; the other two arguments are carried through the callback unchanged. Nothing reaches
 * the view when the response has no data, the view is gone, or the request fails.
 */
package app.user.presenter;

import android.content.Context;

import app.contract.ServicePermissionContract;
import app.net.error.ApiException;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.homeBean.ServicePermissionBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

public class ServicePermissionPresenter extends BasePresenter<ServicePermissionContract.ServicePermissionView>
        implements
        ServicePermissionContract.ServicePermissionPresenter {
    public ServicePermissionPresenter(Context context, ServicePermissionContract.ServicePermissionView view) {
        super(context, view);
    }

    @Override
    public void checkPermission(String serviceId, String serviceCode, String proposerId) {
        RetrofitClient.getInstance().createService()
                .getServicePermission(serviceId)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<ServicePermissionBean>>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean<ServicePermissionBean> bean) {
                        ServicePermissionBean servicePermissionBean = bean.data;
                        if (servicePermissionBean != null && view != null) {
                            view.showPermission(servicePermissionBean, serviceId, serviceCode, proposerId);
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {}
                });
    }


}
