/*
 * Sends setting toggles and a logout request for the settings screen, each observed on the main
 * thread. A toggle reports only success or failure to the view, as a boolean; the response body is
 * never passed on. Logout only logs its outcome and never calls the view.
 */
package app.user.presenter;

import android.content.Context;

import app.contract.SettingContract;
import app.net.error.ApiException;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.utils.LogUtils;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * Presenter handling setting switch updates and logout.
 */
public class SettingPresenter extends BasePresenter<SettingContract.SettingView>
        implements SettingContract.SettingPresenter {
    public SettingPresenter(Context context, SettingContract.SettingView view) {
        super(context, view);
    }

    @Override
    public void updateSetting(int settingType) {
        // Only the int setting type is sent; the request carries no explicit on or off value.
        RetrofitClient.getInstance()
                .createService()
                .updateSetting(settingType)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (view != null) {
                            // true means the request succeeded, not that the setting is now on; a
                            // failure reports false.
                            view.onSwitchChanged(true);
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (view != null) {
                            view.onSwitchChanged(false);
                        }
                    }

                });
    }

    @Override
    public void logout(String thirdUniqueId) {
        // The third-party id is passed straight to the logout call, and no local user data is
        // changed here.
        RetrofitClient.getInstance()
                .createService()
                .logout(thirdUniqueId)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The outcome is only logged, with the response or error appended to the
                        // message.
                        LogUtils.error(":成功了 " + bean);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        LogUtils.error(":失败了 " + error);
                    }

                });
    }
}
