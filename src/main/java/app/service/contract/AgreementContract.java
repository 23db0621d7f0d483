/*
 * Defines the view and presenter pair for the agreement page. The presenter loads content,
 * switches tabs and refreshes. The view receives agreement or privacy content, each with a
 * fit-width flag.
 */
package app.service.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.AgreementResultBean;

public interface AgreementContract {

    /**
     * 契约接口层
     */
    interface View2 extends BaseView {
            /**
             * 显示协议内容
             * @param content 协议文本内容
             */
        void showAgreement(AgreementResultBean content,boolean FitWidth);

            /**
             * 显示隐私内容
             * @param content 隐私文本内容
             */
        void showPrivacy(AgreementResultBean content,boolean FitWidth);

        /**
         * Pushes the checked state of the agreement box to the view; no presenter method here
         * reads it back.
         */
        void  setAgreementChecked(boolean isChecked);
    }

    /**
     * 协议页契约接口
     */
    interface Presenter {

        /**
         * 加载协议内容
         */
        void loadAgreement();

        /**
         * 切换tab
         */
        void selectTab(int position);

        void refresh();
    }
}
