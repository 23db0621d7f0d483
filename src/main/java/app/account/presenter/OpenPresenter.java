/*
 * Sends an open type and open flag to the server through setOpenFlag and reports the outcome to
 * OpenContract.View2. On success the view gets the raw ResponseBean through onResult; on failure
 * it gets the ApiException through onError. Both strings are sent as given, with no checks.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.net.error.ApiException;
import e.j.a.m.contract.OpenContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.HashMap;

public class OpenPresenter extends BasePresenter implements OpenContract.Presenter {

    private OpenContract.View2 openView;

    public OpenPresenter(Context context, OpenContract.View2 view) {
        // The base view is null, so callbacks go through openView.
        super(context, null);
        this.openView = view;
    }

    @Override
    public void open(String type, String openFlag) {
        // The map carries exactly the two keys openType and openFlag.
        HashMap<String, Object> map = new HashMap<>();
        map.put("openType", type);
        map.put("openFlag", openFlag);
        RetrofitClient.getInstance().createService().setOpenFlag(map)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (openView != null) {
                            openView.onError(error);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean response) {
                        if (openView != null) {
                            // The whole response is passed on, so the view reads the code or data
                            // itself.
                            openView.onResult(response);
                        }
                    }
                });
    }
}
