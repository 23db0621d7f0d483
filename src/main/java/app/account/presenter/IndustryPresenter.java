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
    private IndustryContract.View2 view5;
    private Context context4;

    public IndustryPresenter(Context context, IndustryContract.View2 view) {
        // The base view is null, so view5 is the only route to the view.
        super(context, null);
        context4 = context;
        this.view5 = view;
    }

    @Override
    public void loadIndustries(String type) {
        RetrofitClient.getInstance().createService().getEnumList(type)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<ENUMBean>>>(context4, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (view5 != null) {
                            // A failure reaches the view as null, which implementations must
                            // accept.
                            view5.showIndustries(null);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<ENUMBean>> responseBean) {
                        // A null response is dropped without any view callback, unlike a failure.
                        if (responseBean == null) {
                            return;
                        }
                        if (view5 != null) {
                            // data is passed on as it is and may itself be null.
                            view5.showIndustries(responseBean.data);
                        }

                    }
                });
    }
}
