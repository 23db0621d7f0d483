package app.contract;

import com.galdara.commonbase.baselib.bean.cityServiceBean.GroupServiceBean;

import app.ui.listener.PageViewCallback;

import java.util.List;

/**
 * MVP 契约：分组服务
 */
public interface GroupServiceContract {

    /**
     * 分组服务视图
     */
    interface GroupServiceView extends PageViewCallback {
        // 显示分组服务
        void showGroupServices(List<GroupServiceBean> resultList);
    }

    /**
     * 分组服务 Presenter
     */
    interface GroupServicePresenter {
        // 更新分组服务
        void updateGroupService(int type, boolean selected);
    }
}
