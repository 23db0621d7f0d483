package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.homeBean.ServicePermissionBean;

/**
 * 服务权限契约
 */
public interface ServicePermissionContract {

    /**
     * 服务权限视图
     */
    interface ServicePermissionView extends BaseView {
        // 显示权限
        void showPermission(ServicePermissionBean permissionBean, String sid, String id, String type);
    }

    /**
     * 服务权限 Presenter
     */
    interface ServicePermissionPresenter {
        // 检查权限
        void checkPermission(String sid, String id, String type);
    }
}
