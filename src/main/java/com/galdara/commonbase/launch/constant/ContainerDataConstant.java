package com.galdara.commonbase.launch.constant;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean;

import java.util.List;

/**
 * Contract of the tab container page: the pages and elements of one module.
 */
public interface ContainerDataConstant {
    interface Presenter {
        void loadModuleElements(int moduleId, int moduleInstanceId, String deviceId);
    }

    interface View extends BaseView {
        /**
         * Null on failure, so it can be told apart from a module without pages.
         */
        void elementInfo(List<ModuleElementListBean> bean);
    }
}
