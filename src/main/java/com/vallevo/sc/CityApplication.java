/*
 * Sets up the app at start: the module hook initialises the router with the build's debug flag and
 * applies the server setting, and onCreate reads the stored environment name, falling back to
 * production, and switches to it.
 */
package com.vallevo.sc;

import com.galdara.commonbase.baselib.base.BaseApplication;
import com.galdara.commonbase.baselib.utils.MmkvStore;

import api.endpoints.ServerEnvironment;
import app.net.route.RouterInitializer;

/**
 * 应用入口
 */
public class CityApplication extends BaseApplication {

    @Override
    public void initModules() {
        RouterInitializer.init(this, BuildConfig.DEBUG);
        ServerEnvironment.applyServerSetting();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 摇一摇切换的环境（EnvironmentSwitchDialog 存入 work_environment）在重启后生效
        ServerEnvironment.environment = MmkvStore.getInstance(this).getString("work_environment", ServerEnvironment.EnvNames.PRODUCE_NAME);
        ServerEnvironment.switchEnvironment(ServerEnvironment.environment);
    }
}
