/*
 * Runs the phone-number login screen, which also binds a phone to a third-party account and starts
 * QQ, WeChat, Weibo and Alipay sign-in. Two paths run through it. In the SMS path,
 * validateAndSendSms checks the number, requestSms asks LoginPresenter for a code, and
 * onSmsCodeResult opens SmsCodeActivity. In the third-party path, the share SDK or the Alipay
 * event supplies the credentials, LoginPresenter2.register logs in, DeviceReportPresenter.refresh
 * loads the user, and onRefreshComplete calls finishLogin. The intent extras read in initLocation
 * (loginType, backClick, tokenOut, openFastLogin) decide between login and bind mode and where the
 * user goes on back and on success.
 */
package com.galdara.commonbase.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.homeBean.AgreementUrl;
import com.galdara.commonbase.baselib.bean.homeBean.LoginConfigDeployVO;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.AliInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.SmsCodeBean;
import com.galdara.commonbase.baselib.greendao.UserInfoBeanDao;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.AliAuthHelper;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.KeyboardUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.SdkInitializer;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.TextWatcherUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoSaver;
import com.galdara.commonbase.baselib.view.pop.ConfirmDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.config.DeployConfigCache;
import app.config.GlobalConfig;
import app.config.ThemeColors;
import app.contract.LoginContract;
import app.contract.RefreshContract;
import app.contract.SmsContract;
import app.holder.ErrorCodes;
import app.holder.ValueHolder;
import app.ui.listener.TextListener;
import api.endpoints.ApiEndpoints;
import api.endpoints.ServerEnvironment;
import app.user.presenter.DeviceReportPresenter;
import app.user.presenter.LoginPresenter2;
import app.net.route.RouteNavigator;
import app.home.LoginPresenter;
import app.contract2.VerifyContract;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed as "/test/login"; the class is the view for four presenter contracts, so most methods are
 * callbacks that presenters invoke after their requests finish.
 */
@Route(path = "/test/login")
public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, SmsContract.SmsView, VerifyContract.VerifyView, LoginContract.LoginView, RefreshContract.RefreshView {
    @BindView(R2.id.slSmsCode)
    ShadowLayout slSmsCode;
    @BindView(R2.id.et_mob_num)
    EditText etMobNum;
    @BindView(R2.id.iv_qq_login)
    ImageView ivQqLogin;
    @BindView(R2.id.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(R2.id.iv_wb_login)
    ImageView ivWbLogin;
    @BindView(R2.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.btn_sms_code)
    Button btnSmsCode;
    @BindView(R2.id.tv_welcome_login_hint)
    TextView tvWelcomeLoginHint;
    @BindView(R2.id.tv_login_agreement)
    TextView tvLoginAgreement;


    @BindView(R2.id.ll_bottom_part)
    LinearLayout llBottomPart;
    @BindView(R2.id.tv_password_login)
    TextView tvPasswordLogin;

    @BindView(R2.id.rl_ali_login)
    RelativeLayout rlAliLogin;
    @BindView(R2.id.cb_select)
    CheckBox cbSelect;

    /**
     * Taken from the application's DAO session in initUserInfoDao during initLocation.
     */
    private UserInfoBeanDao userInfoBeanDao;

    /**
     * Created lazily by requestSms and registered with addPresenter, so every SMS request reuses
     * one instance.
     */
    private LoginPresenter loginPresenter;

    /**
     * Shared by the account-cancel confirmation, onCodeSent and the third-party register call;
     * whichever runs first creates and registers it.
     */
    private LoginPresenter2 registerPresenter;

    /**
     * Kept so onDestroy can detach the exact watcher that TextWatcherUtils added to the phone
     * field.
     */
    private TextWatcher textWatcher;



    /**
     * 第三方登录
     */
    private String openId;
    /**
     * 第三方登录类型，为空时为手机号登录
     */
    private String loginType;
    private LoginBean loginBean; //登陆成功后存取用户基本信息的
    /**
     * Created on first use by loadUserInfo; its refresh leads to onRefreshComplete.
     */
    private DeviceReportPresenter devicePresenter;
    /**
     * Avatar and nickname of the third-party account, read from the intent and forwarded to
     * SmsCodeActivity so the bind step can use them.
     */
    private String iconUrl;
    private String nickName;
    /**
     * Set just before handing off to LoginActivity so onDestroy does not also route to the main
     * screen when this page finishes.
     */
    private boolean isPasswordLogin = false;
    /**
     * True when the page was opened from the fast-login flow; then back only finishes, and success
     * dismisses the auth page instead of navigating home.
     */
    private boolean openFastLogin;
    /**
     * A non-empty BACK_CLICK extra makes back and destroy navigate home, unless fast login is on.
     */
    private String backClick;
    /**
     * finishLogin navigates home when this equals "tokenOut"; openRegisterWithThirdInfo passes
     * that value to the bind instance it opens.
     */
    private String tokenOut;

    /**
     * Returns false to BaseActivity's screenshot hook for this screen.
     */
    @Override
    protected boolean allowScreenshot() {
        return false;
    }

    /**
     * Link span for the agreement sentence; initAgreementText attaches it to tvLoginAgreement.
     */
    public ClickableSpan agreePrivacy = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // The URL comes from the deploy-config cache; when the cache has no agreement or an
            // empty terms URL, a click does nothing.
            AgreementUrl agreementUrl = DeployConfigCache.instance.getAgreementUrl();
            if (agreementUrl != null && !TextUtils.isEmpty(agreementUrl.getTermsOfServiceUrl())) {
                AppRouter.getInstance().openWebView(agreementUrl.getTermsOfServiceUrl());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Colors the span with the theme link color and drops the default underline so it
            // matches the other themed links.
            ds.setColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getLink()));
            ds.setUnderlineText(false);
        }
    };
    /**
     * Opens a page built from the API base URL and the v4 agreement path, so it does not depend on
     * the deploy-config cache.
     */
    public ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            AppRouter.getInstance().openWebView(ServerEnvironment.apiBaseUrl + ApiEndpoints.agreementPathV4);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getLink()));
            ds.setUnderlineText(false);
        }
    };

    /**
     * Installs handleBack as the toolbar action; initLocation then replaces this listener after
     * calling setTitleBar.
     */
    @Override
    public void setTitleBar(String titleName, boolean back) {
        super.setTitleBar(titleName, back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });
    }

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.user_activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
    }

    /**
     * Reads every intent extra before building the UI, because the title, visible parts and later
     * routing all depend on them.
     */
    @Override
    protected void initLocation() {
        ActivityStackManager.getInstance().pushActivity(this);
        backClick = getIntent().getStringExtra("BACK_CLICK");
        tokenOut = getIntent().getStringExtra("TOKEN_OUT");
        // Both "openid" and "type" are present when this page is reopened for binding by
        // openRegisterWithThirdInfo.
        openId = getIntent().getStringExtra("openid");  //若点击第三方，则进行获取第三方登录方式
        loginType = getIntent().getStringExtra("type");
        iconUrl = getIntent().getStringExtra("iconurl");
        nickName = getIntent().getStringExtra("nickName");
        openFastLogin = getIntent().getBooleanExtra("isOpenFastLogin", false);
        // Must run before the listener set below, which replaces the handleBack listener installed
        // here, so the toolbar arrow only hides the keyboard and finishes.
        setTitleBar("", true);

        //三方登录绑定
        if (!TextUtils.isEmpty(loginType)) {
            // Bind mode hides password login, the bottom section, the hint and the agreement row;
            // this is why the SMS button skips the agreement check when loginType is set.
            tvPasswordLogin.setVisibility(View.GONE);
            llBottomPart.setVisibility(View.GONE);
            tvWelcomeLoginHint.setVisibility(View.GONE);
            findViewById(R.id.ll_user_agreement).setVisibility(View.GONE);
            tvTitle.setText(R.string.bind_phone);
        } else {
            // Fills the app name into the welcome string resource.
            tvTitle.setText(String.format(ResourceUtils.getString(R.string.welcome_login), GlobalConfig.INSTANCE.getAppName()));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboardForActivity(RegisterActivity.this);
                finish();
            }
        });

        // Theme colors are applied first so the SMS button starts in the dimmed look that the
        // watcher later toggles.
        applyThemeColors();
        updateLoginOptions();
        initAgreementText();
        initUserInfoDao();
        initTextWatchers();
    }

    /**
     * The watcher also receives ivClearPassword, the clear button that onViewClicked uses to empty
     * the field.
     */
    private void initTextWatchers() {
        //手机号改变的时候更换样式
        textWatcher = TextWatcherUtils.addTextWatcher(etMobNum, ivClearPassword,
                new TextListener() {
                    @Override
                    public void onTextChanged(CharSequence s) {
                        // The SMS button is enabled only at eleven or more characters: ten typed
                        // digits keep it dimmed with alpha "66" and disabled, and the eleventh
                        // switches it to the full primary color. Full validation still happens in
                        // validateAndSendSms.
                        if (s.length() >= 11) {
                            slSmsCode.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
                            btnSmsCode.setEnabled(true);
                        } else {
                            slSmsCode.setLayoutBackground(ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.instance.getPrimary(), "66"));
                            btnSmsCode.setEnabled(false);
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog only while the activity is not finishing, then requests the code;
     * the same dialog is passed on to the presenter.
     */
    private void requestSmsWithLoading(String phone) {
        if (!isFinishing()) {
            loadingDialog.show();
        }
        requestSms(phone);
    }


    /**
     * A single click handler for all bound views, dispatched on the view id.
     */
    @OnClick({
            R2.id.btn_sms_code,
            R2.id.iv_qq_login,
            R2.id.iv_wx_login,
            R2.id.iv_wb_login,
            R2.id.iv_clear_password,
            R2.id.tv_password_login,
            R2.id.rl_ali_login,
            R2.id.tv_login_privacy_agreement,
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_sms_code) {
            //没选中【是否阅读隐私声明】
            if (TextUtils.isEmpty(loginType) && !cbSelect.isChecked()) {
                ToastTextUtils.showShortText("请先阅读并同意协议");
                return;
            }
            validateAndSendSms();
        } else if (id == R.id.iv_qq_login) {
            // Each third-party button needs the agreement box ticked before the share SDK
            // authorization starts.
            if (!cbSelect.isChecked()) {
                ToastTextUtils.showShortText("请先阅读并同意协议");
                return;
            }
            authorize(SHARE_MEDIA.QQ);
        } else if (id == R.id.iv_wx_login) {
            if (!cbSelect.isChecked()) {
                ToastTextUtils.showShortText("请先阅读并同意协议");
                return;
            }
            authorize(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.iv_wb_login) {
            if (!cbSelect.isChecked()) {
                ToastTextUtils.showShortText("请先阅读并同意协议");
                return;
            }
            authorize(SHARE_MEDIA.SINA);
        } else if (id == R.id.iv_clear_password) {
            etMobNum.setText("");
        } else if (id == R.id.rl_ali_login) {
            if (!cbSelect.isChecked()) {
                ToastTextUtils.showShortText("请先阅读并同意协议");
                return;
            }

            // Registers with EventBus only when Alipay login is chosen, so onEvent can receive the
            // result; the isRegistered check prevents a second registration on repeated taps, and
            // onDestroy unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            AliAuthHelper.getInstance(this).requestAuth(false, true);
        } else if (id == R.id.tv_password_login) {
            // The flag must be set before finish() so onDestroy skips its navigation to the main
            // screen.
            isPasswordLogin = true;
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("BACK_CLICK", backClick);
            intent.putExtra("isOpenFastLogin", openFastLogin);
            // Prefills LoginActivity only when the trimmed number has exactly 11 characters;
            // shorter or longer input is not passed.
            if (etMobNum.getText().toString().trim().length() == 11) {
                intent.putExtra("mobile", etMobNum.getText().toString().trim());
            }
            startActivity(intent);
            finish();
        } else if (id == R.id.tv_login_privacy_agreement) {
            AgreementUrl agreementUrl = DeployConfigCache.instance.getAgreementUrl();
            if (agreementUrl != null && !TextUtils.isEmpty(agreementUrl.getPrivacyAgreementUrl())) {
                AppRouter.getInstance().openWebView(agreementUrl.getPrivacyAgreementUrl());
            }
        }

    }


    //验证手机号码是否正确
    private void validateAndSendSms() {
        // An empty field and a number rejected by PhoneUtils both show the same toast, and in both
        // cases no request is sent.
        String mobNum = etMobNum.getText().toString().trim();
        if (!TextUtils.isEmpty(mobNum)) {
            if (PhoneUtils.isMobileNumber(mobNum)) {
                requestSmsWithLoading(mobNum);
            } else {
                ToastTextUtils.showShortText("请输入正确的手机号码");
            }
        } else {
            ToastTextUtils.showShortText("请输入正确的手机号码");
        }
    }

    /**
     * Shows a confirmation for an account pending cancellation, with logoutDate in the message;
     * confirming runs checkPhone on the number through the shared LoginPresenter2, and cancelling
     * does nothing.
     */
    @Override
    public void onCodeFail(String mobileNumbers, String logoutDate) {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(this);
        mConfirmDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                if (registerPresenter == null) {
                    registerPresenter = new LoginPresenter2(RegisterActivity.this, RegisterActivity.this);
                    addPresenter(registerPresenter);
                }
                registerPresenter.checkPhone(mobileNumbers);
            }

            @Override
            public void onCancel() {

            }
        });
        mConfirmDialog.show();
        mConfirmDialog.setTitleText("账号已申请注销");
        mConfirmDialog.setContentText("账号将于" + logoutDate + "永久注销，是否继续登录并取消注销");
        mConfirmDialog.setConfirmText("继续登录");
        mConfirmDialog.setCancelText("取消");
    }

    /**
     * Falls back to requesting a normal SMS code for the phone, without the loading dialog that
     * requestSmsWithLoading shows.
     */
    @Override
    public void onLoginFail(String phone) {
        requestSms(phone);
    }

    /**
     * Hands the received code to LoginPresenter2.sendCode, creating and registering the presenter
     * first if needed.
     */
    @Override
    public void onCodeSent(String authCode) {
        if (registerPresenter == null) {
            registerPresenter = new LoginPresenter2(this, this);
            addPresenter(registerPresenter);
        }
        registerPresenter.sendCode(authCode, loadingDialog);
    }

    /**
     * Asks the share SDK to authorize and fetch the user profile in one step; the result arrives
     * in authListener, and onActivityResult must forward results for it to be delivered.
     */
    private void authorize(SHARE_MEDIA platform) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, platform, authListener);
    }

    private void initUserInfoDao() {
        userInfoBeanDao = CommonApplication.getDaoSession().getUserInfoBeanDao();
    }

    /**
     * A missing login config leaves the layout's default visibility untouched. The WeChat icon is
     * only toggled when the third-party section is shown; when that section is hidden the icon
     * goes with it.
     */
    private void updateLoginOptions() {
        LoginConfigDeployVO loginConfigDeployVO = DeployConfigCache.instance.getLoginConfig();
        if (loginConfigDeployVO == null) {
            return;
        }
        if (loginConfigDeployVO.isPasswordShow()) {
            findViewById(R.id.tv_password_login).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_password_login).setVisibility(View.GONE);
        }

        if (!loginConfigDeployVO.isThirdPartyShow()) {
            findViewById(R.id.tv_third_login).setVisibility(View.GONE);
            findViewById(R.id.ll_third_login).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_third_login).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_third_login).setVisibility(View.VISIBLE);
            if (loginConfigDeployVO.isWxThirdShow()) {
                findViewById(R.id.iv_wx_login).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.iv_wx_login).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Recolors the views from ThemeColors at runtime, looking each up by id.
     */
    private void applyThemeColors() {
        ((TextView) findViewById(R.id.tv_title)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ((TextView) findViewById(R.id.tv_welcome_login_hint)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextTertiary()));
        ((EditText) findViewById(R.id.et_mob_num)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ((EditText) findViewById(R.id.et_mob_num)).setHintTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextDisabled()));
        ((Button) findViewById(R.id.btn_sms_code)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getWhite()));
        ((TextView) findViewById(R.id.tv_login_agreement)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextSecondary()));
        ((TextView) findViewById(R.id.tv_login_privacy_agreement)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getLink()));
        ((TextView) findViewById(R.id.tv_third_login)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextTertiary()));

        ((TextView) findViewById(R.id.tv_password_login)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));

        // Starts the SMS button background at primary with alpha "66", the same as the watcher's
        // disabled state for a short number.
        slSmsCode.setLayoutBackground(ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.instance.getPrimary(), "66"));
    }

    /**
     * Finishes when opened for fast login or without BACK_CLICK; otherwise it routes home and
     * posts ErrorCodes 200024 without finishing here.
     */
    private void handleBack() {
        if (openFastLogin || TextUtils.isEmpty(backClick)) {
            finish();
        } else {
            RouteNavigator.navigateToHome();
            EventBus.getDefault().post(new ErrorCodes(200024));
        }
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void onLoginResult(LoginBean loginBean) {

    }

    //第三方登录
    @Override
    public void onThirdLogin(LoginBean loginBean) {
        // Stores the bean first because onRefreshComplete returns early while loginBean is null.
        this.loginBean = loginBean;
        UserInfoSaver.saveLoginUser(loginBean);
        //请求接口，并且保存UserInfoBean到数据库
        loadUserInfo();
    }

    /**
     * Code 200 saves the user and starts the profile refresh. Code 50004 reopens this page in bind
     * mode with the third-party details. Any other code only shows the server message.
     */
    @Override
    public void onRegisterSuccess(LoginBean loginBean, int code, String msg, String openId, String uid, String loginType, String nickName, String iconUrl) {
        switch (code) {
            case 200:
                this.loginBean = loginBean;
                UserInfoSaver.saveLoginUser(loginBean);
                loadUserInfo();
                break;
            case 50004:
                //跳转注册2
                openRegisterWithThirdInfo(openId, uid, loginType, nickName, iconUrl);
                break;
            default:
                ToastTextUtils.showShortText(msg);
        }
    }


    @Override
    public void onLoginState(boolean loginResult, boolean isVisitor) {

    }


    @Override
    public void onCountdownStart() {

    }

    @Override
    public void onVerifyResult(String bizCode) {

    }


    /**
     * 富文本相关-----------
     */
    private void initAgreementText() {
        String loginHint = ResourceUtils.getString(R.string.login_agreement_privacy_statement);
        SpannableStringBuilder ssb = new SpannableStringBuilder(loginHint);
        // The clickable span starts at index 5 and runs to the end; for a 12-character string it
        // covers characters 5 through 11.
        ssb.setSpan(agreePrivacy, 5, loginHint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginAgreement.append(ssb);
        // A transparent highlight hides the press flash, and LinkMovementMethod is required for
        // ClickableSpan taps to reach onClick.
        tvLoginAgreement.setHighlightColor(Color.TRANSPARENT);
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 第三方登录-------------
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.error("授权开始" + " share_media ： " + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.error("授权成功" + " ;share_media getName: " + platform.getName());
            String uid = data.get("uid");
            String openid = data.get("openid");
            String unionid = data.get("unionid");
            String access_token = data.get("access_token");
            String refresh_token = data.get("refresh_token");
            String expires_in = data.get("expires_in");
            String name = data.get("name");
            String gender = data.get("gender");
            String iconurl = data.get("iconurl");

            parseThirdPartyAuth(platform, data);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.error("授权失败" + t + " share_media :" + platform + " 错误码：" + action);
            // Picks the toast by searching the throwable's text for the not-installed message;
            // every other error shows a generic failure.
            if (t.toString().indexOf("没有安装应用") != -1) {
                ToastTextUtils.showShortText("没有安装应用");
            } else {
                ToastTextUtils.showShortText("授权失败");
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.error("授权取消");
        }
    };

    /**
     * Ticking the box gives the SMS button its login background and white text; unticking changes
     * nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            btnSmsCode.setBackgroundResource(R.drawable.user_shape_login_btn_bg);
            btnSmsCode.setTextColor(ResourceUtils.getColor(R.color.white));
        }

    }

    private void requestSms(String phoneNum) {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(this, this);
            addPresenter(loginPresenter);
        }
        //发送验证码，登录传1，绑定传5
        int loginType = 1;
        // The type is chosen from the loginType field, shadowed here by the local variable: a
        // non-empty third-party type means a bind request.
        if (!TextUtils.isEmpty(this.loginType)) {
            loginType = 5;
        }
        loginPresenter.sendSmsWithType(phoneNum, loginType, loadingDialog);
    }

    /**
     * Opens the code-entry screen with the number currently in the field rather than a value from
     * the response, and passes the third-party data plus actionType "login" or "bind".
     */
    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> smsCodeResult) {
        //跳转到验证act
        Intent intent = new Intent(this, SmsCodeActivity.class);
        intent.putExtra("mobNum", etMobNum.getText().toString().trim());
        intent.putExtra("openid", openId);
        intent.putExtra("type", loginType);
        intent.putExtra("nickName", nickName);
        intent.putExtra("iconurl", iconUrl);
        intent.putExtra("token_out", "tokenOut");
        intent.putExtra("isOpenFastLogin", openFastLogin);

        String actionType = TextUtils.isEmpty(loginType) ? "login" : "bind";
        intent.putExtra("actionType", actionType);
        startActivity(intent);
    }

    @Override
    public void onCountdownEnd() {

    }


    @Override
    public void onCodeError(String code) {

    }

    @Override
    public void onCodeSendState(boolean sendResult) {

    }

    @Override
    public void onBindResult(String phone, String message) {

    }


    /**
     * 第三方账号未绑定手机号时，重新打开本页进行绑定
     *
     * @param openId
     * @param uid 不为空时优先作为openid传递
     * @param loginType
     * @param nickName
     * @param iconUrl
     */
    private void openRegisterWithThirdInfo(String openId, String uid, String loginType, String nickName, String iconUrl) {
        // Opens a new instance of this activity; the non-empty "type" extra puts it in bind mode,
        // and TOKEN_OUT set to "tokenOut" makes its finishLogin navigate home unless fast login is
        // on.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("openid", TextUtils.isEmpty(uid) ? openId : uid);
        intent.putExtra("type", loginType);
        intent.putExtra("nickName", nickName);
        intent.putExtra("iconurl", iconUrl);
        intent.putExtra("TOKEN_OUT", "tokenOut");
        intent.putExtra("isOpenFastLogin", openFastLogin);
        startActivity(intent);
    }

    /**
     * 解析微信、QQ及其他平台的授权结果并登录
     */
    private void parseThirdPartyAuth(SHARE_MEDIA platform, Map<String, String> data) {
        String openid;
        String loginType;
        String headerIcon;
        // The map's "openid" value is sent as the access token and "uid" as the openid, for every
        // platform.
        String accessToken = data.get("openid");
        openid = data.get("uid");
        String nickName = data.get("name");
        switch (platform.toString()) {
            case "WEIXIN":
                loginType = "login_wx";
                headerIcon = data.get("iconurl");
                // Keeps the URL up to and including its last slash and appends "0", so
                // ".../abc/132" becomes ".../abc/0".
                headerIcon = headerIcon.substring(0, headerIcon.lastIndexOf("/") + 1) + "0";
                break;
            case "QQ":
                loginType = "1";
                headerIcon = data.get("iconurl");
                break;
            // Any platform other than WeChat and QQ, such as Weibo, uses channel "3" and the
            // "avatar_hd" picture.
            default:
                loginType = "3";
                openid = data.get("uid");
                headerIcon = data.get("avatar_hd");
                break;
        }
        loginWithThirdParty(accessToken, openid, nickName, loginType, headerIcon);
    }

    //通过第三方登录
    private void loginWithThirdParty(String accessToken, String openid, String nickname, String channel, String headerIcon) {
        if (registerPresenter == null) {
            registerPresenter = new LoginPresenter2(this, this);
            addPresenter(registerPresenter);
        }
        registerPresenter.register(accessToken, openid, channel, null, null, headerIcon, nickname, loadingDialog);
    }


    /**
     * 进入主界面
     *
     * @param loginBean
     */
    private void finishLogin(LoginBean loginBean) {
        //配置SDK
        SdkInitializer.getInstance().configureSdk(getApplicationContext(), TextUtils.isEmpty(loginBean.getAvatar()) ? "" : loginBean.getAvatar());

        int sequence = 0;
        String alias = SystemUtils.getAndroidId(getApplicationContext());

        // Sets the push alias to the device's Android ID, using sequence 0.
        JPushInterface.setAlias(this, sequence, alias);

        EventBus.getDefault().post(new ErrorCodes(20002));
        EventBus.getDefault().post(new ErrorCodes(200026));
        // Outside fast login, it navigates home only when the token-out marker is set or
        // BACK_CLICK was given; otherwise it just finishes back to the previous screen.
        if (!openFastLogin) {
            if ((!TextUtils.isEmpty(tokenOut) && tokenOut.equals("tokenOut")) || !TextUtils.isEmpty(backClick)) {
                RouteNavigator.navigateToHome();
                EventBus.getDefault().post(new ErrorCodes(200024));
            }
        } else {
            LoginHelper.dismissAuthPage();
        }
        finish();
    }

    //三方登录-获取用户信息
    private void loadUserInfo() {
        // Reuses one DeviceReportPresenter; the refresh ends in onRefreshComplete.
        if (devicePresenter == null) {
            devicePresenter = new DeviceReportPresenter(this, this);
        }
        devicePresenter.refresh();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so QQ, WeChat and Weibo authorization can report back
        // to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefreshComplete() {
        // Runs finishLogin only after a third-party login stored loginBean; a refresh with no bean
        // does nothing.
        if (loginBean == null) {
            return;
        }
        finishLogin(loginBean);
    }

    @Override
    protected void onDestroy() {
        // Cleanup removes the watcher, leaves EventBus if registered and cancels any pending
        // Alipay auth.
        super.onDestroy();

        if (textWatcher != null) {
            etMobNum.removeTextChangedListener(textWatcher);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AliAuthHelper.getInstance(this).cancelAuth();
        // Closing the page without logging in routes to the main activity when BACK_CLICK was
        // given, unless fast login or the switch to password login is in progress.
        if (!openFastLogin && !TextUtils.isEmpty(backClick) && !isPasswordLogin) {
            ARouter.getInstance().build("/home/MainActivity").navigation();
            EventBus.getDefault().post(new ErrorCodes(100037));
        }
    }

    /**
     * Delivered on the main thread. The top-activity check lets only the visible instance act,
     * since a bind instance of this class can sit above another.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder holder) {
        if (ActivityCollector.getTopActivity() != this) {
            return;
        }
        // The holder's value is cast to AliInfoBean, and its user id is sent as both the token and
        // the openid with channel "alipay".
        AliInfoBean aliInfoBean = (AliInfoBean) holder.getValue();
        if (aliInfoBean != null) {
            loginWithThirdParty(aliInfoBean.getUserId(), aliInfoBean.getUserId(), aliInfoBean.getNickName(), "alipay", aliInfoBean.getAvatar());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared login-success flag in LoginHelper every time this page is paused.
        LoginHelper.loginSucceeded = false;
    }


}
