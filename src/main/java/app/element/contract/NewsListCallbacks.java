package app.element.contract;

import com.galdara.commonbase.baselib.bean.element.NewsListBean;
import com.galdara.commonbase.baselib.view.statelayout.StateLayout;

/**
 * 新闻列表组件事件接口
 */
public interface NewsListCallbacks {

    /**
     * 新闻项监听
     */
    interface NewsItemListener {
        /**
         * @param newsBean 新闻实体
         * @param checked 是否选中
         */
        void onNewsSelected(NewsListBean newsBean, boolean checked);
    }

    /**
     * 列表分页回调
     */
    interface PageLoadListener {
        /**
         * 分页加载回调
         * @param mUrl 列表url
         * @param childKey 元素子key
         * @param pageNum 页码
         * @param pageSize 页长
         * @param isRefresh 是否刷新
         * @param stateLayout 状态视图
         */
        void onPageDataReady(String mUrl, String childKey, int pageNum, int pageSize, boolean isRefresh, StateLayout stateLayout);
    }
}
