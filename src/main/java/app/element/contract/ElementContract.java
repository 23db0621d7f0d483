package app.element.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.element.ElementDataBean;

/**
 * 元素模块契约接口
 */
public interface ElementContract {

    /**
     * 元素视图接口
     */
    interface ElementView extends BaseView {
        /**
         * 显示元素数据
         * @param data 元素数据
         */
        void showElementData(ElementDataBean data);
    }

    /**
     * Tab 切换监听
     */
    interface ElementTabListener {
        /**
         * Tab 切换回调
         *
         * @param position Tab 位置
         */
        void onTabSelected(int position);
    }
}
