/*
 * Confirms a privacy password typed a second time and, once it matches, sends it through
 * PrivacyPwdPresenter in the way the "type" extra chooses. When the presenter reports success in
 * onPasswordUpdated, the activity marks the local user as having a privacy password and stores the
 * password and user id, encrypted with DesCipher, in MmkvStore. It may then offer fingerprint
 * unlock. Accepting runs FingerprintHelper authentication behind a FingerprintVerifyDialog, and a
 * success flows to DevicePresenter.updateDeviceStatus, whose onDeviceStatusResult records the
 * fingerprint flag and closes the screen. initLocation must run before input completes, because it
 * loads the extras, the user record and the fingerprint helper that the later steps read.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog;
import com.galdara.commonbase.baselib.dialog.FingerprintVerifyDialog;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.DesCipher;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.view.PrivacyCodeView;

import com.galdara.commonbase.R;
import app.account.presenter.PrivacyPwdPresenter;
import app.config.ConfigKeys;
import app.contract.DownloadCallbacks;
import app.contract.PasswordContract;
import app.holder.ErrorCodes;
import com.galdara.commonbase.baselib.fingerprint.crypto.FingerprintCrypto;
import com.galdara.commonbase.baselib.fingerprint.manager.FingerprintHelper;
import app.user.presenter.DevicePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 重新 设置隐私密码
 */
public class SettingPrivacyPasswordAgainActivity extends BaseActivity implements PrivacyCodeView.InputCompleteListener, FingerprintHelper.FingerprintStateCallback, DownloadCallbacks.ResultListener, PasswordContract.PasswordView {


    /**
     * Filled in by the _ViewBinding class from R.id.privacy_code; its input-complete callback
     * drives onComplete.
     */
    @BindView(8513)
    PrivacyCodeView verifyCodeView;

    private String privacyPassword;       // 需要确认的新隐私密码
    /**
     * Read from the "type" extra: "change" and "reset" each pick their own presenter call in
     * onComplete, and any other value, including null, falls through to requestCode.
     */
    private String operationType;
    private UserInfoBean userInfo;
    private PrivacyPwdPresenter passwordPresenter;
    /**
     * Used only in the "change" case, as the first argument of resetPassword.
     */
    private String oldPrivacyPassword;
    /**
     * The confirmed code, kept so saveEncryptedUserInfo can encrypt and store it once the
     * presenter reports back.
     */
    private String verifiedPassword;
    /**
     * Created lazily on the first fingerprint success, with this activity as its listener, so its
     * result arrives in onDeviceStatusResult.
     */
    private DevicePresenter setPasswordPresenter;
    private FingerprintVerifyDialog fingerprintDialog;
    private CustomMessageDialog fingerprintGuideDialog;
    /**
     * Set only on API 23 and above in initLocation and null below that, so each use sits behind an
     * API 23 check, a null check or a RequiresApi(M) annotation.
     */
    private FingerprintHelper fingerprintManager;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_setting_privacy_password_again;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startFingerprintAuth() {
        LogUtils.info("ChangePrivacyPasswordActivity->openFingerprintLogin");
        fingerprintManager.cancelAuthentication();
        if (fingerprintDialog == null) {
            fingerprintDialog = new FingerprintVerifyDialog(SettingPrivacyPasswordAgainActivity.this);
        }
        fingerprintDialog.setListener(view -> {
            fingerprintManager.cancelAuthentication();
            finish();
        });
        fingerprintDialog.show();
        fingerprintManager.startAuthentication();
    }

    @Override
    protected void initData() {
        verifyCodeView.setInputCompleteListener(this);
    }

    @Override
    public void onAuthenticationSucceeded() {
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
        if (setPasswordPresenter==null){
            setPasswordPresenter=new DevicePresenter(SettingPrivacyPasswordAgainActivity.this,this);
        }
        setPasswordPresenter.updateDeviceStatus(true);

    }

    @Override
    public void onDeviceStatusResult(boolean success, boolean isOpen) {
        saveEncryptedUserInfo();
        userInfo.setIsFingerprint(isOpen ? "1" : "0");
        UserInfoDaoHelper.updateUserInfo(userInfo);
        if (Build.VERSION.SDK_INT >= 23) {
            saveFingerprintInfo();
        }
        EventBus.getDefault().post(new ErrorCodes(100062, true));
        ToastTextUtils.showShortText("指纹识别 开启成功");
        finish();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, String helpString) {
        LogUtils.info("ChangePrivacyPasswordActivity->onAuthenticationHelp-> helpString:" + helpString);
        showFingerprintMessage(helpString);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAuthenticationError(int errMsgId, String errString) {
        LogUtils.info("ChangePrivacyPasswordActivity->onAuthenticationSucceeded-> errString:" + errString.toString());
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
        ToastTextUtils.showShortText(errString);
        fingerprintManager.cancelAuthentication();
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void saveFingerprintInfo() {
        String old = FingerprintCrypto.getFingerprintInfo(getApplicationContext());
        MmkvStore.getInstance().putString("local_fingerprint_info", old);
    }

    /**
     * Encrypts the password first and the user id second, and stores them only after both succeed.
     * A null userInfo or userId throws inside the try, and so does any encryption failure; the
     * exception is only logged and neither value is stored.
     */
    private void saveEncryptedUserInfo() {
        try {     // 存储加密后的密码和用户 id
            String encryptPassword = DesCipher.encrypt(verifiedPassword, "YOUR_KEY");
            String encryptUserId = DesCipher.encrypt(userInfo.userId.toString(), "YOUR_KEY");
            MmkvStore.getInstance().putString("fingerprint_info_userid", encryptUserId);
            MmkvStore.getInstance().putString("fingerprint_encrypt", encryptPassword);
        } catch (Exception e) {
            LogUtils.info(e.getLocalizedMessage());
        }
    }

    private void showFingerprintMessage(String helpString) {
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.setContent(helpString);
        }
    }

    /**
     * Builds the opt-in dialog once and reuses it. Confirming starts fingerprint authentication
     * and cancelling closes the screen.
     */
    private void showFingerprintGuide() {
        if (fingerprintGuideDialog == null) {
            fingerprintGuideDialog = new CustomMessageDialog(this, "是否开启 指纹认证 作为隐私密码", "开启", "取消");
            fingerprintGuideDialog.setConfirmListener(new CustomMessageDialog.ConfirmListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onConfirm() {
                    startFingerprintAuth();
                }
                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
        fingerprintGuideDialog.show();
    }

    @Override
    public void onIncomplete() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLocation() {
        setTitleBar(ResourceUtils.getString(R.string.set_privacy_passw), true);
        oldPrivacyPassword = getIntent().getStringExtra("old_privacy_password");
        privacyPassword = getIntent().getStringExtra("privacy_password");
        operationType = getIntent().getStringExtra("type");
        userInfo = UserInfoDaoHelper.queryUserInfo();
        verifyCodeView.showKeyboard(this, true);
        if (Build.VERSION.SDK_INT >= 23) {
            fingerprintManager = FingerprintHelper.getInstance();
            fingerprintManager.init(this);
            fingerprintManager.setStateCallback(this);
        }
    }

    @Override
    public void onPasswordUpdated() {
        ActivityCollector.finishActivity(ChangePrivacyPasswordActivity.class);  // 关闭旧的隐私密码界面
        ActivityStackManager.getInstance().finishAll();  // 退出所有 activity
        userInfo.setIsPrivacyPassword("1");
        UserInfoDaoHelper.updateUserInfo(userInfo);
        EventBus.getDefault().postSticky(new ErrorCodes(10006, ConfigKeys.privacyPasswordEvent));
        saveEncryptedUserInfo();
        // Fingerprint is offered only when checkFingerprint returns 1 on API 23+. A user whose
        // isFingerprint is already "1" just leaves, other users see the opt-in dialog, and devices
        // below API 23 finish straight away.
        boolean fingerprintAuth;
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintHelper.getInstance().init(this);
            fingerprintAuth = FingerprintHelper.getInstance().checkFingerprint(this, false) == 1;
        } else {
            fingerprintAuth = false;
        }
        if (fingerprintAuth) {
            if (TextUtils.equals(userInfo.getIsFingerprint(), "1")) {
                finish();
            } else {
                showFingerprintGuide();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onPasswordResult(boolean success, int code, String msg) {

    }
    @Override
    public void onAuthenticationFailed() {
        LogUtils.info("ChangePrivacyPasswordActivity->onAuthenticationFail");
        showFingerprintMessage("指纹信息不匹配");
    }
    @Override
    protected boolean allowScreenshot() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (verifyCodeView.isKeyboardShown()) {
                verifyCodeView.hideKeyboard();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (fingerprintManager != null && Build.VERSION.SDK_INT >= 23) {
            fingerprintManager.cancelAuthentication();
        }
        super.onPause();
    }

    @Override
    public void onVerifyStateResult(boolean success, String msg) {

    }
    /**
     * 再次输入的密码与上一步一致时提交隐私密码，否则清空输入并提示
     *
     * @param code 输入的密码
     */
    @Override
    public void onComplete(String code) {
        // Compares the entry with the password from the previous step. For example, a first entry
        // of 123456 and a second of 123457 clears the view and shows the mismatch toast.
        if (privacyPassword.equals(code)) {
            // With no stored user nothing is submitted and the view keeps its input.
            if (userInfo != null) {
                if (passwordPresenter==null){
                    passwordPresenter=new PrivacyPwdPresenter(SettingPrivacyPasswordAgainActivity.this,SettingPrivacyPasswordAgainActivity.this);
                }
                // "change" passes the old and new passwords to resetPassword, "reset" passes only
                // the new one to verifyCode, and any other type uses requestCode. Each call
                // receives loadingDialog.
                if (TextUtils.equals(operationType, "change")) {
                    passwordPresenter.resetPassword(oldPrivacyPassword, privacyPassword, loadingDialog);
                } else if (TextUtils.equals(operationType, "reset")) {
                    passwordPresenter.verifyCode(privacyPassword, loadingDialog);
                } else {
                    passwordPresenter.requestCode(privacyPassword, loadingDialog);
                }
                // Recorded only when a request was sent, for saveEncryptedUserInfo in the later
                // callbacks.
                verifiedPassword = code;
            }
        } else {
             verifyCodeView.clear();
            ToastTextUtils.showShortText(getString(R.string.set_privacy_passw_inconformity));
        }
    }


}
