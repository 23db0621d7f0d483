/*
 * Loads resource rules from the server and stores them in the ResourceRuleRegistry singleton,
 * where other code can read them once the request completes. The presenter is built with no view,
 * so nothing is reported back to a caller. A failure or an empty data field leaves whatever rules
 * the registry already held.
 */
package app.user.presenter;

import android.content.Context;

import app.contract.LaunchContract;
import app.net.error.ApiException;
import app.web.intercept.ResourceRuleRegistry;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.Map;

/**
 * 获取配置 presenter
 */
public class ConfigPresenter extends BasePresenter implements LaunchContract.LaunchPresenter  {

    public ConfigPresenter(Context context) {
        super(context, null);
    }

    @Override
    public void loadLaunchAd() {
        RetrofitClient.getInstance().createService().getResourceRules()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<Map<String, Map<String, String>>>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {

                    }

                    @Override
                    public void onSuccess(ResponseBean<Map<String, Map<String, String>>> bean) {
                        // Only a non-null map replaces the registry's rules. Each outer key maps
                        // to an inner string-to-string map, passed on as received.
                        if (bean.data != null) {
                           Map<String, Map<String, String>> rules =  bean.data;
                            ResourceRuleRegistry.getInstance().setRules(rules);
                        }

                    }
                });
    }


}
