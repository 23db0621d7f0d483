package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;

/**
 * MVP 契约：通知
 */
public interface NoticeContract {

    /**
     * 通知视图
     */
    interface NoticeView extends BaseView {
        // 显示通知
        void showNotice(String message);

        // 显示通知状态
        void showNoticeState(boolean hasUnread, int wantTag);
    }

    /**
     * 通知 Presenter
     */
    interface NoticePresenter {
        // 加载通知
        void loadNotice();

        // 读取通知
        void readNotice();
    }
}
