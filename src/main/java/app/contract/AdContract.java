package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.homeBean.AdBigBean;

/**
 * MVP 契约：广告
 */
public interface AdContract {

    /**
     * 广告监听
     */
    interface AdListener {
        // 广告点击
        void onAdClicked();

        // 广告关闭
        void onAdClosed();
    }

    /**
     * 广告视图
     */
    interface AdView extends BaseView {
        // 显示广告
        void showAd(AdBigBean adBean);

        // 显示广告列表
        void showAdList(AdBigBean adBean);
    }
}
