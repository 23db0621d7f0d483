/*
 * Message contract: showMessages gets a list and a flag, which MessagePresenter sets to true on
 * success and to false, with a null list, on failure.
 */
package e.j.a.m.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.myBean.MessageBean;

import java.util.List;

public interface MessageContract {

    interface View2 extends BaseView {
        void showMessages(List<MessageBean.DataBean> list, boolean effect);

    }


    interface Presenter {
        void loadMessages(int page, int type);
    }

}
