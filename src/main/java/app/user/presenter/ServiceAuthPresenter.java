/*
 * Sends a city service's agreement read, a collect mark and a rating, each with one request
 * observed on the main thread. Reading the agreement also updates the locally cached user record,
 * then hands the caller's ServiceInfoBean back to the view. Rating hands the same bean back to
 * show its detail. Collecting sends the mark but ignores the result, and every failure in this
 * presenter is silent.
 */
package app.user.presenter;

import android.content.Context;

import app.contract.ServiceInfoContract;
import app.net.error.ApiException;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.AuthInfoBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.HashMap;

/**
 * Keeps no state of its own. Each callback reuses the ServiceInfoBean that the caller passed into
 * the method.
 */
public class ServiceAuthPresenter extends BasePresenter<ServiceInfoContract.ServiceInfoView>
        implements ServiceInfoContract.ServiceInfoPresenter {
    public ServiceAuthPresenter(Context context, ServiceInfoContract.ServiceInfoView view) {
        super(context, view);
    }


    @Override
    public void loadServiceInfo(ServiceInfoBean serviceInfo) {
        RetrofitClient.getInstance()
                .createService()
                .readServiceAgreement()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                               @Override
                               public void onSuccess(ResponseBean bean) {
                                   // On success the cached user record has its privacy agreement
                                   // field set to "0" and is saved. This happens before the view
                                   // callback, so the stored state has already changed when the
                                   // view runs.
                                   UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
                                   userInfoBean.setUserPrivacyAgreement("0");
                                   UserInfoDaoHelper.updateUserInfo(userInfoBean);

                                   if (view != null) {
                                       // The view is given the bean passed in, not anything from
                                       // the response body.
                                       view.showServiceInfo(serviceInfo);
                                   }
                               }

                               @Override
                               public void onFailure(ApiException error) {
                               }

                           }
                );
    }
    @Override
    public void collectService(ServiceInfoBean bean, int mark) {
        RetrofitClient.getInstance()
                .createService()
                .collectService(bean.getId(), mark)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<AuthInfoBean>>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean<AuthInfoBean> servicePermissionBean) {
                    }

                    @Override
                    public void onFailure(ApiException error) {
                    }
                });
    }

    @Override
    public void rateService(ServiceInfoBean serviceInfo, int mark) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Unlike collectService, rating sends a map, with the mark under the key type.
        hashMap.put("serviceId", serviceInfo.getId());
        hashMap.put("type", mark);
        RetrofitClient.getInstance().createService()
                .rateService(hashMap)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (view != null) {
                            view.showServiceDetail(serviceInfo);
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                    }

        });
    }

}
