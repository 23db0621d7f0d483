package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.homeBean.HomeBannerBean;

import java.util.List;

/**
 * MVP 契约：Banner
 */
public interface BannerContract {

    /**
     * Banner 视图
     */
    interface BannerView2 extends BaseView {
        // 显示 Banner
        void showBanners(List<HomeBannerBean> bannerList);
    }

    /**
     * Banner Presenter
     */
    interface BannerPresenter {
        // 加载 Banner
        void loadBanners(int position);
    }
}
