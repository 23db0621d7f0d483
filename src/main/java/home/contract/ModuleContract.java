/*
 * Contract for loading one page of module elements for a page id and handing the resulting list to
 * the view.
 */
package home.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean;

import java.util.List;

public interface ModuleContract {
    interface Presenter {
        void loadModuleElements(int page, int size, String pageId);
    }

    interface View2 extends BaseView {
        void showModuleElements(List<ModuleElementListBean> resultData);
    }
}
