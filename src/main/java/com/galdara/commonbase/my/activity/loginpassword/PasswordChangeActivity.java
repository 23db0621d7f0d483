/*
 * Lets the user either change an existing login password or set a first one, and starts an
 * SMS-code flow from the forgot-password link. On start it loads the stored user, shows the
 * old-password row only when the user's isPassword flag is "1", and attaches a custom keyboard to
 * the three password fields. Submitting validates the fields and calls AccountPasswordPresenter;
 * its view callbacks update the stored flag, post an event and close the screen. The forgot link
 * either opens SmsCodeActivity with what is left of a 60-second cooldown kept in TimestampStore,
 * or requests a new code through LoginPresenter and opens it once the result arrives.
 */
package com.galdara.commonbase.my.activity.loginpassword;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.ChangeUserInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.SmsCodeBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.ClickUtils;
import com.galdara.commonbase.baselib.utils.KeyboardUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.TimestampStore;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.keyboard.KeyboardHelper;
import com.galdara.commonbase.keyboard.KeyboardTouchListener;
import com.galdara.commonbase.user.activity.SmsCodeActivity;

import com.galdara.commonbase.R;
import app.cityservice.ui.RealNameVerifier;
import app.config.ConfigKeys;
import app.config.ThemeColors;
import app.contract.ChangeUserInfoContract;
import app.contract.SmsContract;
import app.holder.ErrorCodes;
import app.user.presenter.AccountPasswordPresenter;
import app.home.LoginPresenter;
import org.greenrobot.eventbus.EventBus;

public class PasswordChangeActivity extends BaseActivity implements ChangeUserInfoContract.ChangeUserInfoView, SmsContract.SmsView {
    @BindView(8952) TextView tvForgetPassword;
    @BindView(9034) TextView tvPasswordAccountName;
    @BindView(7956) EditText etFormerPassword;
    @BindView(7964) EditText etNewPasswordNotarize;
    @BindView(7820) Button btnPasswordChangeFinsh;
    @BindView(8724) ShadowLayout slPasswordChangeFinish;
    @BindView(7963) EditText etNewPassword;
    @BindView(8327) LinearLayout llPasswordFormer;
    @BindView(9176) View viewPasswordFormer;

    /**
     * Created on the first submit and registered with addPresenter; the change path and the set
     * path share it.
     */
    private AccountPasswordPresenter changePasswordPresenter;
    /**
     * Created on the first SMS request; its result comes back through onSmsCodeResult below.
     */
    private LoginPresenter verifyCodePresenter;
    /**
     * Stored user, read once in initLocation; its isPassword flag picks the submit path, and it
     * may be null when no user is stored.
     */
    private UserInfoBean userInfo;
    private KeyboardHelper passwordKeyboardHelper;
    /**
     * Filled from a fresh user query on each forgot-link tap, then reused as the cooldown key, for
     * the SMS request and in the extras passed to SmsCodeActivity.
     */
    private String phoneNumber;
    private String nickName;
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_password_change;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.password_change_title), true);
        applyThemeColors();
        ActivityStackManager.getInstance().pushActivity(this);
        userInfo = UserInfoDaoHelper.queryUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAccount())) {
                tvPasswordAccountName.setText(userInfo.getAccount());
            }
            tvForgetPassword.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
            // isPassword "0" hides the old-password row, its divider and the forgot link; "1"
            // shows the row and divider; any other value, including empty, leaves the layout
            // defaults.
            if (!TextUtils.isEmpty(userInfo.getIsPassword()) && userInfo.getIsPassword().equals("0")) {
                llPasswordFormer.setVisibility(View.GONE);
                tvForgetPassword.setVisibility(View.GONE);
                viewPasswordFormer.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(userInfo.getIsPassword()) && userInfo.getIsPassword().equals("1")) {
                llPasswordFormer.setVisibility(View.VISIBLE);
                viewPasswordFormer.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the visibility changes and even when no user is stored.
        initKeyboardListeners();
    }

    /**
     * Tints labels, inputs, hints and the submit button from ThemeColors, looking each view up by
     * id in the layout already set for this activity.
     */
    private void applyThemeColors() {
        ((TextView) findViewById(R.id.tv_password_account_info)).setTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextSecondary()));
        ((TextView) findViewById(R.id.tv_former_password_info)).setTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextSecondary()));
        ((TextView) findViewById(R.id.tv_new_password_info)).setTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextSecondary()));
        ((TextView) findViewById(R.id.tv_new_password_notarize_info)).setTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextSecondary()));
        ((TextView) findViewById(R.id.tv_password_account_name)).setTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ((EditText) findViewById(R.id.et_former_password)).setTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ((EditText) findViewById(R.id.et_former_password)).setHintTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextDisabled()));
        ((EditText) findViewById(R.id.et_new_password)).setTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ((EditText) findViewById(R.id.et_new_password)).setHintTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextDisabled()));
        ((EditText) findViewById(R.id.et_new_password_notarize)).setTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ((EditText) findViewById(R.id.et_new_password_notarize)).setHintTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextDisabled()));
        ((Button) findViewById(R.id.btn_password_change_finsh)).setTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getWhite()));
        ((TextView) findViewById(R.id.tv_forget_password)).setHintTextColor(
                ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
        slPasswordChangeFinish.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
    }

    @Override
    protected boolean allowScreenshot() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While the custom password keyboard is open, Back only closes it and the activity
            // stays; otherwise normal Back handling runs.
            if (passwordKeyboardHelper != null && passwordKeyboardHelper.isShowing) {
                passwordKeyboardHelper.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onChangeUserInfoSuccess(ChangeUserInfoBean changeUserInfoBean, int tag, String code) {

    }

    /**
     * Marks the stored user as having a password and saves it, so a later visit shows the
     * old-password row, then posts an ErrorCodes event with 10005 and the loginPasswordEvent key,
     * shows the set-success toast and closes.
     */
    @Override
    public void onUploadStart() {
        if (userInfo != null) {
            userInfo.setIsPassword("1");
            UserInfoDaoHelper.updateUserInfo(userInfo);
        }
        EventBus.getDefault().post(new ErrorCodes(10005, ConfigKeys.loginPasswordEvent));
        ToastTextUtils.showShortText("设置密码成功");
        finish();
    }

    @Override
    public void onUploadFinish() {
        // Shows the change-success toast and closes, leaving the stored isPassword flag untouched.
        ToastTextUtils.showShortText("修改密码成功");
        finish();
    }

    @OnClick({8952, 7820})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so it dispatches on the clicked view's id; the soft
        // keyboard is hidden before any validation toast appears.
        if (view.getId() == R.id.btn_password_change_finsh) {
            KeyboardUtils.hideKeyboardForActivity(this);
            onSubmitClicked();
        } else if (view.getId() == R.id.tv_forget_password) {
            // The forgot flow needs a logged-in user and a stored user record; without either, the
            // tap does nothing.
            if (RealNameVerifier.getInstance(this).hasLoginUser()) {
                UserInfoBean userInfo = UserInfoDaoHelper.queryUserInfo();
                if (userInfo != null) {
                    nickName = userInfo.getAccount();
                    userId = userInfo.getUserId();
                    phoneNumber = userInfo.getPhone();
                    // A code sent in the last 60 seconds is not sent again. With a stored start of
                    // 10,000 ms and now at 25,000 ms, 25,000 < 70,000, so SmsCodeActivity opens
                    // with 60,000 - 15,000 = 45,000 ms left.
                    long countDownStartTime = TimestampStore.getTimestamp(phoneNumber);
                    long currentTime = SystemUtils.getCurrentTimeMillis();
                    long countDownTotalTime = 60 * 1000;
                    if (currentTime < countDownStartTime + countDownTotalTime) {
                        long countTime = countDownTotalTime - (currentTime - countDownStartTime);
                        goToSmsCodeVerify(countTime);
                    } else {
                        requestSmsCode();
                    }
                }
            }
        }
    }

    private void initKeyboardListeners() {
        // One helper is shared by the three fields; it is the instance that onKeyDown checks and
        // dismisses.
        passwordKeyboardHelper = new KeyboardHelper(this);
        etFormerPassword.setOnTouchListener(new KeyboardTouchListener(passwordKeyboardHelper, 6));
        etNewPassword.setOnTouchListener(new KeyboardTouchListener(passwordKeyboardHelper, 6));
        etNewPasswordNotarize.setOnTouchListener(new KeyboardTouchListener(passwordKeyboardHelper, 6));
    }

    /**
     * Opens SmsCodeActivity in its password-retrieval action, passing the user's id, phone and
     * account plus the remaining countdown in milliseconds.
     */
    private void goToSmsCodeVerify(long countTime) {
        Intent intent = new Intent(PasswordChangeActivity.this, SmsCodeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("mobNum", phoneNumber);
        intent.putExtra("nickName", nickName);
        intent.putExtra("isLogin", 1);
        intent.putExtra("countTime", countTime);
        intent.putExtra("actionType", "retrieve_password_verify");
        startActivity(intent);
    }

    private void requestSmsCode() {
        // Created and registered once, so later taps reuse the same presenter.
        if (verifyCodePresenter == null) {
            verifyCodePresenter = new LoginPresenter(this, this);
            addPresenter(verifyCodePresenter);
        }
        verifyCodePresenter.sendSmsWithType(phoneNumber, 1, null);
    }

    private void onSubmitClicked() {
        // Only an explicit "1" takes the change path, which needs the old password; "0", an empty
        // flag or no stored user takes the set path.
        if (userInfo != null && "1".equals(userInfo.getIsPassword())) {
            submitPasswordChange();
        } else {
            submitNewPassword();
        }
    }

    private void submitPasswordChange() {
        String formerPassword = etFormerPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etNewPasswordNotarize.getText().toString().trim();
        // Values are trimmed first, so fields holding only spaces count as empty.
        if (TextUtils.isEmpty(formerPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            ToastTextUtils.showShortText("密码不能为空");
        } else {
            // Both new entries must pass PhoneUtils.isValidPassword before they are compared; the
            // old password gets no format check.
            if (PhoneUtils.isValidPassword(newPassword) && PhoneUtils.isValidPassword(confirmPassword)) {
                if (newPassword.equals(confirmPassword)) {
                    // A repeated tap on the submit button, as judged by ClickUtils for this id, is
                    // logged and dropped before any request is made.
                    if (ClickUtils.isRepeatClick(R.id.btn_password_change_finsh)) {
                        LogUtils.error("重复点击了");
                        return;
                    }
                    // The dialog is shown here and handed to the presenter along with the request.
                    loadingDialog.show();
                    requestPasswordChange();
                } else {
                    ToastTextUtils.showShortText("请确认两次密码输入相同");
                }
            } else {
                ToastTextUtils.showShortText(getString(R.string.password_change_input_reminder));
            }
        }
    }

    private void requestPasswordChange() {
        // With no stored user, nothing is sent.
        if (userInfo == null) return;
        if (changePasswordPresenter == null) {
            changePasswordPresenter = new AccountPasswordPresenter(this, this);
            addPresenter(changePasswordPresenter);
        }
        // The fields are read again here rather than passed in; they hold the values just
        // validated.
        String formerPassword = etFormerPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        changePasswordPresenter.changePassword(formerPassword, newPassword, loadingDialog);
    }

    private void requestSetNewPassword() {
        if (userInfo == null) return;
        if (changePasswordPresenter == null) {
            changePasswordPresenter = new AccountPasswordPresenter(this, this);
            addPresenter(changePasswordPresenter);
        }
        String newPassword = etNewPassword.getText().toString().trim();
        // For a first-time set only the new password is sent, through the presenter's uploadHead
        // method.
        changePasswordPresenter.uploadHead(newPassword, loadingDialog);
    }

    /**
     * Same checks as submitPasswordChange without the old-password field, which is hidden for
     * users whose isPassword is "0".
     */
    private void submitNewPassword() {
        //验证操作
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etNewPasswordNotarize.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            ToastTextUtils.showShortText("密码不能为空");
        } else {
            if (PhoneUtils.isValidPassword(newPassword) && PhoneUtils.isValidPassword(confirmPassword)) {
                if (newPassword.equals(confirmPassword)) {
                    if (ClickUtils.isRepeatClick(R.id.btn_password_change_finsh)) {
                        LogUtils.error("重复点击了");
                        return;
                    }
                    loadingDialog.show();
                    requestSetNewPassword();
                } else {
                    ToastTextUtils.showShortText("请确认两次密码输入相同");
                }
            } else {
                ToastTextUtils.showShortText(getString(R.string.password_change_input_reminder));
            }
        }
    }

    /**
     * The login and SMS-state callbacks below are required by the two view contracts but do
     * nothing here; only onSmsCodeResult acts.
     */
    @Override
    public void onLoginResult(LoginBean loginBean) {

    }

    @Override
    public void onCountdownStart() {

    }

    @Override
    public void onBindResult(String mobNum, String bindCode) {

    }

    @Override
    public void onCountdownEnd() {

    }

    @Override
    public void onCodeSendState(boolean isSuccess) {

    }

    @Override
    public void onCodeSent(String mobNum) {

    }

    @Override
    public void onCodeError(String message) {

    }

    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> bean) {
        // With or without a response, the send time is recorded for this phone so the 60-second
        // cooldown starts now, and the verify screen opens with the full 60,000 ms.
        if (bean == null) {
            TimestampStore.putTimestamp(phoneNumber, SystemUtils.getCurrentTimeMillis());
            long countTime = 60 * 1000;
            goToSmsCodeVerify(countTime);
        } else {
            TimestampStore.putTimestamp(phoneNumber, SystemUtils.getCurrentTimeMillis());
            long countTime = 60 * 1000;
            goToSmsCodeVerify(countTime);
        }
    }
}
