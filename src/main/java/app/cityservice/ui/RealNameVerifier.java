/*
 * Decides whether the signed-in user may open a city service and reports the answer through a
 * VerifyCallback held on a shared singleton. checkService and startCheck either answer at once or,
 * for a logged-in user, have IdentityPresenter load the verification status, which comes back
 * through showNotice. showNotice saves that status on the locally stored user. It then shows a
 * certification dialog or the privacy-password dialog, or permits access.
 */
package app.cityservice.ui;

import android.content.Context;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.CertificationDialog;
import com.galdara.commonbase.baselib.dialog.PrivatePasswordDialog;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import app.contract.NoticeContract;
import app.user.presenter.IdentityPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

public class RealNameVerifier implements NoticeContract.NoticeView {
    private static RealNameVerifier instance;
    /**
     * Static, and compared by reference in getInstance; dialogs and the presenter are built with
     * whichever context was passed last.
     */
    private static Context appContext;
    private VerifyCallback callback;
    private CertificationDialog loadingDialog;
    private PrivatePasswordDialog verifyDialog;
    private ServiceInfoBean serviceInfo;
    private IdentityPresenter presenter;
    /**
     * Set only by checkService, from checkType == 1; startCheck and getInstance leave it as is, so
     * startCheck reuses the value from the last checkService call.
     */
    private boolean needCheck;

    public interface VerifyCallback {
        void onResult(boolean permitted);
    }

    /**
     * A true result means the privacy dialog is already on screen with no listener, so callers
     * must not report success.
     */
    private boolean checkPrivacyRequired() {
        if (needCheck && !isPrivacyEnabled()) {
            showPrivacyDialog(null);
            return true;
        }
        return false;
    }

    // Drops the per-context state when called with a different context.
    public static RealNameVerifier getInstance(Context context) {
        // Nulling the fields makes the dialogs and presenter rebuild lazily with the new context;
        // needCheck survives the switch.
        if (instance == null) {
            instance = new RealNameVerifier();
        } else if (appContext != context) {
            instance.loadingDialog = null;
            instance.verifyDialog = null;
            instance.serviceInfo = null;
            instance.callback = null;
            instance.presenter = null;
        }
        appContext = context;
        return instance;
    }

    private void notifyCallback(boolean permitted) {
        if (callback != null) {
            callback.onResult(permitted);
        }
    }

    private void startPresenter() {
        if (presenter == null) {
            presenter = new IdentityPresenter(appContext, this);
        }
        presenter.loadNotice();
    }

    private void showVerifyDialog(boolean isHumanCheck) {
        if (serviceInfo != null && serviceInfo.isInform()) {
            ARouter.getInstance().build("/home/MainActivity").navigation();
        }
        // Created once per context and reused; true selects the real-name title, false the
        // real-person title.
        if (loadingDialog == null) {
            loadingDialog = new CertificationDialog(appContext);
        }
        loadingDialog.show();
        if (isHumanCheck) {
            loadingDialog.showRealNameTitle();
        } else {
            loadingDialog.showRealPersonTitle();
        }
    }

    private void showPrivacyDialog(PrivatePasswordDialog.CertifyListener listener) {
        if (serviceInfo != null && serviceInfo.isInform()) {
            ARouter.getInstance().build("/home/MainActivity").navigation();
        }
        if (verifyDialog == null) {
            verifyDialog = new PrivatePasswordDialog(appContext);
        }
        // The listener is replaced on every show, so the null passed by checkPrivacyRequired
        // clears any listener set earlier by checkPrivacyPassword.
        verifyDialog.setCertifyListener(listener);
        verifyDialog.show();
    }

    @Override
    public void showNoticeState(boolean state, int code) {
        // No-op implementation
    }

    @Override
    public void showNotice(String status) {
        // An empty status ends here with a toast and no callback, so the caller receives no
        // result.
        if (TextUtils.isEmpty(status)) {
            ToastTextUtils.showShortText("获取实人认证状态失败");
            return;
        }

        // Saving the status first lets needsVerify and isVerifyRejected below read the value just
        // loaded.
        UserInfoBean user = UserInfoDaoHelper.queryUserInfo();
        if (user != null) {
            user.setVerifyStatus(status);
            UserInfoDaoHelper.updateUserInfo(user);
        }

        // Example: status "0" shows the real-name dialog and reports false; status "1" for a
        // level-3 service shows the real-person dialog and reports false; status "2" for level 3
        // falls through to the privacy check.
        if (!needsVerify()) {
            showVerifyDialog(true);
            notifyCallback(false);
        } else if (serviceInfo != null && (serviceInfo.getAuthLevel() != null && serviceInfo.getAuthLevel() == 3) && !isVerifyRejected()) {
            showVerifyDialog(false);
            notifyCallback(false);
        } else if (checkPrivacyRequired()) {
            notifyCallback(false);
        } else {
            notifyCallback(true);
        }
    }

    public void startCheck(VerifyCallback callback) {
        this.callback = callback;
        // Clearing serviceInfo means the level-3 branch in showNotice never applies to this path.
        this.serviceInfo = null;
        if (!hasLoginUser()) {
            notifyCallback(false);
        } else {
            startPresenter();
        }
    }

    public void checkService(ServiceInfoBean info, VerifyCallback callback) {
        this.callback = callback;
        this.serviceInfo = info;
        // A null service stops after storing the callback, which is then never invoked.
        if (info == null) return;

        // Example: level null or 0 permits at once; level 1 needs only login and the privacy
        // check; levels 2 and 3 also load the verification status.
        boolean requiresVerification = (info.getAuthLevel() != null &&
                (info.getAuthLevel() == 2 || info.getAuthLevel() == 3));
        boolean hasAccess = (info.getAuthLevel() != null) &&
                (info.getAuthLevel() != 0);
        needCheck = (info.getCheckType() != null) &&
                (info.getCheckType() == 1);

        if (!hasAccess) {
            notifyCallback(true);
        } else if (!hasLoginUser()) {
            notifyCallback(false);
        } else if (!requiresVerification) {
            // If the privacy dialog was shown, no callback is made here, unlike the same case in
            // showNotice.
            if (!checkPrivacyRequired()) {
                notifyCallback(true);
            }
        } else {
            startPresenter();
        }
    }

    public boolean checkPrivacyPassword(PrivatePasswordDialog.CertifyListener listener) {
        UserInfoBean user = UserInfoDaoHelper.queryUserInfo();
        if (user != null) {
            // Only the flag "0" opens the dialog with the caller's listener; any other value
            // counts as set.
            if (user.getIsPrivacyPassword().equals("0")) {
                showPrivacyDialog(listener);
                return false;
            }
            return true;
        }
        // Called for its side effect: with no stored user it starts the default login flow.
        hasLoginUser();
        return false;
    }

    public boolean needsVerify() {
        UserInfoBean user = UserInfoDaoHelper.queryUserInfo();
        if (user != null) {
            String status = user.getVerifyStatus();
            // Returns false only for an empty or "0" status; with no stored user it returns true
            // after starting login.
            return !(TextUtils.isEmpty(status) || TextUtils.equals(status, "0"));
        }
        hasLoginUser();
        return true;
    }

    public boolean hasLoginUser() {
        if (UserInfoDaoHelper.queryUserInfo() != null) {
            return true;
        }
        LoginHelper.loginDefault(appContext);
        return false;
    }

    public boolean isPrivacyEnabled() {
        UserInfoBean user = UserInfoDaoHelper.queryUserInfo();
        if (user != null) {
            // Only the flag "1" counts as enabled; with no stored user the result is true after
            // starting login.
            return user.getIsPrivacyPassword().equals("1");
        }
        hasLoginUser();
        return true;
    }

    public boolean isVerifyRejected() {
        UserInfoBean user = UserInfoDaoHelper.queryUserInfo();
        if (user != null) {
            return TextUtils.equals(user.getVerifyStatus(), "2");
        }
        hasLoginUser();
        return true;
    }

    public boolean isServiceAllowed(ServiceInfoBean info) {
        return true;
    }
}
