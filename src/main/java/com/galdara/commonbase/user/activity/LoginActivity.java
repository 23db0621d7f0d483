/*
 * Runs the password login screen. It reads its launch extras, applies theme colours and
 * deploy-config switches, and enables the login button only while both fields hold text. Password
 * login, Umeng platform authorization and an AliInfoBean arriving on EventBus all end in
 * LoginPresenter2 calls. The success callbacks store the returned LoginBean, save it and start a
 * DeviceReportPresenter refresh. onRefreshComplete then runs finishLogin and closes the screen, so
 * the loginBean field is the shared state linking login results to the refresh. The openFastLogin,
 * backClickAction and tokenOut extras decide whether back, success and destruction route to home
 * and post ErrorCodes events.
 */
package com.galdara.commonbase.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.AliAuthHelper;
import com.galdara.commonbase.baselib.utils.TextWatcherUtils;
import com.galdara.commonbase.baselib.utils.SdkInitializer;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.UserInfoSaver;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.ImageLoaderUtils;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.view.FullScreenHelper;
import com.galdara.commonbase.baselib.view.pop.ConfirmDialog;
import com.galdara.commonbase.keyboard.KeyboardHelper;
import com.galdara.commonbase.keyboard.KeyboardTouchListener;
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
import app.user.presenter.DeviceReportPresenter;
import app.user.presenter.LoginPresenter2;
import app.net.route.RouteNavigator;
import app.home.LoginPresenter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path. Most callbacks of the three view contracts are left
 * empty; only login, third-party, register, deregistration and refresh results drive the screen.
 */
@Route(path = "/password/login")
public class LoginActivity extends BaseActivity implements LoginContract.LoginView, SmsContract.SmsView, RefreshContract.RefreshView {

    /**
     * Agreement checkbox. While it is unchecked, each login entry in onViewClicked (password, QQ,
     * WEIXIN, SINA and rl_ali_login) shows a toast and returns before doing anything.
     */
    @BindView(R2.id.cb_select)
    CheckBox cbSelect;
    @BindView(R2.id.ll_content)
    LinearLayout mContent;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_username)
    EditText mEtUsername;
    @BindView(R2.id.et_password)
    EditText mEtPassword;
    @BindView(R2.id.iv_qq_login)
    ImageView ivQqLogin;
    @BindView(R2.id.iv_wb_login)
    ImageView ivWbLogin;
    @BindView(R2.id.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(R2.id.btn_login)
    Button btnLogin;
    @BindView(R2.id.regist)
    TextView regist;
    @BindView(R2.id.forget_password)
    TextView forgetPassword;
    @BindView(R2.id.tv_login_agreement)
    TextView tvLoginAgreement;
    @BindView(R2.id.iv_show_pwd)
    ImageView mIvShowPwd;
    @BindView(R2.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R2.id.sl_login)
    ShadowLayout slLogin;
    @BindView(R2.id.rl_ali_login)
    RelativeLayout rlAliLogin;
    /**
     * Custom keyboard that initTextWatchers attaches to the username field and the password
     * field's touch listener. While it is showing, the back key only dismisses it.
     */
    private KeyboardHelper keyboardHelper;
    /**
     * Holds the BACK_CLICK extra. Any non-empty value makes both back and a finished login route
     * to home instead of simply closing.
     */
    private String backClickAction;
    /**
     * registering is set only by openRegister, so onDestroy skips its token-out redirect when the
     * user moved on to registration. openFastLogin comes from the isOpenFastLogin extra; it
     * suppresses home routing and makes a finished login dismiss the LoginHelper auth page.
     */
    private boolean registering, openFastLogin;

    /**
     * Holds the TOKEN_OUT extra. finishLogin reacts only when it equals "tokenOut" exactly, while
     * onDestroy reacts to any non-empty value.
     */
    private String tokenOut;

    /**
     * Both watchers are kept so onDestroy can remove them from their fields.
     */
    private TextWatcher passwordWatcher;
    private TextWatcher usernameWatcher;
    private String mobile;
    private int screenHeight = 0;//屏幕高度
    private int thirdScreenHeight = 0;
    private UserInfoBeanDao userInfoDao;

    private LoginPresenter phonePresenter;
    private LoginPresenter2 loginPresenter;

    /**
     * Starts false to match a masked field; only togglePasswordVisibility flips it.
     */
    private boolean passwordVisible = false;
    private DeviceReportPresenter deviceReportPresenter;
    /**
     * Set by each successful login callback before the device refresh starts. While it is still
     * null, onRefreshComplete only hides the dialog and leaves the screen open.
     */
    private LoginBean loginBean;

    /**
     * Click target for the terms-of-service part of the agreement line. It opens the URL only when
     * the cached deploy config has a non-empty one; otherwise the tap does nothing.
     */
    public ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            AgreementUrl agreementUrl = DeployConfigCache.INSTANCE.getAgreementUrl();
            if (agreementUrl != null && !TextUtils.isEmpty(agreementUrl.getTermsOfServiceUrl()))
                AppRouter.getInstance().openWebView(agreementUrl.getTermsOfServiceUrl());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the default link drawing state, then replaces its colour with the theme link
            // colour and removes the underline.
            super.updateDrawState(ds);
            ds.setColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getLink()));
            ds.setUnderlineText(false);
        }
    };

    @Override
    protected boolean allowScreenshot() {
        return false;
    }

    /**
     * Starts Umeng authorization for the given platform, with authorization required when fetching
     * user info. The result reaches authListener, and that delivery depends on onActivityResult
     * forwarding results to UMShareAPI.
     */
    private void authorize(SHARE_MEDIA mShareMedia) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI umShareAPI = UMShareAPI.get(LoginActivity.this);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(this, mShareMedia, authListener);

    }

    /**
     * Creates the presenter once, with this activity in both arguments, and refreshes it. Every
     * login path continues in onRefreshComplete after this call.
     */
    private void loadUserInfo() {
        if (deviceReportPresenter == null) {
            deviceReportPresenter = new DeviceReportPresenter(this, this);
        }
        deviceReportPresenter.refresh();
    }



    private void initUserInfoDao() {
        userInfoDao = CommonApplication.getDaoSession().getUserInfoBeanDao();
    }

    /**
     * Sends the toolbar navigation button through handleBack, so it behaves the same as the
     * hardware back key.
     */
    @Override
    public void setTitleBar(String titleText, boolean visable) {
      super.setTitleBar(titleText,visable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_login;
    }

    /**
     * Shows or hides entry points from the cached login config. With no config cached, the
     * layout's own visibility stays untouched. The register link and its divider follow
     * isVerifyCodeShow. The wx icon is only examined when the whole third-party row is shown.
     */
    private void updateLoginOptions() {
        final LoginConfigDeployVO loginConfig = DeployConfigCache.INSTANCE.getLoginConfig();
        if (loginConfig == null) {
            return;
        }
        if (loginConfig.isVerifyCodeShow()) {
            findViewById(R.id.regist).setVisibility(View.VISIBLE);
            findViewById(R.id.regist_divider).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.regist).setVisibility(View.GONE);
            findViewById(R.id.regist_divider).setVisibility(View.GONE);
        }

        if (!loginConfig.isThirdPartyShow()) {
            findViewById(R.id.tv_third_login).setVisibility(View.GONE);
            findViewById(R.id.ll_third_login).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_third_login).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_third_login).setVisibility(View.VISIBLE);
            if (loginConfig.isWxThirdShow()) {
                findViewById(R.id.iv_wx_login).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.iv_wx_login).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each theme value goes through ColorUtils.parseColor. The ShadowLayout starts at the primary
     * colour with alpha "66", the same disabled look the text watchers set while a field is empty.
     */
    private void applyThemeColors() {
        ((TextView) findViewById(R.id.tv_title)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()));
        ((EditText) findViewById(R.id.et_username)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()));
        ((EditText) findViewById(R.id.et_username)).setHintTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextDisabled()));
        ((EditText) findViewById(R.id.et_password)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()));
        ((EditText) findViewById(R.id.et_password)).setHintTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextDisabled()));
        ((Button) findViewById(R.id.btn_login)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getWhite()));
        ((TextView) findViewById(R.id.tv_login_agreement)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextSecondary()));
        ((TextView) findViewById(R.id.tv_login_privacy_agreement)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getLink()));
        ((TextView) findViewById(R.id.tv_third_login)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextTertiary()));
        ((TextView) findViewById(R.id.regist)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()));
        ((TextView) findViewById(R.id.forget_password)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()));

        slLogin.setLayoutBackground(ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.INSTANCE.getPrimary(), "66"));
    }

    /**
     * The check runs on the old flag. From the masked state it shows plain text with the
     * ic_show_pwd icon, then flips the flag. The cursor is placed back at the end of any existing
     * text after the transformation changes.
     */
    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvShowPwd.setImageResource(R.drawable.ic_show_pwd);
        } else {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvShowPwd.setImageResource(R.drawable.ic_login_hind_pwd);
        }
        passwordVisible = !passwordVisible;
        String pwd = mEtPassword.getText().toString();
        if (!TextUtils.isEmpty(pwd)) {
            mEtPassword.setSelection(pwd.length());
        }
    }

    /**
     * doLogin has already shown the loading dialog. The invalid branch must dismiss it, while a
     * valid password keeps it showing and hands it to the presenter.
     */
    private void checkPasswordAndLogin(String username, String password) {
        if (PhoneUtils.isPasswordValid(password)) {
            loginWithPassword(username, password);
        } else {
            ToastTextUtils.showShortText(getString(R.string.password_change_input_reminder));
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
        }
    }

    /**
     * In fast-login mode back always just finishes. Otherwise a non-empty BACK_CLICK navigates
     * home and posts ErrorCodes 200024 without finishing here, and an empty one finishes.
     */
    private void handleBack() {
        if (!openFastLogin) {
            if (!TextUtils.isEmpty(backClickAction)) {
                RouteNavigator.navigateToHome();
                EventBus.getDefault().post(new ErrorCodes(200024));
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Maps the Umeng data map to a type code and avatar. QQ gives type "1" with iconurl, WEIXIN
     * gives "login_wx", and any other platform (SINA from the buttons) gives "3" with avatar_hd.
     * The uid value goes into the unionid parameter of loginWithThirdPartyAccount.
     */
    private void parseThirdPartyAuth(SHARE_MEDIA platform, Map<String, String> data) {
        String openid = data.get("openid");
        String uid = data.get("uid");
        String nickname = data.get("name");
        String type;
        String avatar;
        
        switch (platform.toString()) {
            case "QQ":
                type = "1";
                avatar = data.get("iconurl");
                break;
            case "WEIXIN":
                type = "login_wx";
                String iconurl = data.get("iconurl");
                // Keeps everything up to and including the last slash and appends "0". For example
                // ".../abc/132" becomes ".../abc/0".
                avatar = iconurl.substring(0, iconurl.lastIndexOf("/") + 1) + "0";
                break;
            default:
                type = "3";
                avatar = data.get("avatar_hd");
                break;
        }
        loginWithThirdPartyAccount(openid, uid, nickname, type, avatar);
    }

    /**
     * Creates the shared LoginPresenter2 lazily and registers it through addPresenter. The same
     * guard appears at every presenter use, so all calls go to one instance, which receives the
     * loading dialog.
     */
    private void loginWithPassword(String username, String password) {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter2(this, this);
            addPresenter(loginPresenter);
        }
        loginPresenter.loginByPassword(username, password, loadingDialog);
    }

    /**
     * Runs only after the device refresh. It configures the SDK with the avatar (empty string when
     * the avatar is null or empty), sets the JPush alias to the Android ID with sequence 0, and
     * posts ErrorCodes 20002 and 200026.
     */
    private void finishLogin(LoginBean loginBean) {
          SdkInitializer.getInstance().configureSdk(getApplicationContext(),
                    TextUtils.isEmpty(loginBean.getAvatar()) ? "" : loginBean.getAvatar());
        JPushInterface.setAlias(this, 0, SystemUtils.getAndroidId(getApplicationContext()));
        EventBus.getDefault().post(new ErrorCodes(20002));
        EventBus.getDefault().post(new ErrorCodes(200026));

        if (!openFastLogin) {
            // && binds tighter than ||, so this reads (tokenOut equals "tokenOut") or (BACK_CLICK
            // is non-empty); either alone is enough to route home and post 200024.
            if (!TextUtils.isEmpty(tokenOut) && tokenOut.equals("tokenOut") || !TextUtils.isEmpty(backClickAction)) {
                RouteNavigator.navigateToHome();
                EventBus.getDefault().post(new ErrorCodes(200024));
            }
        }
    }


    @Override
    public void onLoginResult(LoginBean loginBean) {

    }

    @Override
    public void onBindResult(String status,String targetMobile) {



    }


    @Override
    public void onLoginState(boolean isLoadingIndicator,boolean isTokenInvalid) {
    }

    /**
     * Stores and saves the bean, then refreshes device info. The screen closes later, in
     * onRefreshComplete, not here.
     */
    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        this.loginBean=loginBean;
        UserInfoSaver.saveLoginUser(loginBean);
        loadUserInfo();
    }

    /**
     * Responds by asking the shared presenter to send a code to the given phone, reusing the same
     * loading dialog.
     */
    @Override
    public void onLoginFail(final String phone) {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter2(this, this);
            addPresenter(loginPresenter);
        }
        loginPresenter.sendCode(phone, loadingDialog);
    }

    @Override
    public void onThirdLogin(LoginBean loginBean) {
        this.loginBean=loginBean;
        UserInfoSaver.saveLoginUser(loginBean);
        loadUserInfo();
    }

    /**
     * Handles the outcome of third-party registration. State 200 is treated like a normal login,
     * 50004 opens registration prefilled with the third-party details, and any other state only
     * shows the message.
     */
    @Override
    public void onRegisterSuccess(LoginBean loginBean, int state, String message, String openid, String unionid, String type, String nickName, String iconurl) {
        switch (state) {
            case 200:
                this.loginBean=loginBean;
                UserInfoSaver.saveLoginUser(loginBean);
                loadUserInfo();
                break;
            case 50004:
                openRegisterWithThird(openid, unionid, type, nickName, iconurl);
                break;

            default:
                ToastTextUtils.showShortText(message);
                break;
        }
    }

    /**
     * 账号已申请注销时提示，确认后取消注销并继续登录
     */
    @Override
    public void onCodeFail(final String account, String deregisterTime) {
        // Confirm asks the shared presenter to check the account; cancel only closes the dialog.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                if (loginPresenter == null) {
                    loginPresenter = new LoginPresenter2(LoginActivity.this, LoginActivity.this);
                    addPresenter(loginPresenter);
                }
                loginPresenter.checkPhone(account);
            }

            @Override
            public void onCancel() {
            }
        });
        // The dialog is shown first and its texts are set afterwards. deregisterTime is inserted
        // into the content unchanged.
        dialog.show();
        dialog.setTitleText("账号已申请注销");
        dialog.setContentText("账号将于" + deregisterTime + "永久注销，是否继续登录并取消注销");
        dialog.setConfirmText("继续登录");
        dialog.setCancelText("取消");
    }

    /**
     * Hides the loading dialog first, since this is the last step of every login path. With a bean
     * stored, it runs finishLogin, dismisses the auth page in fast-login mode, and finishes the
     * activity.
     */
    @Override
    public void onRefreshComplete() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if(loginBean==null) {
            return;
        }
        finishLogin(loginBean);
        if (openFastLogin) {
            LoginHelper.dismissAuthPage();
        }
        finish();
    }

    /**
     * Umeng callbacks for authorize. Only onComplete continues the login, passing the whole data
     * map to parseThirdPartyAuth. Errors show a toast, and cancel only logs.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.error("授权开始 share_media ： " + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.error("授权成功" + " ;share_media getName: " + platform.getName());
            String uid = data.get("uid");//获取uid
            String openid = data.get("openid");
            String unionid = data.get("unionid");//获取unionid
            String access_token = data.get("access_token");
            String refresh_token = data.get("refresh_token");
            String expires_in = data.get("expires_in");
            String nickName = data.get("name");//获取名称
            String gender = data.get("gender");//获取性别
            String iconurl = data.get("iconurl");//获取用户头像
            parseThirdPartyAuth(platform, data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.error("授权失败" + t + " share_media :" + platform + " 错误码：" + action);
            // Picks the toast by whether the Throwable's text contains the not-installed message;
            // any other failure gets the generic authorization-failed toast.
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

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Does the screen's setup: it pushes onto the activity stack, registers on EventBus once, then
     * styles, configures and wires the views. Extras are read afterwards, so the mobile prefill
     * goes through usernameWatcher.
     */
    @Override
    protected void initLocation() {
        ActivityStackManager.getInstance().pushActivity(this);
        setTitleBar("", true);
        // The guard matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        applyThemeColors();
        updateLoginOptions();
        initScreenMetrics();
        initAgreementText();
        initUserInfoDao();
        initTextWatchers();

        backClickAction = getIntent().getStringExtra("BACK_CLICK");
        tokenOut = getIntent().getStringExtra("TOKEN_OUT");
        mobile = getIntent().getStringExtra("mobile");
        openFastLogin = getIntent().getBooleanExtra("isOpenFastLogin", false);
        // Fast login shows a back arrow, and the normal screen shows a close icon.
        toolbar.setNavigationIcon(openFastLogin ? ResourceUtils.getDrawable(R.drawable.ic_back_black) : ResourceUtils.getDrawable(R.drawable.ic_guanbi));
        tvTitle.setText(String.format(ResourceUtils.getString(R.string.welcome_login), GlobalConfig.INSTANCE.getAppName()));
        // setText triggers usernameWatcher, so the button state is updated at once; the cursor
        // then moves to the end of the number.
        if (!TextUtils.isEmpty(mobile)) {
            mEtUsername.setText(mobile);
            mEtUsername.setSelection(mobile.length());
        }
    }

    /**
     * Masks the window flags with FLAG_FULLSCREEN and compares the result, so other flags set on
     * the window do not affect the answer.
     */
    public boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }


    @Override
    public void onCodeError(String registerMessage) {

    }

    /**
     * Forwards every activity result to UMShareAPI, so the authorization started in authorize can
     * reach authListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes both watchers, unregisters from EventBus and cancels any pending AliAuthHelper
     * request. With a non-empty TOKEN_OUT, outside fast login and not left for registration, it
     * also opens /home/MainActivity and posts ErrorCodes 100037, whether the screen closed by back
     * or after a login.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (usernameWatcher != null) {
            mEtUsername.removeTextChangedListener(usernameWatcher);
        }
        if (passwordWatcher != null) {
            mEtPassword.removeTextChangedListener(passwordWatcher);
        }
        EventBus.getDefault().unregister(this);
        AliAuthHelper.getInstance(this).cancelAuth();
        if (!openFastLogin && !TextUtils.isEmpty(tokenOut) && !registering) {
            ARouter.getInstance().build("/home/MainActivity").navigation();
            EventBus.getDefault().post(new ErrorCodes(100037));
        }
    }

    @Override
    public void onCodeSendState(boolean b) {

    }

    @Override
    public void onCodeSent(String message) {
    }

    @Override
    public void onCountdownStart() {

    }

    @Override
    public void onCountdownEnd() {

    }

    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> responseBean) {
    }

    /**
     * Runs on the main thread for each posted ValueHolder. Only the top activity reacts, and the
     * value is cast to AliInfoBean, so a holder reaching this screen while it is on top must carry
     * an AliInfoBean or null.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder holder) {
        if (ActivityCollector.getTopActivity() != this) {
            return;
        }
        AliInfoBean aliInfoBean = (AliInfoBean) holder.getValue();
        if (aliInfoBean != null) {
            // The AliInfoBean user id fills both the openid and unionid parameters, with type
            // "alipay".
            loginWithThirdPartyAccount(aliInfoBean.getUserId(), aliInfoBean.getUserId(), aliInfoBean.getNickName(),
                    "alipay", aliInfoBean.getAvatar());
        }
    }

    /**
     * For back, super is not called, so the default finish never runs. The keyboard is dismissed
     * if it is showing; otherwise handleBack decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyboardHelper != null && keyboardHelper.isShowing) {
                keyboardHelper.dismiss();
            } else {
                handleBack();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reapplies full screen through FullScreenHelper when the window already has FLAG_FULLSCREEN.
     * It then records the screen height and a third of it by integer division, e.g. 2340 px gives
     * 780.
     */
    private void initScreenMetrics() {
        if (isFullScreen(this)) {
            FullScreenHelper.setFullScreenByWindow(this);
        }
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        thirdScreenHeight = screenHeight / 3;
    }

    /**
     * Both watchers apply one rule. The button is enabled with the opaque primary colour only when
     * the changed field has any characters and the other field has non-blank text after trim;
     * otherwise it gets alpha "66" and is disabled. For example, typing a password while the
     * username holds only spaces keeps it disabled.
     */
    private void initTextWatchers() {
        passwordWatcher = TextWatcherUtils.addTextWatcher(mEtPassword, mIvShowPwd, new TextListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                if (s.length() > 0) {
                    if (mEtUsername.getText().toString().trim().length() > 0) {
                        slLogin.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getPrimary()));
                        btnLogin.setEnabled(true);
                    } else {
                        slLogin.setLayoutBackground(ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.INSTANCE.getPrimary(), "66"));
                        btnLogin.setEnabled(false);
                    }
                } else {
                    slLogin.setLayoutBackground(ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.INSTANCE.getPrimary(), "66"));
                    btnLogin.setEnabled(false);
                }
            }
        });
        usernameWatcher = TextWatcherUtils.addTextWatcher(mEtUsername, ivClearPhone, new TextListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                if (s.length() > 0) {
                    if (mEtPassword.getText().toString().trim().length() > 0) {
                        slLogin.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getPrimary()));
                        btnLogin.setEnabled(true);
                    } else {
                        slLogin.setLayoutBackground(ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.INSTANCE.getPrimary(), "66"));
                        btnLogin.setEnabled(false);
                    }
                } else {
                    slLogin.setLayoutBackground(ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.INSTANCE.getPrimary(), "66"));
                    btnLogin.setEnabled(false);
                }
            }
        });
        // The username field is attached to the custom keyboard directly, while the password field
        // opens it through a KeyboardTouchListener created with the argument 6.
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.attach(mEtUsername);
        mEtPassword.setOnTouchListener(new KeyboardTouchListener(keyboardHelper, 6));
    }

    /**
     * Marks registering so onDestroy skips its redirect. It then opens RegisterActivity with
     * TOKEN_OUT "tokenOut" and the fast-login flag, and closes this screen.
     */
    private void openRegister() {
        registering = true;
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("TOKEN_OUT", "tokenOut");
        intent.putExtra("isOpenFastLogin", openFastLogin);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the unionid when it is non-empty and the openid otherwise. Unlike openRegister, this
     * screen stays open and registering stays false.
     */
    private void openRegisterWithThird(String openid, String unionid, String type, String nickName, String iconurl) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("openid", !TextUtils.isEmpty(unionid) ? unionid : openid);
        intent.putExtra("type", type);
        intent.putExtra("nickName", nickName);
        intent.putExtra("iconurl", iconurl);
        intent.putExtra("TOKEN_OUT", "tokenOut");
        intent.putExtra("isOpenFastLogin", openFastLogin);
        startActivity(intent);
    }

    /**
     * Opens RetrievePasswordActivity with a fixed RETRIEVE_PASSWORD marker extra; this screen
     * stays open.
     */
    private void openRetrievePassword() {
        Intent intent = new Intent(this, RetrievePasswordActivity.class);
        intent.putExtra("RETRIEVE_PASSWORD", "RETRIEVE_PASSWORD");
        startActivity(intent);
    }

    /**
     * Goes through the shared presenter's register call with null for the two middle arguments;
     * iconurl is passed before nickName in that call.
     */
    private void loginWithThirdPartyAccount(String openid, String unionid, String nickName, String type, String iconurl) {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter2(this, this);
            addPresenter(loginPresenter);
        }
        loginPresenter.register(openid, unionid, type, null, null, iconurl, nickName, loadingDialog);
    }

    /**
     * Hides the custom keyboard and shows the loading dialog before any checks, so every failing
     * branch must dismiss it again. Both fields are trimmed, so whitespace-only input counts as
     * empty.
     */
    private void doLogin() {
        if (keyboardHelper != null) keyboardHelper.hide();
        if (!loadingDialog.isShowing()) loadingDialog.show();
        String username = mEtUsername.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            checkPasswordAndLogin(username, password);
        } else {
            ToastTextUtils.showShortText("输入的账号或密码不能为空");
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
        }
    }

    /**
     * ButterKnife binds through R2 ids, while the branches compare against R ids. Only the login
     * entries check the agreement box; show-password, register, forgot-password, clear and the
     * privacy link work without it.
     */
    @OnClick({R2.id.iv_show_pwd, R2.id.regist, R2.id.forget_password, R2.id.btn_login,
            R2.id.iv_qq_login, R2.id.iv_wx_login, R2.id.iv_wb_login, R2.id.iv_clear_phone,
            R2.id.rl_ali_login, R2.id.tv_login_privacy_agreement
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_show_pwd) {
            togglePasswordVisibility();
        } else if (id == R.id.regist) {
            openRegister();
        } else if (id == R.id.forget_password) {
            openRetrievePassword();
        } else if (id == R.id.btn_login) {
            if (!cbSelect.isChecked()) {
                ToastTextUtils.showShortText("请先阅读并同意协议");
                return;
            }
            doLogin();
        } else if (id == R.id.iv_qq_login) {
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
        } else if (id == R.id.rl_ali_login) {
            if (!cbSelect.isChecked()) {
                ToastTextUtils.showShortText("请先阅读并同意协议");
                return;
            }
            // Nothing comes back from this call; the login continues only if an AliInfoBean later
            // reaches onEvent while this screen is on top.
            AliAuthHelper.getInstance(LoginActivity.this).requestAuth(false, true);
        } else if (id == R.id.iv_clear_phone) {
            // Clearing the field fires usernameWatcher, which disables the login button.
            mEtUsername.setText("");
        } else if (id == R.id.tv_login_privacy_agreement) {
            // Opens the privacy agreement only when the cached deploy config has a non-empty URL;
            // otherwise the tap does nothing.
            AgreementUrl agreementUrl = DeployConfigCache.INSTANCE.getAgreementUrl();
            if (agreementUrl != null && !TextUtils.isEmpty(agreementUrl.getPrivacyAgreementUrl()))
                AppRouter.getInstance().openWebView(agreementUrl.getPrivacyAgreementUrl());
        }
    }

    // 用户协议文本初始化
    private void initAgreementText() {
        ImageLoaderUtils.text(getString(R.string.login_i_agree))
                .append(getString(R.string.login_user_agreement))
                .span(agreementSpan)
                .into(tvLoginAgreement);
        
        tvLoginAgreement.setHighlightColor(Color.TRANSPARENT);
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
