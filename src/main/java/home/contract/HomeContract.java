/*
 * Pairs the home screen's three load requests with view callbacks for zone tabs and global app
 * settings. The splash ad request has no view callback.
 */
package home.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.homeBean.AppGlobalBean;
import com.galdara.commonbase.baselib.bean.homeBean.ZoneBottomTab;

import java.util.List;

public interface HomeContract {
    interface Presenter {
        void loadSplashAd();

        void loadZoneTabs();

        void loadAppGlobal();
    }

    interface View extends BaseView {
        void showZoneTabs(List<ZoneBottomTab> tabs);

        void showAppGlobal(AppGlobalBean globalBean);
    }
}
