/*
 * Defines the contract for the search page. The presenter runs a paged search with a mode value,
 * and saves or clears search history. The view shows history records, matching services and
 * hot-search entries. History and service results come with a clear flag, while hot-search results
 * do not.
 */
package app.service.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.element.Record;
import com.galdara.commonbase.baselib.bean.homeBean.HomeHotSearchBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchServiceBean;

import java.util.List;

public interface SearchContract {
    /**
     * 搜索服务接口
     */
    interface View2 extends BaseView {


        void showSearchHistory(List<Record> response, boolean clear);

        void showSearchServices(List<HomeSearchServiceBean> response, boolean clear);

        void showHotSearch(List<HomeHotSearchBean> response);

    }
    /**
     * 搜索服务 表示层接口
     */
    interface Presenter {
        void search(String content, int pageNum, int mode);

        void saveSearchHistory(String content);

        void clearSearchHistory();

    }
}
