/*
 * Sends two authentication requests through the shared RetrofitClient service and reports to the
 * AuthContract.View2 held by BasePresenter. setAuthSwitch turns a boolean into a "1"/"0" flag for
 * updateAuthSwitch. submitAuthInfo sends a scanned code as idCard to queryIdCard and hands the raw
 * response back. The two calls share no state and may be made in any order.
 */
package app.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import java.util.HashMap;
import java.util.Map;

import app.net.error.ApiException;
import e.j.a.m.contract.AuthContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

public class CardPresenterImpl extends BasePresenter<AuthContract.View2> implements AuthContract.Presenter {
    public CardPresenterImpl(Context context, AuthContract.View2 view) {
        super(context, view);
    }

    @Override
    public void setAuthSwitch(boolean b) {
        // true is sent as "1" and false as "0".
        RetrofitClient.getInstance().createService()
                .updateAuthSwitch(b ? "1" : "0")
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    // Failures are not passed to the view.
                    @Override
                    public void onFailure(ApiException e) {

                    }

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        if (responseBean != null) {
                            // The view check and the code check are combined, so the toast branch
                            // also runs when view is null. For example, code 200 with no view
                            // shows responseBean.msg instead of doing nothing.
                            if (view != null && responseBean.code == 200)
                                view.onAuthEmpty();
                            else {
                                ToastTextUtils.showShortText(responseBean.msg);
                            }
                        }
                    }
                });
    }

    @Override
    public void submitAuthInfo(String qrCode) {
        // A null or empty qrCode returns before any request is made, so the view gets no callback
        // at all.
        if (TextUtils.isEmpty(qrCode))
            return;
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("idCard", qrCode);
        RetrofitClient.getInstance().createService()
                .queryIdCard(parameter)//idCard
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    // Failures are silent here, so the view only ever hears about successful
                    // responses.
                    @Override
                    public void onFailure(ApiException e) {
                    }

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // The whole ResponseBean is passed on without looking at its code, so
                        // onAuthLoaded must judge success itself.
                        if (responseBean != null && view != null) {
                            view.onAuthLoaded(responseBean);
                        }
                    }
                });
    }
}
