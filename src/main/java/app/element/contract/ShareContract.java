package app.element.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

import java.util.List;

/**
 * 分享模块契约接口
 */
public interface ShareContract {

    /**
     * 分享视图接口
     */
    interface ShareView extends BaseView {
        /**
         * 分享完成回调
         */
        void onShareFinished();
    }

    /**
     * 分享请求监听器
     */
    interface ShareRequestListener {
        /**
         * 分享请求回调
         * @param sourceType 源类型
         * @param content 分享内容
         * @param pageTitle 页面标题
         * @param imageUrls 图片列表
         * @param loadingDialog 加载对话框
         */
        void onShareRequested(String sourceType, String content, String pageTitle, List<String> imageUrls, LoadingDialog loadingDialog);
    }
}
