package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;

/**
 * MVP 契约：刷新
 */
public interface RefreshContract {

    /**
     * 刷新视图
     */
    interface RefreshView extends BaseView {
        // 刷新完成
        void onRefreshComplete();
    }

    /**
     * 刷新 Presenter
     */
    interface RefreshPresenter {
        // 下拉刷新
        void refresh();
    }
}
