/*
 * Checks a service's permissions and broadcasts the result. requestAuth asks a
 * ServicePermissionPresenter to check the service, and that presenter reports back to
 * showPermission on this same object, which it holds as its view. showPermission copies the
 * permission data into an AuthInfoBean and posts it on the default EventBus, wrapped in an
 * ErrorCodes event. The single shared instance also holds the one presenter, so repeated requests
 * reuse it.
 */
package app.auth;

import com.galdara.commonbase.baselib.bean.cityServiceBean.AuthInfoBean;
import com.galdara.commonbase.baselib.bean.homeBean.ServicePermissionBean;

import app.contract.ServicePermissionContract;
import app.holder.ErrorCodes;
import app.user.presenter.ServicePermissionPresenter;

import org.greenrobot.eventbus.EventBus;

public class AuthHelper implements ServicePermissionContract.ServicePermissionView {

    private static AuthHelper instance;

    private ServicePermissionPresenter requestManager;


    private AuthHelper() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AuthHelper getInstance() {
        if (instance == null) {
            instance = new AuthHelper();
        }
        return instance;
    }

    public void requestAuth(String serviceId, String jumpAddress) {
        if (requestManager == null) {
            // Passing this object as the view is how showPermission receives the check result; the
            // presenter is built once and then reused.
            requestManager = new ServicePermissionPresenter(null, this);
        }
        requestManager.checkPermission(serviceId,"", jumpAddress);
    }

    @Override
    public void showPermission(ServicePermissionBean data, String serviceId, String areaCode, String jumpAddress) {
        AuthInfoBean bean = new AuthInfoBean();
        bean.setDisplayType(data.getDisplayType());
        bean.setAuthAllow(data.getOperationAuth());
        // serviceId must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException and nothing is posted.
        bean.setServiceId(Integer.parseInt(serviceId));
        bean.setJumpLink(jumpAddress);
        bean.setServiceName(data.getServiceName());
        bean.setAuthServiceName(data.getServiceName());
        bean.setPri(data.getNeedPrivacyPassword());
        bean.setIsAuth(data.getNeedRealNameAuth());
        bean.setIsLogin(data.getNeedLogin());
        bean.setType(1);
        bean.setIsVerify(data.getNeedRealPersonAuth());
        bean.setVersionName(data.getAppVersionAndroid());
        bean.setAuthServiceDescription(data.getAuthServiceDescription());
        bean.setLogoLink(data.getLogoLink());
        bean.setInform(false);
        // hand the collected auth info to subscribers
        EventBus.getDefault().post(new ErrorCodes(100052, bean));
    }
}
