package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;

/**
 * MVP 契约：服务信息
 */
public interface ServiceInfoContract {

    /**
     * 服务信息视图
     */
    interface ServiceInfoView extends BaseView {
        // 显示服务信息
        void showServiceInfo(ServiceInfoBean serviceBean);

        // 收藏改变
        void onFavoriteChanged(ServiceInfoBean serviceBean);

        // 显示服务详情
        void showServiceDetail(ServiceInfoBean serviceBean);
    }

    /**
     * 服务信息 Presenter
     */
    interface ServiceInfoPresenter {
        // 加载服务信息
        void loadServiceInfo(ServiceInfoBean serviceBean);

        // 服务收藏
        void collectService(ServiceInfoBean serviceBean, int collectCount);

        // 服务评分
        void rateService(ServiceInfoBean serviceBean, int score);
    }
}
