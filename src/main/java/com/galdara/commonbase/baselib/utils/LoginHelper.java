/*
 * Routes a login request to a screen chosen by the deployed login configuration, and runs the
 * one-key authorization page of the JVerification SDK. Every public entry funnels into login,
 * which debounces clicks and then picks WeChat, one-key, verification-code or password login. The
 * one-key path builds a custom page, calls loginAuth and reacts to its result code. State lives in
 * static fields shared across all calls: the click timestamp, the authPageShowing guard against
 * opening the page twice, and loginSucceeded, which limits fallback navigation after failed
 * one-key attempts.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.homeBean.AgreementUrl;
import com.galdara.commonbase.baselib.bean.homeBean.LoginConfigDeployVO;
import com.tencent.mm.opensdk.utils.Log;

import org.greenrobot.eventbus.EventBus;

import com.galdara.commonbase.R;
import app.config.DeployConfigCache;
import app.config.GlobalConfig;
import app.config.ThemeColors;
import app.holder.ErrorCodes;
import app.user.presenter.LoginPresenter;
import app.net.route.RouteNavigator;

/**
 * @desc app登录帮助类
 */
public class LoginHelper {

    /**
     * 微信登录类型标识
     */
    public static final String WX_LOGIN_TYPE = "login_weixin";
    /**
     * 登录成功标识（用于防止重复跳转）
     */
    public static boolean loginSucceeded = false;
    /**
     * 上次登录按钮点击时间（用于防抖）
     */
    public static long lastLoginClickTime = 0;
    /**
     * 登录按钮点击防抖间隔（毫秒）
     */
    private static final long CLICK_INTERVAL_MS = 1000;
    /**
     * 授权页面是否正在显示
     */
    public static boolean authPageShowing = false;

    // ==================== 公共方法 ====================

    /**
     * 登录入口 - 默认登录（无参数）
     */
    public static void loginDefault(Context context) {
        // Empty flags mean the chosen screen receives empty BACK_CLICK and TOKEN_OUT extras.
        login(context, "", "", "");
    }

    /**
     * 登录入口 - 带回调参数
     *
     * @param backClick 回退点击标识
     */
    public static void loginFromBack(Context context, String backClick) {
        String backClickValue = "";
        // Only the exact value "backHome" is translated, into "backClick"; any other input, null
        // included, sends an empty flag.
        if (TextUtils.equals(backClick, "backHome")) {
            backClickValue = "backClick";
        }
        login(context, backClickValue, "", "");
    }

    /**
     * 登录入口 - 带 token 出参
     *
     * @param backClick 回退点击标识
     * @param tokenOut  token 出参标识
     */
    public static void loginWithToken(Context context, String backClick, String tokenOut) {
        login(context, backClick, tokenOut, "");
    }

    /**
     * 登录入口 - 指定登录类型
     *
     * @param backClick 回退点击标识
     * @param tokenOut  token 出参标识
     * @param loginType 登录类型（如微信登录）
     */
    public static void loginWithType(Context context, String backClick, String tokenOut, String loginType) {
        login(context, backClick, tokenOut, loginType);
    }

    /**
     * 关闭授权页面
     */
    public static void dismissAuthPage() {
        // The result is only logged at error level, whatever code comes back.
        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
            @Override
            public void onResult(int i, String s) {
                LogUtils.error("[dismissLoginAuthActivity] code = " + i + " desc = " + s);
            }
        });
    }

    /**
     * 构建协议地址（服务条款或隐私协议）
     *
     * @param isPrivacy true-隐私协议, false-服务条款
     * @return 拼接后的协议地址
     */
    private static String buildAgreementUrl(boolean isPrivacy) {
        // 获取网厅 ID
        final String hallId = MmkvStore.getInstance(CommonApplication.getInstance()).getString("Hall-Id", "");
        // 构建公共参数
        String commonParams = "&tenantId=" + GlobalConfig.INSTANCE.getCode() + "&domainId=" + hallId;
        // 获取部署配置中的协议地址
        AgreementUrl agreementUrl = DeployConfigCache.INSTANCE.getAgreementUrl();
        // Without a deployed agreement config, both links on the authorization page are empty
        // strings.
        if (agreementUrl == null) {
            return "";
        }
        // 根据类型返回对应协议地址
        if (isPrivacy && !TextUtils.isEmpty(agreementUrl.getPrivacyAgreementUrl())) {
            return agreementUrl.getPrivacyAgreementUrl() + commonParams;
        } else if (!TextUtils.isEmpty(agreementUrl.getTermsOfServiceUrl())) {
            return agreementUrl.getTermsOfServiceUrl() + commonParams;
        }
        return "";
    }

    // ==================== 核心私有方法 ====================

    /**
     * 执行登录跳转
     *
     * @param context   上下文
     * @param backClick 回退点击标识
     * @param tokenOut  token 出参标识
     * @param loginType 登录类型
     */
    private static void login(Context context, String backClick, String tokenOut, String loginType) {
        // 防抖处理：短时间内多次点击只执行一次
        long currentTime = System.currentTimeMillis();
        // A request within one second of the last accepted call is dropped. Calls at 5000 ms and
        // 5600 ms keep only the first, while one at 6000 ms passes because the test is strictly
        // less-than. The timestamp is static, so all entry points share the same window.
        if (lastLoginClickTime > 0 && currentTime - lastLoginClickTime < CLICK_INTERVAL_MS) {
            LogUtils.info("短时间内登录多次触发");
            return;
        }
        // Updated only for accepted calls, so a burst of rapid clicks is measured from its first
        // click.
        lastLoginClickTime = currentTime;
        // 获取登录配置
        LoginConfigDeployVO loginConfigDeployVO = DeployConfigCache.INSTANCE.getLoginConfig();
        // Without a login config, the one-key page is shown directly.
        if (loginConfigDeployVO == null) {
            showOneKeyLogin(context, backClick, tokenOut);
            return;
        }
        // 微信登录优先判断
        if (loginConfigDeployVO.isWxThirdShow() && !TextUtils.equals(loginType, WX_LOGIN_TYPE)) {
            ARouter.getInstance()
                    .build("/user/WxLogin")
                    .withString("BACK_CLICK", backClick)
                    .withString("TOKEN_OUT", tokenOut)
                    .withBoolean("isOpenFastLogin", false)
                    .navigation();
        } else if (loginConfigDeployVO.isOneKeyShow()) {
            // 一键登录
            showOneKeyLogin(context, backClick, tokenOut);
        } else if (loginConfigDeployVO.isVerifyCodeShow()) {
            // 验证码登录
            ARouter.getInstance()
                    .build("/test/login")
                    .withString("BACK_CLICK", backClick)
                    .withString("TOKEN_OUT", tokenOut)
                    .withBoolean("isOpenFastLogin", false)
                    .navigation();
        } else if (loginConfigDeployVO.isPasswordShow()) {
            // 密码登录
            ARouter.getInstance()
                    .build("/password/login")
                    .withString("BACK_CLICK", backClick)
                    .withString("TOKEN_OUT", tokenOut)
                    .withBoolean("isOpenFastLogin", false)
                    .navigation();
        }
    }

    /**
     * 显示一键登录授权页面
     *
     * @param context   上下文
     * @param backClick 回退点击标识
     * @param tokenOut  token 出参标识
     */
    private static void showOneKeyLogin(Context context, String backClick, String tokenOut) {
        // A null context ends the call before the guard flag is touched.
        if (context == null) {
            return;
        }
        // 防重复调起
        if (authPageShowing) {
            LogUtils.info("正在调起授权");
            return;
        }
        // Set before the SDK call and cleared only in the loginAuth result callback, so a second
        // request while the page is pending returns early.
        authPageShowing = true;
        // 构建自定义授权页 UI
        View fastLogin = LayoutInflater.from(context).inflate(R.layout.layout_quick_login, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The custom view sits 263 dp below the top of the page, centred horizontally; clicking it
        // switches to another login screen with isOpenFastLogin set to true.
        layoutParams.setMargins(0, DensityUtils.dp2px(context, 263.0F), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fastLogin.setLayoutParams(layoutParams);
        // 配置授权页 UI
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig
                .Builder()
                .setNavColor(ResourceUtils.getColor(R.color.white))
                .setNavReturnImgPath("ic_guanbi")
                .setNavText("")
                .setLogoImgPath("ic_fast_login_logo")
                .setNumberColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()))
                .setNumberSize(24)
                .setNumFieldOffsetY(106)
                .setNumberTextBold(true)
                .setSloganTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextTertiary()))
                .setSloganTextSize(15)
                .setSloganOffsetY(152)
                .setLogBtnText("一键登录")
                .setLogBtnImgPath("blue_shape_btn_bg")
                .setLogBtnOffsetY(200)
                .setLogBtnWidth(320)
                .setLogoOffsetY(20)
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(16)
                .setLogBtnHeight(48)
                .setCheckedImgPath("ic_agreement_select")
                .setUncheckedImgPath("ic_agreement_unselect")
                .setPrivacyCheckboxSize(15)
                .setPrivacyTextWidth(252)
                .setPrivacyText("阅读并同意", "和" + GlobalConfig.INSTANCE.getAppName() + "APP", "、", "")
                .setPrivacyTextSize(13)
                .setPrivacyOffsetY(20)
                .enableHintToast(true, Toast.makeText(context.getApplicationContext(), "请先阅读并同意协议", Toast.LENGTH_LONG))
                .setAppPrivacyColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextSecondary()), ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getLink()))
                .setAppPrivacyOne("《服务条款》", buildAgreementUrl(false))
                .setAppPrivacyTwo("《用户隐私协议》", buildAgreementUrl(true))
                .addCustomView(fastLogin, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // 切换到其他登录方式
                        navigateToLogin(backClick, tokenOut, true);
                    }
                }).build());
        // 配置登录设置
        LoginSettings loginSettings = new LoginSettings();
        // With autoFinish false, the SDK is not asked to close the page after a result;
        // dismissAuthPage is the shown way to close it.
        loginSettings.setAutoFinish(false);
        loginSettings.setTimeout(8000);
        loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String extras) {
            }
        });
        // 调起授权页
        JVerificationInterface.loginAuth(context, loginSettings, new VerifyListener() {
            @Override
            public void onResult(int i, String s, String s1) {
                // Cleared first for every result code, so the page can be requested again.
                authPageShowing = false;
                // Code 6000 marks loginSucceeded and hands the returned string s to
                // LoginPresenter.requestService with the original flags; s1 is only logged.
                if (i == 6000) {
                    LogUtils.error("code=" + i + " ,operator=" + s1);
                    loginSucceeded = true;
                    final LoginPresenter loginPresenter = new LoginPresenter(context);
                    loginPresenter.requestService(s, backClick, tokenOut);
                } else if (i == 6002) {
                    LogUtils.error("code=" + i + ", message=" + s);
                    loginSucceeded = false;
                    if (!TextUtils.isEmpty(backClick) || (!TextUtils.isEmpty(tokenOut) && tokenOut.equals("tokenOut"))) {
                        RouteNavigator.navigateToHome();
                        EventBus.getDefault().post(new ErrorCodes(200024));
                    }
                } else {
                    // 失败跳转到 app 登录
                    Log.e("fdfd@@", "跳转到登录");
                    LogUtils.error("code=" + i + ", message=" + s);
                    // Every other code except 6004 falls back to a login screen, but only once.
                    // loginSucceeded is set true here, so later failures skip navigation until the
                    // 6002 branch resets it.
                    if (i != 6004 && !loginSucceeded) {
                        loginSucceeded = true;
                        navigateToLogin(backClick, tokenOut, false);
                    }
                }
            }
        });
    }

    /**
     * 登录页面跳转（根据配置选择登录方式）
     *
     * @param backClick       回退点击标识
     * @param tokenOut        token 出参标识
     * @param isOpenFastLogin 是否打开一键登录
     */
    private static void navigateToLogin(String backClick, String tokenOut, boolean isOpenFastLogin) {
        // Used both by the custom view's switch and after a failed one-key attempt; it never
        // routes to the WeChat screen.
        LoginConfigDeployVO loginConfigDeployVO = DeployConfigCache.INSTANCE.getLoginConfig();
        // Without a config, the verification-code screen is the default.
        if (loginConfigDeployVO == null) {
            ARouter.getInstance()
                    .build("/test/login")
                    .withString("BACK_CLICK", backClick)
                    .withString("TOKEN_OUT", tokenOut)
                    .withBoolean("isOpenFastLogin", isOpenFastLogin)
                    .navigation();
            return;
        }
        // Verification code takes precedence over password; if neither is enabled, no navigation
        // happens.
        if (loginConfigDeployVO.isVerifyCodeShow()) {
            ARouter.getInstance()
                    .build("/test/login")
                    .withString("BACK_CLICK", backClick)
                    .withString("TOKEN_OUT", tokenOut)
                    .withBoolean("isOpenFastLogin", isOpenFastLogin)
                    .navigation();
        } else if (loginConfigDeployVO.isPasswordShow()) {
            ARouter.getInstance()
                    .build("/password/login")
                    .withString("BACK_CLICK", backClick)
                    .withString("TOKEN_OUT", tokenOut)
                    .withBoolean("isOpenFastLogin", isOpenFastLogin)
                    .navigation();
        }
    }
}
