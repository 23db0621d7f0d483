/*
 * Runs a WeChat login screen. The user must tick the agreement box before a tap starts Umeng
 * platform authorization, whose result authListener passes to handleAuthResult. That maps the
 * returned data to a login type and avatar and calls the login presenter's register. A code 200
 * reply saves the user and starts a user-info refresh, and only onRefreshComplete then completes
 * the login; code 50004 opens RegisterActivity instead. The loginBean field carries the login
 * result from the register reply to the refresh callback. Separate callbacks handle the phone-code
 * flow and an account pending deletion.
 */
package com.galdara.commonbase.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.homeBean.AgreementUrl;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.SdkInitializer;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoSaver;
import com.galdara.commonbase.baselib.view.pop.ConfirmDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.galdara.commonbase.R;
import app.config.DeployConfigCache;
import app.config.GlobalConfig;
import app.config.ThemeColors;
import app.contract.LoginContract;
import app.contract.RefreshContract;
import app.holder.ErrorCodes;
import app.user.presenter.DeviceReportPresenter;
import app.user.presenter.LoginPresenter2;
import app.net.route.RouteNavigator;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.Map;

@Route(path = "/user/WxLogin")
public class WXLoginActivity extends BaseActivity implements LoginContract.LoginView, RefreshContract.RefreshView {
    @BindView(7836)
    CheckBox cbSelect;
    @BindView(9105)
    TextView tvTitle;
    @BindView(8986)
    TextView tvLoginAgreement;
    @BindView(8987)
    TextView tvLoginPrivacyAgreement;
    @BindView(8729)
    ShadowLayout slWxLogin;
    @BindView(9032)
    TextView tvOtherLogin;

    /**
     * Both presenters are created on first use and registered with addPresenter, so several
     * callbacks can share one instance.
     */
    private LoginPresenter2 loginPresenter;
    private DeviceReportPresenter wxUserInfoPresenter;

    /**
     * Set before the user-info refresh starts and read when it completes; while null, a finished
     * refresh does nothing.
     */
    private LoginBean loginBean;
    /**
     * The two intent extras decide whether finishLogin navigates home, and both are forwarded when
     * switching to another login type.
     */
    private String backClickAction;
    private String tokenOutAction;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation() {
        ActivityStackManager.getInstance().pushActivity(this);
        backClickAction = getIntent().getStringExtra("BACK_CLICK");
        tokenOutAction = getIntent().getStringExtra("TOKEN_OUT");

        setTitleBar("", true);

        // The welcome string is a format pattern that receives the configured app name.
        tvTitle.setText(String.format(ResourceUtils.getString(R.string.welcome_login), GlobalConfig.instance.getAppName()));

        // Looks the privacy view up again by id into a local variable of the same name and colors
        // it with the theme link color.
        TextView tvLoginPrivacyAgreement = findViewById(R.id.tv_login_privacy_agreement);
        tvLoginPrivacyAgreement.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getLink()));

        setupAgreementText();
    }

    @Override
    protected void loadData() throws UnsupportedEncodingException {

    }

    /**
     * 点击打开服务协议
     */
    public ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            AgreementUrl agreementUrl = DeployConfigCache.instance.getAgreementUrl();
            if (agreementUrl != null && !TextUtils.isEmpty(agreementUrl.getTermsOfServiceUrl())) {
                AppRouter.getInstance().openWebView(agreementUrl.getTermsOfServiceUrl());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getLink()));
            ds.setUnderlineText(false);
        }
    };

    /**
     * Receives the result of getPlatformInfo; only a successful completion continues the login.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * 授权开始的回调
         *
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            LogUtils.error("授权开始 share_media ： " + platform);

        }

        /**
         * 授权成功的回调
         *
         * @param platform 平台名称
         * @param action   行为序号
         * @param data     用户资料返回
         */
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

            // Only the raw map is passed on; handleAuthResult reads the fields it needs itself.
            handleAuthResult(platform, data);
        }

        /**
         * 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.error("授权失败" + t + " share_media :" + platform + " 错误码：" + action);
            // When the error text contains the "app not installed" phrase, that specific message
            // is shown; any other error gets a generic authorization failure toast.
            if (t.toString().indexOf("没有安装应用") != -1) {
                ToastTextUtils.showShortText("没有安装应用");
            } else {
                ToastTextUtils.showShortText("授权失败");
            }
        }

        /**
         * 授权取消的回调
         *
         * @param platform 平台名称
         * @param action   行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.error("授权取消");
        }
    };

    /**
     * The share config requiring authorization is applied before the user-info request, and the
     * result reaches authListener only if onActivityResult forwards to Umeng.
     */
    private void startWeixinAuth(SHARE_MEDIA platform) {
        UMShareConfig shareConfig = new UMShareConfig();
        shareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(shareConfig);

        UMShareAPI.get(this).getPlatformInfo(this, platform, authListener);
    }

    /**
     * The refresh result arrives in onRefreshComplete, which finishes the login.
     */
    private void requestUserInfo() {
        if (wxUserInfoPresenter == null) {
            wxUserInfoPresenter = new DeviceReportPresenter(this, this);
            addPresenter(wxUserInfoPresenter);
        }
        wxUserInfoPresenter.refresh();
    }

    private void finishLogin(LoginBean loginBean) {
        // A null or empty avatar is replaced by an empty string before the SDK is configured.
        String photoUrl = TextUtils.isEmpty(loginBean.getAvatar()) ? "" : loginBean.getAvatar();
        //登录成功后配置sdk数据
        SdkInitializer.getInstance().configureSdk(

                getApplicationContext(), photoUrl);

        //登录成功后通知极光设置别名
        JPushInterface.setAlias(this, 0, SystemUtils.getAndroidId(getApplicationContext()));
        // Posted as sticky events so subscribers registered after this point still receive them.
        EventBus.getDefault().postSticky(new ErrorCodes(20002));
        EventBus.getDefault().postSticky(new ErrorCodes(200026));

        //登录后回到首页
        if ((!TextUtils.isEmpty(tokenOutAction) && tokenOutAction.equals("tokenOut")) || !TextUtils.isEmpty(backClickAction)) {

            RouteNavigator.navigateToHome();

            EventBus.getDefault().postSticky(new ErrorCodes(200024));
        }

        finish();
    }

    /**
     * The registration screen receives the third-party identity plus TOKEN_OUT set to "tokenOut".
     */
    private void openRegister(String uid, String openid, String type, String name, String iconurl) {
        Intent intent = new Intent(WXLoginActivity.this, RegisterActivity.class);
        //第三方没有openid,使用uid
        intent.putExtra("openid", TextUtils.isEmpty(openid) ? uid : openid);
        intent.putExtra("type", type);
        intent.putExtra("nickName", name);
        intent.putExtra("iconurl", iconurl);
        intent.putExtra("TOKEN_OUT", "tokenOut");
        startActivity(intent);
    }

    @Override
    public void onThirdLogin(LoginBean loginBean) {

        this.loginBean = loginBean;
        UserInfoSaver.saveLoginUser(loginBean);

        requestUserInfo();
    }

    @Override
    public void onRegisterSuccess(LoginBean loginBean, int code, String message, String uid, String openid, String type, String name, String iconurl ) {
        // Code 200 completes the login via the refresh, code 50004 sends the user to registration
        // with the third-party data, and any other code only shows the message.
        switch (code) {
            case 200:
                this.loginBean = loginBean;
                UserInfoSaver.saveLoginUser(loginBean);
                requestUserInfo();
                break;
            case 50004:
                openRegister(uid, openid, type, name, iconurl);
                break;
            default:
                ToastTextUtils.showShortText(message);
                break;
        }
    }

    @Override
    public void onRefreshComplete() {
        // Ignores refresh completions that arrive without a saved login result.
        if (loginBean == null ) return;
        finishLogin(loginBean);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {

    }

    /**
     * On a login failure for a phone number, a verification code is sent to that number.
     */
    @Override
    public void onLoginFail(String phone) {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter2(this, this);
            addPresenter(loginPresenter);
        }
        loginPresenter.sendCode(phone, loadingDialog);
    }

    @Override
    public void onLoginState(boolean type, boolean isGetCodeItem) {

    }

    /**
     * Asks whether to keep logging in despite a pending deletion; confirming calls checkPhone for
     * the same number, and cancelling does nothing.
     */
    @Override
    public void onCodeFail(String phone, String date) {
        ConfirmDialog postAlert = new ConfirmDialog(this);
        postAlert.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                if (loginPresenter == null) {
                    loginPresenter = new LoginPresenter2(WXLoginActivity.this, WXLoginActivity.this);
                    addPresenter(loginPresenter);
                }
                loginPresenter.checkPhone(phone);
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog is shown before its texts are set.
        postAlert.show();
        postAlert.setTitle("账号已申请注销");
        postAlert.setMessage("账号将于" + date + "永久注销，是否继续登录并取消注销");
        postAlert.setConfirmText("继续登录");
        postAlert.setCancelText("取消");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将授权返回结果交给友盟处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.sl_wx_login, R.id.tv_login_privacy_agreement, R.id.tv_other_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        // WeChat login is refused with a toast until the agreement checkbox is ticked.
        if (id == R.id.sl_wx_login) {
            if (!cbSelect.isChecked()) {
                ToastTextUtils.showShortText("请先阅读并同意协议");
                return;
            }

            startWeixinAuth(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.tv_other_login) {

            // Hands over to another login type with both intent actions and "login_weixin", then
            // closes this screen.
            LoginHelper.loginWithType(this, backClickAction, tokenOutAction, "login_weixin");

            finish();
        } else if (id == R.id.tv_login_privacy_agreement) {
            // Opens the privacy page only when the deploy config has a non-empty URL.
            AgreementUrl agreementUrl = DeployConfigCache.instance.getAgreementUrl();
            if (agreementUrl != null && !TextUtils.isEmpty(agreementUrl.getPrivacyAgreementUrl())) {
                AppRouter.getInstance().openWebView(agreementUrl.getPrivacyAgreementUrl());
            }
        }
    }

    private void handleAuthResult(SHARE_MEDIA platform, Map<String, String> data) {
        String openid = data.get("openid");
        String uid = data.get("uid");
        String name = data.get("name");
        String iconurl;

        String type;
        // "QQ" maps to type "1", "WEIXIN" to "login_wx", and any other platform to "3" with the
        // "avatar_hd" value as avatar.
        switch (platform.toString()) {
            case "QQ":
                type = "1";
                iconurl = data.get("iconurl");
                break;
            case "WEIXIN":
                type = "login_wx";
                String avatarUrl = data.get("iconurl");
                // Replaces the last path segment of the avatar URL with "0": "a/b/132" becomes
                // "a/b/0", and a value with no slash becomes just "0".
                String newAvatarUrl = avatarUrl.substring(0, avatarUrl.lastIndexOf("/") + 1) + "0";
                iconurl = newAvatarUrl;
                break;
            default:
                type = "3";
                iconurl = data.get("avatar_hd");
                break;
        }
        loginWithThirdParty(openid, uid, name, type, iconurl);
    }

    private void loginWithThirdParty(String openid, String uid, String name, String type, String iconurl) {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter2(this, this);
            addPresenter(loginPresenter);
        }
        // The two null arguments are passed as they stand; the reply comes back through
        // onRegisterSuccess.
        loginPresenter.register(openid, uid, type, null, null, iconurl, name, loadingDialog);
    }

    private void setupAgreementText() {
        String loginAgreement = ResourceUtils.getString(R.string.login_agreement_privacy_statement);
        SpannableStringBuilder ssb = new SpannableStringBuilder(loginAgreement);
        // Only the text from index 5 to the end is clickable, so the string resource must be at
        // least five characters long.
        ssb.setSpan(agreementSpan, 5, loginAgreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginAgreement.append(ssb);
        // A transparent highlight avoids a colored flash on tap, and LinkMovementMethod is what
        // lets the ClickableSpan receive clicks.
        tvLoginAgreement.setHighlightColor(Color.TRANSPARENT);
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
