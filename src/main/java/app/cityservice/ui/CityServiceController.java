/*
 * Sends a tapped city service through a chain of gates before opening it: a minimum-version check,
 * RealNameVerifier's service checks, then a face check, a privacy-password check or straight to
 * the agreement step, and only then openService. One instance is shared app-wide, and getInstance
 * rebinds it to the calling Activity. serviceInfo holds the service in progress, so later
 * asynchronous results can resume that same service: presenter callbacks through the two view
 * interfaces, face-verify callbacks and EventBus CodedValue events. checkAndOpen has to run first
 * for a service, because it stores serviceInfo and registers the instance on EventBus, which the
 * event handlers depend on.
 */
package app.cityservice.ui;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.contract.NoticeContract;
import app.contract.ServiceInfoContract;
import app.face.FaceVerifyListener;
import app.face.FaceVerifyManager;
import app.face.ShotTokenManager;
import app.holder.CodedValue;
import app.holder.ErrorCodes;
import app.manager.AgreementManager;
import app.user.presenter.IdentityPresenter;
import app.user.presenter.ServiceAuthPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.AuthInfoBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.dialog.AuthorizationDialog;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.PrivacyVerifyHelper;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityServiceController implements ServiceInfoContract.ServiceInfoView, NoticeContract.NoticeView {

    /**
     * Both fields are static, so every caller shares one controller and the Activity last passed
     * to getInstance, and every presenter, dialog and route below uses that Activity as its
     * context.
     */
    private static CityServiceController instance;
    private static Activity activity;
    /**
     * Both presenters are created lazily on first use, with the current activity and this
     * controller as their view; getInstance drops them when the Activity changes so that new ones
     * get built for it.
     */
    private ServiceAuthPresenter orderPresenter;
    private IdentityPresenter checkPresenter;
    /**
     * The service currently going through the gates; checkAndOpen sets it, and the callbacks that
     * finish the flow later read it.
     */
    private ServiceInfoBean serviceInfo;

    public static CityServiceController getInstance(Activity activity) {
        if (instance == null)
            instance = new CityServiceController();
        else {
            // A different Activity means the presenters hold the old one, so they and the pending
            // service are cleared; the same Activity keeps all three.
            if (CityServiceController.activity != activity) {
                instance.orderPresenter = null;
                instance.checkPresenter = null;
                instance.serviceInfo = null;
            }
        }
        CityServiceController.activity = activity;
        return instance;
    }

    /**
     * 打开服务
     */
    private void openService(ServiceInfoBean serviceInfo) {
        // configType 1 opens the search template screen for the module instance and ignores
        // appUrl; other types dispatch on the URL scheme, and an empty URL or an unrecognised
        // scheme does nothing.
        String url = serviceInfo.getAppUrl();
        if (serviceInfo.getConfigType() == 1) {
            ARouter.getInstance().build("/service/searchTemplate")
                    .withInt("serviceId", serviceInfo.getModuleInstanceId()).withString("serviceName", serviceInfo.getServiceName()).navigation();
        } else {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (url.startsWith("http://") || url.startsWith("https://")) {
                AppRouter.getInstance().openWebView(url);
            } else if (url.startsWith("weixin://")) {
                String path = "";
                int at = url.indexOf("@");
                if (at < 0)
                    at = url.length();
                String appId = url.substring(9, at);
                if (url.length() > at)
                    path = url.substring(at + 1);
                AppRouter.getInstance().launchMiniProgram(activity, appId, path);
            } else if (url.startsWith("app://")) {
                String module = "";
                if (url.length() > 6)
                    module = url.substring(6);
                if (!TextUtils.isEmpty(module)) {
                    switch (module) {
                        case "fw_1":
                            ARouter.getInstance().build("/cityService/commonMob").navigation();
                            break;
                        case "fw_2":
                            // The flag defaults to false, so until something stores it as true the
                            // 12345Info route is shown instead of the 12345 route.
                            boolean isRegister = MmkvStore.getInstance(activity).getBoolean("IS_FIRST_CLICK", false);
                            if (!isRegister) {
                                ARouter.getInstance().build("/cityService/12345Info").navigation();
                            } else {
                                ARouter.getInstance().build("/cityService/12345").navigation();
                            }
                            break;
                        case "fw_3":
                            AppRouter.getInstance().openScanner();
                            break;
                        case "fw_4":
                            ARouter.getInstance().build("/smart/busactivity").navigation();
                            break;
                        case "fw_5":
                            EventBus.getDefault().postSticky(new CodedValue(100040));
                            break;
                        case "fw_6":
                            // The short-video route opens only if the token request reports
                            // success.
                            ShotTokenManager.Companion.getInstant().requestToken((success -> {
                                if (success)
                                    ARouter.getInstance().build("/video/shortVideo").navigation();
                            }));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Shows the authorisation dialog for a service. Allowing only calls rateService with 1 through
     * the presenter, and cancelling does nothing, so the service is not opened from this method.
     */
    private void showServiceDialog(ServiceInfoBean serviceInfo) {
        if (serviceInfo == null)
            return;
        AuthorizationDialog dialog = new AuthorizationDialog(activity, serviceInfo);
        dialog.setListener(new AuthorizationDialog.AuthorizationListener() {
            @Override
            public void onAllow(Integer installSource) {
                if (orderPresenter == null)
                    orderPresenter = new ServiceAuthPresenter(activity, CityServiceController.this);
                orderPresenter.rateService(serviceInfo, 1);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Presenter results that deliver a service bean go through the same gates as a direct tap.
     */
    @Override
    public void showServiceInfo(ServiceInfoBean serviceInfo) {
        checkAndOpen(serviceInfo);
    }

    @Override
    public void showServiceDetail(ServiceInfoBean serviceInfo) {
        checkAndOpen(serviceInfo);
    }

    /**
     * Sticky subscription: EventBus hands the latest sticky CodedValue to a subscriber when it
     * registers, so an event posted before checkAndOpen registered this instance is still
     * delivered. Both handlers receive each CodedValue, because postSticky also posts normally,
     * and each handler acts only on its own codes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 100041:
                ServiceInfoBean appCollectionBean = (ServiceInfoBean) event.data;
                if (orderPresenter == null)
                    orderPresenter = new ServiceAuthPresenter(activity, this);
                orderPresenter.collectService(appCollectionBean, 1);
                break;
            // Code 200028 carries a Boolean; only true continues to the agreement step and then
            // opens the service kept in serviceInfo.
            case 200028:
                Object success = event.data;
                if (success != null && (boolean) success)
                    AgreementManager.Companion.getInstance().handleAgreementResult(activity, serviceInfo.getAgreementSignAppVO(), (success1 -> {
                        if (success1)
                            openService(serviceInfo);
                    }));
                break;
        }
    }

    /**
     * Non-sticky subscription: only events posted while this instance is registered reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoSticky(CodedValue event) {
        switch (event.code) {
            // Code 100043 asks the presenter to load the full info for the given bean; a null bean
            // is ignored.
            case 100043:
                ServiceInfoBean appCollectionBean = (ServiceInfoBean) event.data;
                if (appCollectionBean != null) {
                    if (orderPresenter == null)
                        orderPresenter = new ServiceAuthPresenter(activity, this);
                    orderPresenter.loadServiceInfo(appCollectionBean);
                }
                break;
            // Code 100055 carries no data and goes straight to the agreement step for the stored
            // service.
            case 100055:
                AgreementManager.Companion.getInstance().handleAgreementResult(activity, serviceInfo.getAgreementSignAppVO(), (success) -> {
                    if (success)
                        openService(serviceInfo);
                });
                break;
        }
    }

    /**
     * Opens the link of an AuthInfoBean (event 100052) as a service: its flags become the service's
     * gates (login, real name, face, privacy password). A service that asks for authorisation
     * (displayType 1) and that the user has not allowed yet shows the authorisation dialog first.
     */
    public void openAuthInfo(AuthInfoBean authInfo) {
        String url = authInfo.getJumpLink();
        // A pushed service names an app module as fw_N, which openService opens as app://fw_N.
        if (url != null && url.startsWith("fw_"))
            url = "app://" + url;
        // isVerify takes precedence over pri: isVerify 1 gives checkType 2 (face check), otherwise
        // pri 1 gives 1 (privacy password), else 0, and authLevel likewise prefers isAuth (2) over
        // isLogin (1). For example, isVerify 0 and pri 1 give checkType 1, which checkAndOpen
        // sends to the privacy check.
        int checkType = authInfo.getIsVerify() == 1 ? 2 : authInfo.getPri() == 1 ? 1 : 0;
        int authLevel = authInfo.getIsAuth() == 1 ? 2 : authInfo.getIsLogin() == 1 ? 1 : 0;
        ServiceInfoBean serviceInfo = new ServiceInfoBean(authInfo.getServiceName(), url, authInfo.getAuthServiceDescription(),
                null, authInfo.getLogoLink(), authInfo.getServiceId(), 0, null, null, checkType, authLevel,
                authInfo.getVersionName(), authInfo.getServiceName(), null, null, 0, authInfo.isInform(), 0);
        if (authInfo.getDisplayType() == 1 && authInfo.getAuthAllow() == 0)
            showServiceDialog(serviceInfo);
        else
            checkAndOpen(serviceInfo);
    }

    /**
     * Stores the service first so that each later callback resumes it. It stops with a sticky
     * ErrorCodes 200029 when SystemUtils.isNewerVersion reports the required minimum Android
     * version; otherwise it registers for events and runs the gates in order. Null input is
     * ignored.
     */
    public void checkAndOpen(ServiceInfoBean serviceInfo) {
        if (serviceInfo == null)
            return;
        this.serviceInfo = serviceInfo;
        if (!TextUtils.isEmpty(serviceInfo.getMinSupportedVersionAndroid()) && SystemUtils.isNewerVersion(activity, serviceInfo.getMinSupportedVersionAndroid())) {
            EventBus.getDefault().postSticky(new ErrorCodes(200029, true));
            return;
        }
        // EventBus throws if the same subscriber registers twice, so the shared instance registers
        // only once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Each gate returns on failure: a false check result or a disallowed service ends the flow
        // here with no further action from this method.
        RealNameVerifier.getInstance(activity).checkService(this.serviceInfo, value -> {
            if (!value)
                return;
            if (!RealNameVerifier.getInstance(activity).isServiceAllowed(this.serviceInfo))
                return;
            // checkType 2 runs the notice request first; its answer arrives in showNoticeState,
            // which continues the flow.
            boolean needFaceCheck = this.serviceInfo.getCheckType() != null && this.serviceInfo.getCheckType() == 2;
            if (needFaceCheck) {
                if (checkPresenter == null)
                    checkPresenter = new IdentityPresenter(activity, this);
                checkPresenter.readNotice();
                return;
            }
            // checkType 1 starts privacy verification and returns, so this method does not open
            // the service on that path.
            boolean needPrivacy = this.serviceInfo.getCheckType() != null && this.serviceInfo.getCheckType() == 1;
            if (needPrivacy) {
                PrivacyVerifyHelper.Companion.getInstance(activity).verifyPrivacy("cityservice");
                return;
            }
            AgreementManager.Companion.getInstance().handleAgreementResult(activity, this.serviceInfo.getAgreementSignAppVO(), (success) -> {
                if (success)
                    openService(this.serviceInfo);
            });
        });
    }

    /**
     * Receives the answer to readNotice. True skips face verification and goes to the agreement
     * step. Error 20128 turns to privacy verification when checkPrivacyPassword(null) returns
     * true. Any other failure starts face verification, and its success leads to the agreement
     * step and then openService.
     */
    @Override
    public void showNoticeState(boolean value, int errorCode) {
        if (value) {
            AgreementManager.Companion.getInstance().handleAgreementResult(activity, this.serviceInfo.getAgreementSignAppVO(), (success) -> {
                if (success)
                    openService(this.serviceInfo);
            });
            return;
        }
        if (errorCode == 20128) {
            if (RealNameVerifier.getInstance(activity).checkPrivacyPassword(null))
                PrivacyVerifyHelper.Companion.getInstance(activity).verifyPrivacy("cityservice");
            return;
        }
        // A failed face check shows the code and message joined together and, for code 20128,
        // falls back to the privacy check as in the branch above.
        FaceVerifyManager.Companion.getINSTANCE().startFaceVerify(activity, new FaceVerifyListener() {
            @Override
            public void onFailure(@NonNull String code, @NonNull String msg) {
                ToastTextUtils.showShortText(code + msg);
                if (TextUtils.equals(code, "20128") && RealNameVerifier.getInstance(activity).checkPrivacyPassword(null))
                    PrivacyVerifyHelper.Companion.getInstance(activity).verifyPrivacy("cityservice");
            }

            @Override
            public void onSuccess() {
                AgreementManager.Companion.getInstance().handleAgreementResult(activity, serviceInfo.getAgreementSignAppVO(), (success) -> {
                    if (success)
                        openService(serviceInfo);
                });
            }
        });
    }

    /**
     * Notice text and favourite changes are not acted on by this controller.
     */
    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void onFavoriteChanged(ServiceInfoBean serviceInfoBean) {

    }
}
