package app.contract;

/**
 * MVP 契约：启动
 */
public interface LaunchContract {

    /**
     * 启动 Presenter
     */
    interface LaunchPresenter {
        // 加载启动广告
        void loadLaunchAd();
    }
}
