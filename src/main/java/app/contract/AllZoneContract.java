package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneResponseBean;

/**
 * MVP 契约：全部专区
 */
public interface AllZoneContract {

    /**
     * 全部专区视图
     */
    interface AllZoneView extends BaseView {
        // 显示专区列表
        void showAllZone(AllZoneResponseBean zoneBean);
    }

    /**
     * 全部专区 Presenter
     */
    interface AllZonePresenter {
        // 加载专区
        void loadAllZone();
    }
}
