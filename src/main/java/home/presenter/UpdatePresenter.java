/*
 * Checks for a newer app build and refreshes a user-state flag through RetrofitClient, reporting
 * to the view only on success. An update reply with data opens the update dialog. The user-state
 * reply is stored in FlagHolder.userStateFlag, and then the view is told it changed. Failures of
 * either request are ignored, so the view receives nothing and keeps its current state.
 */
package home.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.CheckApkUpdateBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.utils.SystemUtils;

import app.config.FlagHolder;
import app.net.error.ApiException;
import home.contract.UpdateContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

public class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {


    public UpdatePresenter(Context context, UpdateContract.View view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void checkApkUpdate() {
        // The update check is keyed by the Android ID read from the application instance's context
        // rather than the presenter's context.
        RetrofitClient.getInstance().createService().checkApkUpdate(SystemUtils.getAndroidId(CommonApplication.getInstance()
                .getApplicationContext()))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<CheckApkUpdateBean>>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean<CheckApkUpdateBean> bean) {
                        CheckApkUpdateBean resultData = bean.data;
                        // No dialog is requested when the reply carries no data.
                        if (resultData != null && view != null)
                            view.showUpdateDialog(resultData);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                    }
                });
    }

    @Override
    public void checkUserState() {
        RetrofitClient.getInstance().createService().getUserState()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<Boolean>>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean<Boolean> bean) {
                        // The flag is written before onUserStateUpdated, so the view sees the new
                        // value when it reacts.
                        FlagHolder.userStateFlag = bean.data;
                        if (view != null)
                            view.onUserStateUpdated();
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                    }
                });
    }
}
