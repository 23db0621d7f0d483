/*
 * Runs the SMS verification-code screen that several flows share: login, third-party account
 * binding, password and privacy-password recovery, and checking old and new phone numbers. The
 * actionType intent extra picks both the presenter call made when all digits are entered and the
 * send-type number used when the user asks for a new code. SendCodeTimer drives the resend
 * countdown by switching between the countdown row and the resend button. Presenter results come
 * back through the view callbacks. For logins, the received LoginBean is stored, a
 * DeviceReportPresenter refresh runs, and onRefreshComplete finishes the login and clears the
 * activity stack.
 */
package com.galdara.commonbase.user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.SmsCodeBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.KeyboardUtils;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import app.navigation.ArouterHelper;
import com.galdara.commonbase.baselib.utils.SdkInitializer;
import com.galdara.commonbase.baselib.utils.StringUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.utils.UserInfoSaver;
import com.galdara.commonbase.baselib.view.VerifyCodeView;
import com.galdara.commonbase.baselib.view.pop.ConfirmDialog;
import com.galdara.commonbase.my.activity.changephone.BindingNewPhoneActivity;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.config.ConfigKeys;
import app.config.ThemeColors;
import app.contract.LoginContract;
import app.contract.RefreshContract;
import app.contract.SmsContract;
import app.holder.ErrorCodes;
import app.user.presenter.DeviceReportPresenter;
import app.user.presenter.LoginPresenter2;
import app.net.route.RouteNavigator;
import app.home.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;

/**
 * Reached through ARouter by this path. Callers pass mobNum, actionType and the other extras read
 * in initLocation.
 */
@Route(path = "/user/smsCode")
public class SmsCodeActivity extends BaseActivity implements SmsContract.SmsView, LoginContract.LoginView, VerifyCodeView.InputCompleteListener, RefreshContract.RefreshView {
    @BindView(R2.id.tv_new_send_time)
    TextView tvNewSendTime;
    @BindView(R2.id.verify_code)
    VerifyCodeView verifyCodeView;
    @BindView(R2.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R2.id.btn_send_code)
    Button btnSendCode;
    @BindView(R2.id.tv_send_millis)
    TextView tvSendMillis;
    @BindView(R2.id.ll_count_num)
    LinearLayout llCountNum;
    /**
     * Created once in initLocation and registered with addPresenter; it handles code checks,
     * registration and code resends.
     */
    private LoginPresenter smsPresenter;
    /**
     * Created lazily by whichever callback first needs it.
     */
    private LoginPresenter2 resendPresenter;
    /**
     * actionType starts as "" but is replaced by the intent extra in initLocation.
     */
    private String phoneNumber, openId, iconUrl, nickName, type, actionType = "";
    /**
     * Length of a full countdown, 60 000 ms, used on every resend.
     */
    private long countDownMillis = DateUtils.SECOND_IN_MILLIS * 60;
    /**
     * Remaining time handed over by the previous screen; when absent it defaults to
     * countDownMillis.
     */
    private long countTime;
    private boolean fastLogin;
    private String tokenOut;
    private SendCodeTimer countDownTimer;
    /**
     * Held between the login callback and onRefreshComplete, which does nothing while this is
     * null.
     */
    private LoginBean loginBean;
    private DeviceReportPresenter loginInfoPresenter;
    /**
     * Taken from the isLogin extra, default 1; the value 0 selects the stack-cleanup branch in
     * onCodeSent.
     */
    private int loginFlag;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private String userId;

    @Override
    public int getLayoutId() {

        return R.layout.user_activity_sms_code;
    }

    /**
     * Reuses one DeviceReportPresenter across calls; its refresh ends in onRefreshComplete on this
     * activity.
     */
    private void fetchLoginInfo() {
        if (loginInfoPresenter == null) {
            loginInfoPresenter = new DeviceReportPresenter(this, this);
        }
        loginInfoPresenter.refresh();
    }


    /**
     * Ticks once per second; each tick shows the countdown, and the finish brings back the resend
     * button.
     */
    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Hides the resend button every tick, so it stays hidden for the whole countdown.
            // Seconds are found by integer division: 59 400 ms shows as 59.
            btnSendCode.setVisibility(View.GONE);
            llCountNum.setVisibility(View.VISIBLE);
            tvSendMillis.setVisibility(View.VISIBLE);
            tvNewSendTime.setTextColor(ResourceUtils.getColor(R.color.text_milles));
            tvNewSendTime.setText(millisUntilFinished / 1000 + getString(R.string.login_new_send_millis));
        }

        @Override
        public void onFinish() {
            // Swaps the countdown row back for the resend button and shows the prompt to request a
            // new code.
            tvNewSendTime.setText("请重新获取验证码");
            tvNewSendTime.setTextColor(ResourceUtils.getColor(R.color.text_e4));
            tvSendMillis.setVisibility(View.GONE);
            btnSendCode.setVisibility(View.VISIBLE);
            llCountNum.setVisibility(View.GONE);
        }
    }


    /**
     * Reads all intent extras, adjusts the header for privacy-password recovery, then starts the
     * first countdown and the presenter.
     */
    @Override
    protected void initLocation() {
        ActivityStackManager.getInstance().pushActivity(this);
        setTitleBar("", true);
        phoneNumber = getIntent().getStringExtra("mobNum");
        openId = getIntent().getStringExtra("openid");

        iconUrl = getIntent().getStringExtra("iconurl");
        nickName = getIntent().getStringExtra("nickName");
        countTime = getIntent().getLongExtra("countTime", countDownMillis);
        fastLogin = getIntent().getBooleanExtra("isOpenFastLogin", false);
        type = getIntent().getStringExtra("type");
        actionType = getIntent().getStringExtra("actionType");
        tokenOut = getIntent().getStringExtra("token_out");
        loginFlag = getIntent().getIntExtra("isLogin", 1);
        userId = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(phoneNumber)) {
            tvPhoneNum.setText(phoneNumber);
        }
        // 隐私密码找回设置密码入口判断
        if (TextUtils.equals(actionType, ActionType.RETRIEVE_PRIVACY_PASSWORD_VERIFY)) {
            // In the privacy-password flow the title is enlarged and pushed down 60 dp, and the
            // phone number is shown masked instead of in full.
            setTitleBar("短信验证", true);
            tvTitle.setText("隐私密码找回验证");
            tvTitle.setTextSize(20);
            // 设置title的topMargin
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dpToPx(this, 60);
            tvTitle.setLayoutParams(layoutParams);
            // 显示手机号脱敏显示
            tvPhoneNum.setText(StringUtils.maskPhone(phoneNumber));
        }
        // Gives the same 60 000 ms as the field default, so this case keeps a 60-second full
        // countdown.
        if (loginFlag == 0) {
            countDownMillis = 60000;
        }
        // Never counts longer than a full period: a handed-over countTime of 25 000 gives a
        // 25-second first countdown, and the 60 000 default gives 60 seconds.
        countDownTimer = new SendCodeTimer(Math.min(countTime, countDownMillis), 1000);
        countDownTimer.start();
        verifyCodeView.showKeyboard(this, true);
        // Registered with addPresenter so the base activity can manage its lifetime.
        if (smsPresenter == null) {
            smsPresenter = new LoginPresenter(this, this);
            addPresenter(smsPresenter);
        }
        applyTextColors();
    }

    /**
     * Recolors the header, phone number, countdown and button from the theme palette after the
     * views are bound.
     */
    private void applyTextColors() {
        ((TextView) findViewById(R.id.tv_title)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()));
        ((TextView) findViewById(R.id.tv_code_sent)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextTertiary()));
        ((TextView) findViewById(R.id.tv_phone_num)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextTertiary()));
        ((TextView) findViewById(R.id.tv_new_send_time)).setHintTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getError()));
        ((TextView) findViewById(R.id.tv_send_millis)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextTertiary()));
        ((Button) findViewById(R.id.btn_send_code)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getWhite()));
    }

    @Override
    protected void initData() {
        // Registers this activity so that onComplete fires once the code view is fully filled.
        verifyCodeView.setInputCompleteListener(this);
    }

    @Override
    protected void loadData() throws UnsupportedEncodingException {

    }

    /**
     * Clears the entered digits when the countdown-end callback arrives.
     */
    @Override
    public void onCountdownEnd() {
        verifyCodeView.clear();
    }

    /**
     * Sends the full code to the presenter call that matches actionType; unmatched types do
     * nothing. Password recovery sends type 1, and privacy-password recovery sends type 2, through
     * the same method.
     */
    @Override
    public void onComplete(String content) {
        if (smsPresenter != null) {
            switch (actionType) {
                case ActionType.RETRIEVE_PASSWORD_VERIFY:
                    smsPresenter.bindPhoneWithType(phoneNumber, content, 1);
                    break;
                case ActionType.RETRIEVE_PRIVACY_PASSWORD_VERIFY:
                    smsPresenter.bindPhoneWithType(phoneNumber, content, 2);
                    break;
                case ActionType.BIND:
                    smsPresenter.registerAccount(openId, "", type, content, phoneNumber, iconUrl, nickName, loadingDialog);
                    break;
                case ActionType.OLD_PHONE:
                    smsPresenter.validateCode(phoneNumber, content);
                    break;
                case ActionType.NEW_PHONE:
                    smsPresenter.checkSmsCode(phoneNumber, content);
                    break;
                case ActionType.LOGIN:
                    smsPresenter.bindPhone(phoneNumber, content);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onIncomplete() {

    }

    /**
     * A resend succeeded, so a new full 60-second countdown starts. The null check skips this
     * after onDestroy has cleared the timer.
     */
    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> responseBean) {
        if (countDownTimer != null) {
            countDownTimer = new SendCodeTimer(countDownMillis, 1000);
            countDownTimer.start();
        }
    }

    @Override
    public void onCodeSent(String code) {
        KeyboardUtils.hideKeyboardForActivity(this);
        if (TextUtils.equals(actionType, ActionType.RETRIEVE_PASSWORD_VERIFY)) {
            Intent intent = new Intent(this, LoginSetNewPwdActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("mNickName", nickName);
            intent.putExtra("smsCheckCode", code);
            intent.putExtra("isLogin", loginFlag);
            intent.putExtra("mobNum", phoneNumber);
            startActivity(intent);
            // With loginFlag 0, both recovery screens and this one are closed, so going back skips
            // the recovery steps.
            if (loginFlag == 0) {
                ActivityCollector.finishActivity(RetrievePasswordAuthenticationActivity.class);
                ActivityCollector.finishActivity(RetrievePasswordActivity.class);
                finish();
            }
        } else if (TextUtils.equals(actionType, ActionType.RETRIEVE_PRIVACY_PASSWORD_VERIFY)) {
            ARouter.getInstance().build("/privacy/privacyPassword").withString("type", "reset").navigation();
            finish();
        }
    }

    /**
     * Hands the received message to LoginPresenter2.sendCode, creating that presenter on first
     * use.
     */
    @Override
    public void onCodeError(String message) {
        if (resendPresenter == null) {
            resendPresenter = new LoginPresenter2(this, this);
        }
        resendPresenter.sendCode(message, loadingDialog);
    }

    @Override
    public void onCodeFail(String failCode, String failMsg) {

    }

    @Override
    public void onRegisterSuccess(LoginBean loginBean, int flag, String tokenOut, String mNickName, String openid, String iconurl, String type, String uid) {

    }

    @Override
    public void onLoginState(boolean success, boolean auth) {

    }

    /**
     * Cancels the countdown so no tick touches views after destruction. The null reference also
     * stops onSmsCodeResult from restarting it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Returning false disallows screenshots of the screen showing the code.
     */
    @Override
    protected boolean allowScreenshot() {
        return false;
    }

    /**
     * Asks for a new code using the send type derived from actionType; the countdown restarts in
     * onSmsCodeResult.
     */
    @OnClick({R2.id.btn_send_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_send_code) {//重新获取验证码
            if (smsPresenter != null) {
                smsPresenter.sendSmsWithType(phoneNumber, getActionCode(), null);
            }
        }
    }

    /**
     * Maps actionType to the send-type number passed to sendSmsWithType, first through an index
     * and then to the final value.
     */
    private int getActionCode() {
        int code = -1;
        switch (actionType) {
            case ActionType.LOGIN:
                code = 0;
                break;
            case ActionType.BIND:
                code = 1;
                break;
            case ActionType.RETRIEVE_PASSWORD_VERIFY:
                code = 2;
                break;
            case ActionType.RETRIEVE_PRIVACY_PASSWORD_VERIFY:
                code = 3;
                break;
            case ActionType.OLD_PHONE:
                code = 4;
                break;
            case ActionType.NEW_PHONE:
                code = 5;
                break;
            default:
                break;
        }
        // Worked mapping: login (0) and password recovery (2) give 1, bind (1) gives 5, privacy
        // recovery (3) gives 2, old or new phone (4, 5) give 3, and an unknown type (-1) gives 0.
        if (code == 0 || code == 2) {
            return 1;
        } else if (code == 1) {
            return 5;
        } else if (code != 3) {
            if (code == 4 || code == 5) {
                return 3;
            } else {
                return 0;
            }
        } else {
            return 2;
        }
    }

    /**
     * Saves the third-party login user, then waits for the device refresh before completing the
     * login.
     */
    @Override
    public void onThirdLogin(LoginBean loginBean) {
        this.loginBean = loginBean;
        UserInfoSaver.saveLoginUser(loginBean);
        fetchLoginInfo();
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
    }

    /**
     * Shows a confirm dialog with the scheduled deletion date. Confirming runs
     * LoginPresenter2.checkPhone on the same number, and cancelling leaves the screen as it is.
     */
    @Override
    public void onBindResult(String phone, String deleteDate) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                if (resendPresenter == null) {
                    resendPresenter = new LoginPresenter2(SmsCodeActivity.this, SmsCodeActivity.this);
                    addPresenter(resendPresenter);
                }
                resendPresenter.checkPhone(phone);
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.show();
        confirmDialog.setTitle("账号已申请注销");
        confirmDialog.setMessage("账号将于" + deleteDate + "永久注销，是否继续登录并取消注销");
        confirmDialog.setConfirmText("继续登录");
        confirmDialog.setCancelText("取消");
    }

    /**
     * Same path as onThirdLogin: store the bean, save the user, refresh, then finish in
     * onRefreshComplete.
     */
    @Override
    public void onLoginResult(LoginBean response) {
        this.loginBean = response;
        UserInfoSaver.saveLoginUser(loginBean);
        fetchLoginInfo();
    }

    /**
     * Passes the failure message to LoginPresenter2.sendCode, creating and registering that
     * presenter on first use.
     */
    @Override
    public void onLoginFail(String msg) {
        if (resendPresenter == null) {
            resendPresenter = new LoginPresenter2(this, this);
            addPresenter(resendPresenter);
        }
        resendPresenter.sendCode(msg, loadingDialog);
    }

    @Override
    public void onCountdownStart() {
    }

    /**
     * Ends the new-phone step. On success it updates the locally stored phone, posts the
     * change-phone event, closes the binding screen and opens the phone-number page. On failure it
     * reopens the binding screen; both paths close this one.
     */
    @Override
    public void onCodeSendState(boolean success) {
        if (success) {
            UserInfoBean userInfo = UserInfoDaoHelper.queryUserInfo();
            if (userInfo != null) {
                userInfo.setPhone(phoneNumber);
                UserInfoDaoHelper.updateUserInfo(userInfo);
            }
            EventBus.getDefault().post(new ErrorCodes(14, ConfigKeys.myChangePhoneEvent));
            ToastTextUtils.showShortText("绑定成功");
            ActivityCollector.finishActivity(BindingNewPhoneActivity.class);
            ArouterHelper.INSTANCE.navigateTo("/my/phoneNumber", null);
        } else {
            ARouter.getInstance().build("/my/BindingNewPhone").navigation();
        }
        finish();
    }

    /**
     * Runs after DeviceReportPresenter's refresh; it only acts once a login callback has stored
     * loginBean. The one-tap auth page is dismissed first when that mode was used.
     */
    @Override
    public void onRefreshComplete() {
        if (loginBean == null) {
            return;
        }
        if (fastLogin) {
            LoginHelper.dismissAuthPage();
        }
        onLoginSucceeded(loginBean);
        ActivityStackManager.getInstance().finishAll();
    }

    /**
     * Sets up the SDK with the avatar, or "" when none, sets the push alias to the Android ID, and
     * posts two events.
     */
    private void onLoginSucceeded(LoginBean loginBean) {
        SdkInitializer.getInstance().configureSdk(getApplicationContext(), TextUtils.isEmpty(loginBean.getAvatar()) ? "" : loginBean.getAvatar());
        JPushInterface.setAlias(getApplicationContext(), 0, SystemUtils.getAndroidId(getApplicationContext()));
        EventBus.getDefault().post(new ErrorCodes(20002));
        EventBus.getDefault().post(new ErrorCodes(200026));
        // Navigates home only for a normal login that arrived with token_out equal to "tokenOut".
        if (!fastLogin && !TextUtils.isEmpty(tokenOut) && tokenOut.equals("tokenOut")) {
            RouteNavigator.navigateToHome();
            EventBus.getDefault().post(new ErrorCodes(200024));
        }
        finish();
    }

    /**
     * actionType values accepted from the intent; onComplete and getActionCode switch on them.
     */
    public class ActionType {
        public static final String LOGIN = "login";
        public static final String BIND = "bind";
        public static final String RETRIEVE_PASSWORD_VERIFY = "retrieve_password_verify";
        public static final String RETRIEVE_PRIVACY_PASSWORD_VERIFY = "retrieve_privacy_password_verify";
        public static final String NEW_PHONE = "newPhone";
        public static final String OLD_PHONE = "oldPhone";
    }
}
