/*
 * Declares the home screen's view and presenter pair. The presenter has four parameterless load
 * methods. The view has four display callbacks that take the function list, zones, module switches
 * and audio beans.
 */
package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneResponseBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeAudioBean;
import com.galdara.commonbase.baselib.bean.homeBean.ModuleSwitchBean;
import com.galdara.commonbase.baselib.bean.homeBean.ShowFunctionBean;

/**
 * MVP 契约：首页
 */
public interface HomeContract {

    /**
     * 首页视图
     */
    interface HomeView extends BaseView {
        // 显示页面
        void showFunctions(ShowFunctionBean bean, boolean requestFlag);

        /**
         * Unlike showFunctions, the zone, module-switch and audio callbacks carry only a result
         * bean, with no request flag.
         */
        void showZones(AllZoneResponseBean resultBean);

        void showModuleSwitch(ModuleSwitchBean resultBean);

        void showAudio(HomeAudioBean resultBean);
    }

    /**
     * 首页 Presenter
     */
    interface HomePresenter {
        // 加载页面
        void loadFunctions();

        // 加载模块
        void loadModules();

        // 加载音频
        void loadAudio();

        // 加载专区
        void loadZones();
    }
}
