/*
 * Submits an identity appeal during registration. register builds a four-entry parameter map and
 * sends it through the shared RetrofitClient service's submitAppeal call. The result reaches the
 * RegisterContract.View2 that BasePresenter holds as view, but only when the server answers with
 * code 200.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.utils.StringUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import java.util.HashMap;
import java.util.Map;

import app.net.error.ApiException;
import e.j.a.m.contract.RegisterContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * 功能描述:申诉注册
 */
public class AppealPresenterImpl extends BasePresenter<RegisterContract.View2> implements RegisterContract.Presenter {
    public AppealPresenterImpl(Context context, RegisterContract.View2 view) {
        super(context, view);
    }

    @Override
    public void register(String name, String idType, String idNumber, String imgUrl) {
        // Capacity 4 matches the four keys put below. name and idNumber pass through
        // StringUtils.removeSpaces, while idType and imgUrl are sent exactly as given, so a null
        // imgUrl becomes a null map value.
        Map<String, Object> parameter = new HashMap<>(4);
        parameter.put("name", StringUtils.removeSpaces(name));
        parameter.put("idNumber", StringUtils.removeSpaces(idNumber));
        parameter.put("idType", idType);
        parameter.put("appealImgUrl", imgUrl);
        RetrofitClient.getInstance().createService()
                .submitAppeal(parameter)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    // This override is empty, so the view gets no callback when the request fails.
                    @Override
                    public void onFailure(ApiException e) {

                    }

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        if (responseBean != null) {
                            // Only code 200 triggers onRegistered. Any other code shows the
                            // server's msg as a short toast; for example, a response with code 500
                            // never reaches the view. A null response is ignored entirely.
                            if (responseBean.code == 200) {
                                if (view != null)
                                    view.onRegistered();
                            } else {
                                ToastTextUtils.showShortText(responseBean.msg);
                            }
                        }
                    }
                });
    }
}
