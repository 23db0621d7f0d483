package app.contract;

/**
 * MVP 契约：城市服务
 */
public interface ServiceContract {

    /**
     * 服务监听
     */
    interface ServiceListener {
        // 服务加载完成
        void onServiceLoaded();
    }

    /**
     * 服务 Presenter
     */
    interface ServicePresenter {
        // 加载服务
        void requestService(String service_guid, String guid, String isReservation);
    }
}
