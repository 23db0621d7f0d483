/*
 * Checks the user's privacy password, either typed into a code view or decrypted from local
 * storage after a fingerprint match, then acts according to the "verifyPrivacy" intent extra.
 * initLocation reads that extra, sets the title and label, and on API 23+ registers this activity
 * as the fingerprint helper's callback. onComplete and onAuthenticationSucceeded both put the
 * candidate in privacyPassword and call the presenter's checkAccount; the answer comes back in
 * onPasswordResult. On success the password is stored encrypted, and the result reaches other
 * screens through EventBus posts, ARouter navigation or a started activity. A wrong password in an
 * unlock mode opens a dialog whose confirm button requests an SMS code, and onSmsCodeResult then
 * opens the SMS-code screen.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.PrivacyOperationVerifyResultBean;
import com.galdara.commonbase.baselib.bean.userBean.SmsCodeBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog;
import com.galdara.commonbase.baselib.dialog.FingerprintVerifyDialog;
import com.galdara.commonbase.baselib.utils.DesCipher;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.view.PrivacyCodeView;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.contract.DownloadCallbacks;
import app.contract.PasswordContract;
import app.contract.SmsContract;
import app.holder.CodedValue;
import app.holder.ErrorCodes;
import com.galdara.commonbase.baselib.fingerprint.crypto.FingerprintCrypto;
import com.galdara.commonbase.baselib.fingerprint.manager.FingerprintHelper;
import app.user.presenter.DevicePresenter;
import app.account.presenter.PrivacyPwdPresenter;
import app.home.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐私密码验证页面
 */
@Route(path = "/verifyPrivacy/privacyPassword")
public class ChangePrivacyPasswordActivity extends BaseActivity
        implements PrivacyCodeView.InputCompleteListener,
        PasswordContract.PasswordView,
        FingerprintHelper.FingerprintStateCallback,
        DownloadCallbacks.ResultListener, SmsContract.SmsView {
    //手机号绑定校验
    public static final String CHANGE_USER_PHONE = "changeUserPhone";
    //开启指纹的校验
    private static final String OPEN_FINGERPRINT_IDENTITY = "openFingerprintIdentity";
    //解绑隐私免密校验h5
    private static final String PRIVACY_OPERATION_H5 = "privacyOperationH5";
    //解绑隐私免密校验unbind
    private static final String PRIVACY_OPERATION_UNBIND = "privacyOperationUnbind";

    /**
     * Label whose wording initLocation switches between the unlock prompt and the change-password
     * prompt.
     */
    @BindView(R2.id.tv_set_password)
    TextView tvChangePrivacyPasswInconformity;
    @BindView(R2.id.privacy_code)
    PrivacyCodeView verifyCodeView;

    /**
     * Created on the first check and registered with addPresenter; the typed path and the
     * fingerprint path share it.
     */
    private PrivacyPwdPresenter privacyPasswordPresenter;
    /**
     * Value of the "verifyPrivacy" extra; null or any unrecognised value means change-password
     * mode, which ends in SettingPrivacyPasswordActivity.
     */
    private String verifyType;
    /**
     * Built once and reused on every wrong attempt; only its title changes.
     */
    private CustomMessageDialog inputErrorDialog;


    /**
     * Assigned only on API 23+ in initLocation, so it stays null below that, which onPause checks.
     */
    private FingerprintHelper fingerprintManager;
    private FingerprintVerifyDialog fingerprintDialog;
    /**
     * Last password sent for checking; saved encrypted after success and handed on as the old
     * password in change mode.
     */
    private String privacyPassword;
    /**
     * Filled in the error dialog's confirm handler; onSmsCodeResult reads its phone number, so it
     * depends on that handler having run first.
     */
    private UserInfoBean userInfo;
    /**
     * Created only when a fingerprint succeeds in OPEN_FINGERPRINT_IDENTITY mode.
     */
    private DevicePresenter fingerprintPresenter;

    /**
     * 退出操作
     */
    private void finishVerification() {
        // Both the back key and the toolbar arrow end here; only H5 mode reports leaving as a
        // failure, with operation type 1, before the page closes.
        if (verifyType != null && verifyType.equals(PRIVACY_OPERATION_H5)) {
            postVerifyResult(false, 1);
        }
        finish();
    }

    /**
     * 免密校验结果，用于h5进行操作结果
     *
     * @param isSuccess 是否成功
     * @param opType    操作
     */
    private void postVerifyResult(boolean isSuccess, int opType) {
        // Success becomes 200 and failure 500; the bean carries this code and the operation type
        // (1 for H5 mode, 2 for unbind) and is posted under event code 100057.
        int code = isSuccess ? 200 : 500;
        PrivacyOperationVerifyResultBean bean = new PrivacyOperationVerifyResultBean(code, opType);
        EventBus.getDefault().post(new ErrorCodes(100057, bean));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void openFingerprintLogin() {
        LogUtils.info("ChangePrivacyPasswordActivity->openFingerprintLogin");
        // Cancels any scan still running before a new one starts, so two scans never overlap.
        fingerprintManager.cancelAuthentication();
        if (fingerprintDialog == null) {
            fingerprintDialog = new FingerprintVerifyDialog(this);
        }

        // Whatever the dialog reports through its listener cancels the current scan.
        fingerprintDialog.setListener(view -> fingerprintManager.cancelAuthentication());
        fingerprintDialog.show();

        // Outcomes arrive in the onAuthentication* callbacks, because initLocation registered this
        // activity as the helper's state callback.
        fingerprintManager.startAuthentication();
    }


    private LoginPresenter smsPresenter;


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void saveFingerprintInfo() {
        // Stores a snapshot of the device's fingerprint info under "local_fingerprint_info".
        String info = FingerprintCrypto.getFingerprintInfo(getApplicationContext());
        MmkvStore.getInstance().putString("local_fingerprint_info", info);
    }


    private void savePrivacyInfo() {
        try {
            // Reads the user again instead of using the userInfo field; if there is no user,
            // nothing is stored. The password and the user id are DES-encrypted with the same key
            // string that onAuthenticationSucceeded later uses to decrypt "fingerprint_encrypt".
            // Any exception is only logged, so earlier stored values can remain.
            UserInfoBean userInfo = UserInfoDaoHelper.queryUserInfo();
            if (userInfo != null) {
                String encrypt = DesCipher.encrypt(privacyPassword, "YOUR_KEY");
                String id = DesCipher.encrypt(userInfo.userId.toString(), "YOUR_KEY");
                MmkvStore.getInstance().putString("fingerprint_info_userid", id);
                MmkvStore.getInstance().putString("fingerprint_encrypt", encrypt);
            }
        } catch (Exception e) {
            LogUtils.info(e.getLocalizedMessage());
        }
    }


    private void showInputError(String errorMessage) {
        // Showing a dialog on an activity that is finishing is skipped.
        if (isFinishing()) {
            return;
        }

        if (inputErrorDialog == null) {
            inputErrorDialog = new CustomMessageDialog(this, ResourceUtils.getString(R.string.privacy_input_error),
                    ResourceUtils.getString(R.string.privacy_retry_passw),
                    ResourceUtils.getString(R.string.privacy_forget_passw));
        }

        inputErrorDialog.show();
        // The listener is set again on every show. Confirming loads the current user and asks for
        // an SMS code of type 2 to that user's phone; the reply arrives in onSmsCodeResult.
        inputErrorDialog.setConfirmListener(new CustomMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                userInfo = UserInfoDaoHelper.queryUserInfo();
                if (userInfo != null) {
                    String account = userInfo.getPhone();
                    if (smsPresenter == null) {
                        smsPresenter = new LoginPresenter(ChangePrivacyPasswordActivity.this,
                                ChangePrivacyPasswordActivity.this);
                        addPresenter(smsPresenter);
                    }
                    smsPresenter.sendSmsWithType(account, 2, loadingDialog);
                }
            }

            @Override
            public void onCancel() {
            }
        });

        // Replaces the default title with the server's message for this attempt.
        inputErrorDialog.updateTitleView(errorMessage);
    }

    private void showFingerprintError(String errorString) {
        // Text is shown only while the fingerprint dialog is open; otherwise it is dropped.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.setContent(errorString);
        }
    }


    @Override
    public void onPasswordResult(boolean isSuccess, int code, String message) {
        if (isSuccess) {
            // Saving comes before routing, so a later fingerprint unlock can recover this
            // password.
            savePrivacyInfo();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Fingerprint info is saved only when checkFingerprint, called with false, returns
                // 1.
                int fingerprintState = FingerprintHelper.getInstance().checkFingerprint(this, false);
                if (fingerprintState == 1) {
                    saveFingerprintInfo();
                }
            }

            // Every mode finishes the page except OPEN_FINGERPRINT_IDENTITY, which stays open for
            // a fingerprint scan; that scan's success goes through updateDeviceStatus, and
            // onDeviceStatusResult then closes the page.
            if (verifyType != null && verifyType.equals("cityservice")) {
                // Sticky, so a subscriber that registers after this post still receives it.
                EventBus.getDefault().postSticky(new CodedValue(200028, true));
                finish();

            } else if (verifyType != null && verifyType.equals(PRIVACY_OPERATION_H5)) {
                postVerifyResult(true, 1);
                finish();

            } else if (verifyType != null && verifyType.equals(PRIVACY_OPERATION_UNBIND)) {
                postVerifyResult(true, 2);
                finish();

            } else if (verifyType != null && verifyType.equals(OPEN_FINGERPRINT_IDENTITY)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openFingerprintLogin();
                }

            } else if (verifyType != null && verifyType.equals(CHANGE_USER_PHONE)) {
                ARouter.getInstance().build("/my/BindingNewPhone").navigation();
                finish();

            } else {
                // Change-password mode: the verified old password travels to the setting screen.
                Intent intent = new Intent(this, SettingPrivacyPasswordActivity.class);
                intent.putExtra("type", "change");
                intent.putExtra("old_privacy_password", privacyPassword);
                startActivity(intent);
                finish();
            }

        } else {
            // In H5 mode any failure ends the page, whatever the code.
            if (verifyType != null && verifyType.equals(PRIVACY_OPERATION_H5)) {
                postVerifyResult(false, 1);
                finish();
                return;
            }

            // Code 50301 shows the server message and closes the page in any other mode.
            if (code == 50301) {
                ToastTextUtils.showShortText(message);
                finish();
                return;
            }

            // Code 50302 clears the digits in every mode; unlock modes show the retry dialog with
            // SMS recovery, while change mode only shows a toast. Other codes leave the input as
            // it is.
            if (verifyType != null && (verifyType.equals("cityservice") || verifyType.equals(PRIVACY_OPERATION_UNBIND)
                    || verifyType.equals(OPEN_FINGERPRINT_IDENTITY) || verifyType.equals(CHANGE_USER_PHONE))) {
                if (code == 50302) {
                    verifyCodeView.clear();
                    showInputError(message);
                }
            } else {
                if (code == 50302) {
                    verifyCodeView.clear();
                    ToastTextUtils.showShortText(message);
                }
            }
        }
    }

    @Override
    protected boolean allowScreenshot() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_change_privacy_password;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // Typing the last digit calls onComplete.
        verifyCodeView.setInputCompleteListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    protected void initLocation() {

        // Sets the mode for the whole page; "isUseFingerprintVerify" defaults to false when
        // absent.
        verifyType = getIntent().getStringExtra("verifyPrivacy");

        Boolean useFingerprintVerify = getIntent().getBooleanExtra("isUseFingerprintVerify", false);

        // Each of the five named unlock modes gets the unlock title; any other value gets the
        // change title.
        if (verifyType != null && (verifyType.equals("cityservice") || verifyType.equals(PRIVACY_OPERATION_H5)
                || verifyType.equals(PRIVACY_OPERATION_UNBIND) || verifyType.equals(OPEN_FINGERPRINT_IDENTITY) || verifyType.equals(CHANGE_USER_PHONE))) {
            setTitleBar(ResourceUtils.getString(R.string.unlock_privacy_passw), true);
            tvChangePrivacyPasswInconformity.setText(ResourceUtils.getString(R.string.input_privacy_passw));
        } else {
            setTitleBar(ResourceUtils.getString(R.string.change_privacy_passw), true);
            tvChangePrivacyPasswInconformity.setText(ResourceUtils.getString(R.string.change_privacy_passw_input));
        }

        verifyCodeView.showKeyboard(this, true);
        // Makes the toolbar arrow follow the same exit path as the back key.
        toolbar.setNavigationOnClickListener(v -> finishVerification());

        //如果设备支持，则启用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = FingerprintHelper.getInstance();
            fingerprintManager.setStateCallback(this);
            fingerprintManager.init(this);
        }

        if (useFingerprintVerify) {
            // Posted to the label's queue so the dialog opens after initialisation has returned.
            tvChangePrivacyPasswInconformity.post(() -> openFingerprintLogin());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the keyboard is shown, a back press only hides it: returning without calling super
        // keeps that press from going on to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (verifyCodeView.isKeyboardShown()) {
                    verifyCodeView.hideKeyboard();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        // Stops scanning while the page is paused; the null check covers devices where the helper
        // was never created.
        if (fingerprintManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager.cancelAuthentication();
        }

        super.onPause();
    }


    @Override
    public void onBackPressed() {
        // Replaces the default behaviour so that H5 mode also reports the user leaving.
        finishVerification();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, String helpString) {
        LogUtils.info("ChangePrivacyPasswordActivity->onAuthenticationHelp-> helpString:" + helpString);

        // Help text only updates the open dialog.
        showFingerprintError(helpString);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAuthenticationError(int code, String errorString) {
        LogUtils.info("ChangePrivacyPasswordActivity->onAuthenticationSucceeded-> errString:" + errorString);

        // An error closes the dialog, shows the text as a toast and cancels the scan, so a new
        // scan needs openFingerprintLogin again.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }

        ToastTextUtils.showShortText(errorString);
        fingerprintManager.cancelAuthentication();
    }

    @Override
    public void onAuthenticationFailed() {
        LogUtils.info("ChangePrivacyPasswordActivity->onAuthenticationFail");
        // A mismatch keeps the dialog open with a message, so the user can try again in the same
        // scan.
        showFingerprintError("指纹信息不匹配");
    }

    @Override
    public void onCodeSendState(boolean isSuccess) {
    }

    @Override
    public void onCountdownEnd() {
    }

    @Override
    public void onDeviceStatusResult(boolean isSuccess, boolean isOpen) {
        // Reached after updateDeviceStatus in fingerprint-enabling mode; stores the encrypted
        // password and fingerprint snapshot for later fingerprint unlocks, posts code 100062 and
        // closes.
        savePrivacyInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            saveFingerprintInfo();
        }

        EventBus.getDefault().post(new CodedValue(100062, true));
        ToastTextUtils.showShortText("指纹识别 开启成功");
        finish();
    }

    @Override
    public void onPasswordUpdated() {
    }


    @Override
    public void onAuthenticationSucceeded() {
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }

        //是否是开启指纹操作
        if (verifyType != null && verifyType.equals(OPEN_FINGERPRINT_IDENTITY)) {
            // In enabling mode the password was already checked in onPasswordResult before the
            // scan, so a match only updates the device status.
            if (fingerprintPresenter == null) {
                fingerprintPresenter = new DevicePresenter(this, this);
            }

            fingerprintPresenter.updateDeviceStatus(true);

            return;
        }

        // Other modes recover the password saved by savePrivacyInfo; a missing entry or a failed
        // decryption leaves ss empty, and the user is asked to type the password.
        String fingerprint = MmkvStore.getInstance().getString("fingerprint_encrypt", "");
        String ss = null;
        try {
            ss = DesCipher.decrypt(fingerprint, "YOUR_KEY");
        } catch (Exception e) {
            LogUtils.info(e.getLocalizedMessage());
        }
        if (TextUtils.isEmpty(ss)) {
            ToastTextUtils.showShortText("隐私密码校验失败，请输入密码进行校验");
            return;
        }

        // Kept so that the success path saves it again and change mode can pass it on.
        privacyPassword = ss;

        if (privacyPasswordPresenter == null) {
            privacyPasswordPresenter = new PrivacyPwdPresenter(this, this);
            addPresenter(privacyPasswordPresenter);
        }

        // Same server check as typed input; the result comes back in onPasswordResult.
        privacyPasswordPresenter.checkAccount(ss);
    }

    @Override
    public void onVerifyStateResult(boolean isSuccess, String messageString) {

    }


    @Override
    public void onLoginResult(LoginBean data) {
    }

    @Override
    public void onBindResult(String message, String identifyNumber) {

    }


    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> data) {
        // The countdown starts at 60 s minus the time already used; for example, currentTime -
        // sendDate = 15000 gives 45000 ms. With no data the full 60000 ms is used.
        long countTime = 60 * 1000;
        if (data.data != null) {
            SmsCodeBean smsCode = data.data;
            countTime = 60 * 1000 - (smsCode.getCurrentTime() - smsCode.getSendDate());
        }

        // Relies on the userInfo field set by the error dialog's confirm handler.
        ARouter.getInstance().build("/user/smsCode")
                .withString("actionType", "retrieve_privacy_password_verify")
                .withString("mobNum", userInfo.getPhone())
                .withLong("countTime", countTime)
                .navigation();
    }

    @Override
    public void onCodeError(String typeErrorMsg) {

    }

    @Override
    public void onCountdownStart() {

    }

    @Override
    public void onCodeSent(String errorMessage) {

    }

    @Override
    public void onIncomplete() {

    }

    @Override
    public void onComplete(String editContent) {
        // Stored before the check so that a later success can save and pass on exactly what was
        // typed.
        privacyPassword = editContent;
        if (privacyPasswordPresenter == null) {
            privacyPasswordPresenter = new PrivacyPwdPresenter(this, this);
            addPresenter(privacyPasswordPresenter);
        }

        privacyPasswordPresenter.checkAccount(editContent);
    }
}
