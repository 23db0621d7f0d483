package com.vallevo.sc;

import com.galdara.commonbase.baselib.base.BaseApplication;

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
}
