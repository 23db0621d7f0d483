/*
 * Collects device and app details, uploads them to the server, then tells the view the round trip
 * is over. refresh builds the map and sends it. Both callbacks end in onRefreshComplete, so the
 * view gets the same signal whether or not the upload worked. LoginPresenter creates one with a
 * null view after a login, and the null checks allow for that.
 */
package app.user.presenter;

import android.content.Context;

import app.contract.RefreshContract;
import app.net.error.ApiException;
import cn.jpush.android.api.JPushInterface;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.utils.ScreenUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.HashMap;

/**
 * 上传设备信息
 */
public class DeviceReportPresenter extends BasePresenter<RefreshContract.RefreshView> implements RefreshContract.RefreshPresenter {


    public DeviceReportPresenter(Context context, RefreshContract.RefreshView view) {
        super(context, view);
    }

    @Override
    public void refresh() {
        // The nine entries put below fit within the map's initial capacity, so it never has to
        // resize.
        HashMap<String, Object> param = new HashMap<>(11);
        param.put("appVersion", SystemUtils.getVersionName(CommonApplication.getInstance()));
        param.put("baseLibraryVersion", "1.0.0");
        param.put("brand", SystemUtils.getBrand());
        param.put("platformFlag", 1);
        // Device lookups such as this one use the application context rather than the context
        // passed in.
        param.put("registrationId", JPushInterface.getRegistrationID(context.getApplicationContext()));
        param.put("phoneSysVersion", SystemUtils.getSystemVersion());
        param.put("deviceId", SystemUtils.getAndroidId(context.getApplicationContext()));
        param.put("phoneModel", SystemUtils.getModel());
        // Resolution is sent as width, the multiplication sign, then height, for example
        // 1080×2400. getScreenSize is called twice, once for each dimension.
        param.put("screenResolution",ScreenUtils.getScreenSize(context.getApplicationContext()).width+"×"+ScreenUtils.getScreenSize(context.getApplicationContext()).height);

        RetrofitClient.getInstance().createService().uploadDeviceInfo(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<Boolean>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (null != view) {
                            view.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<Boolean> b) {
                        if (null != view) {
                            view.onRefreshComplete();
                        }
                    }
                });
    }
}
