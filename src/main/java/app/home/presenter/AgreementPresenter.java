/*
 * Fetches agreement and privacy texts from the remote service, records a user's agreement signing,
 * and reports each outcome back to the attached view. Each public method builds one request
 * through RetrofitClient's service, composes it with the ioToMain transformer and subscribes a
 * CachedObserver built with the inherited context and this presenter. Results reach the caller
 * only through view callbacks: a failure passes null with false, and a success passes the response
 * data with true. The methods share no state beyond the inherited context and view, and may be
 * called in any order.
 */
package app.home.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.AgreementResultBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.service.contract.AgreementContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.HashMap;

public class AgreementPresenter extends BasePresenter<AgreementContract.View2> implements AgreementContract.Presenter {
    public AgreementPresenter(Context context, AgreementContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadAgreement() {
        // The params map stays empty and is sent as is; the capacity of 1 only sizes it.
        HashMap<String, Object> params = new HashMap<>(1);


        RetrofitClient.getInstance().createService().getAgreement(params)
                .compose(SchedulerTransformers.<ResponseBean<AgreementResultBean>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<AgreementResultBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        // The view is checked on each callback because it may be null by the time
                        // the response arrives, in which case the update is dropped.
                        if (view != null) {
                            view.showAgreement(null, false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<AgreementResultBean> result) {
                        // result.data may itself be null; it is forwarded unchecked, so
                        // showAgreement can receive null together with true.
                        AgreementResultBean model = result.data;
                        if (view != null) {
                            view.showAgreement(model, true);
                        }
                    }
                });
    }

    @Override
    public void selectTab(int checkNum) {
        HashMap<String, Object> params = new HashMap<>(1);
        // checkNum is sent under the key agreementSignId, so checkNum 3 gives {agreementSignId=3}.
        params.put("agreementSignId", checkNum);
        RetrofitClient.getInstance().createService().signAgreement(params)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) {
                            // The view gets false on failure and true on success; the response
                            // body is never read.
                            view.setAgreementChecked(false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean result) {
                        if (view != null) {
                            view.setAgreementChecked(true);

                        }
                    }
                });
    }

    @Override
    public void refresh() {
        // Unlike loadAgreement, this request takes no parameters and feeds showPrivacy rather than
        // showAgreement.
        RetrofitClient.getInstance().createService().getPrivacyAgreement()
                .compose(SchedulerTransformers.<ResponseBean<AgreementResultBean>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<AgreementResultBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) {
                            view.showPrivacy(null, false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<AgreementResultBean> result) {
                        AgreementResultBean model = result.data;
                        if (view != null) {
                            view.showPrivacy(model, true);
                        }
                    }
                });
    }
}
