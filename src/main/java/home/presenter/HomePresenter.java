/*
 * Fetches home-screen data with RetrofitClient, composing each request with
 * SchedulerTransformers.ioToMain and handling replies in CachedObserver callbacks. Zone tabs and
 * global settings are passed to the view, and null is passed on failure. Global settings are also
 * written into ThemeColors and DeployConfigCache before the view receives them. The splash ad goes
 * to no view: it is stored in MmkvStore under "splashInfo", or removed from it, for later reads.
 * Every view call is guarded by a null check.
 */
package home.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.homeBean.AdBigBean;
import com.galdara.commonbase.baselib.bean.homeBean.AppGlobalBean;
import com.galdara.commonbase.baselib.bean.homeBean.ZoneBottomTab;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.SystemUtils;

import app.config.DeployConfigCache;
import app.config.ThemeColors;
import app.net.error.ApiException;
import home.contract.HomeContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    public HomePresenter(final Context context, final HomeContract.View view) {
        super(context, view);
    }

    @Override
    public void loadZoneTabs() {
        // The zone tabs are requested for this device's Android ID, read through the application
        // context.
        RetrofitClient.getInstance().createService()
                .getZoneBottomTabs(SystemUtils.getAndroidId(context.getApplicationContext()))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<ZoneBottomTab>>>(context, this) {
                    @Override
                    public void onFailure(ApiException exception) {
                        // A failure reaches the view as null, the same value a successful reply
                        // without data gives, so showZoneTabs must accept null.
                        if (view != null)
                            view.showZoneTabs(null);
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<ZoneBottomTab>> bean) {
                        List<ZoneBottomTab> tabList = bean.data;
                        if (view != null)
                            view.showZoneTabs(tabList);
                    }
                });
    }

    @Override
    public void loadAppGlobal() {
        RetrofitClient.getInstance().createService()
                .getAppGlobal()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<AppGlobalBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException exception) {
                        if (view != null)
                            view.showAppGlobal(null);
                    }

                    @Override
                    public void onSuccess(ResponseBean<AppGlobalBean> bean) {
                        AppGlobalBean globalBean = bean.data;
                        // Caches are updated before showAppGlobal so the view reads the new theme
                        // and config. Each sub-config is applied only when present, so a missing
                        // one keeps the earlier cached value. Phone and agreementUrl are written
                        // even when null.
                        if (globalBean != null) {
                            if (globalBean.getUiConfigDeployVO() != null)
                                ThemeColors.INSTANCE.updateFromDeployConfig(globalBean.getUiConfigDeployVO());
                            if (globalBean.getLoginConfigDeployVO() != null)
                                DeployConfigCache.INSTANCE.updateLoginConfig(globalBean.getLoginConfigDeployVO());
                            if (globalBean.getUserInfoConfigVO() != null)
                                DeployConfigCache.INSTANCE.updateUserInfoConfig(globalBean.getUserInfoConfigVO());
                            DeployConfigCache.INSTANCE.setExtraConfig(globalBean.getPhone());
                            DeployConfigCache.INSTANCE.setAgreementUrl(globalBean.getAgreementUrl());
                        }
                        if (view != null)
                            view.showAppGlobal(globalBean);
                    }
                });
    }

    @Override
    public void loadSplashAd() {
        RetrofitClient.getInstance().createService()
                .getSplashAd()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<AdBigBean>>(context, this) {
                    // A failed request leaves any earlier stored splash entry untouched.
                    @Override
                    public void onFailure(ApiException exception) {

                    }

                    @Override
                    public void onSuccess(ResponseBean<AdBigBean> bean) {
                        AdBigBean resultData = bean.data;
                        // A successful reply without data removes the stored entry, so an old ad
                        // is not kept once the server returns none.
                        if (resultData != null) {
                            MmkvStore.getInstance(context).putObject("splashInfo", resultData);
                        } else {
                            MmkvStore.getInstance(context).remove("splashInfo");
                        }
                    }
                });
    }
}
