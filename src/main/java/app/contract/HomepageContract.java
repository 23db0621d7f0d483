/*
 * Declares a request and callback pair for a personal homepage. Neither interface extends
 * BaseView. The callback splits failures into onError and onLoadFail, and both take a Throwable.
 */
package app.contract;

import com.galdara.commonbase.baselib.bean.circleBean.CirclePersonalHomepageHeaderBean;

/**
 * homepage mvp contract
 */
public interface HomepageContract {

    interface HomepageRequest {
        void loadHomepage(String onlyToken);

        /**
         * Both parameters are Strings, including size.
         */
        void loadDynamic(String guid, String size);
    }

    interface HomepageCallback {
        void onError(Throwable e);

        void onLoadFail(Throwable e);

        void showHomepage(CirclePersonalHomepageHeaderBean.DataBean data);

        void showMessage(String message);
    }
}
