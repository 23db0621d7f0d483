/*
 * Loads a list of enum entries for the given type and hands it to
 * IndustryContract.View2.showIndustries. A failure also calls showIndustries, with null, so the
 * view has to treat null as the error case. A success with a null response makes no call.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.myBean.ENUMBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.net.error.ApiException;
import e.j.a.m.contract.IndustryContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.List;

public class IndustryPresenter extends BasePresenter implements IndustryContract.Presenter {

    public static final String INDUSTRY = "industry";
    private IndustryContract.View2 industryView;

    public IndustryPresenter(Context context, IndustryContract.View2 view) {
        // The base view is null, so industryView is the only route to the view.
        super(context, null);
        // Both callbacks check this field before use, because the base class was given null.
        this.industryView = view;
    }

    @Override
    public void loadIndustries(String type) {
        RetrofitClient.getInstance().createService().getEnumList(type)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<ENUMBean>>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (industryView != null) {
                            // Null here marks a failure, but a success can also deliver null
                            // through responseBean.data.
                            industryView.showIndustries(null);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<ENUMBean>> responseBean) {
                        if (responseBean == null) {
                            return;
                        }
                        if (industryView != null) {
                            // Passed on unchanged, so an empty or null data field reaches the view
                            // as it is.
                            industryView.showIndustries(responseBean.data);
                        }

                    }
                });
    }
}
