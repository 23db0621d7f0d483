/*
 * Shows which account and masked phone number a password reset is for, and lets the user request
 * an SMS code before moving to SmsCodeActivity. The account, phone, user id and mode arrive as
 * intent extras. A tap on the code row either resumes an unexpired 60 s countdown from
 * TimestampStore or asks LoginPresenter to act, checking registration first when the mode is 0.
 * onSmsCodeResult opens the code page with the countdown it derives. A tappable span in the footer
 * either dials a configured number or opens a service choice, depending on whether a stored user
 * exists.
 */
package com.galdara.commonbase.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.SmsCodeBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ServiceHelper;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.TimestampStore;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;

import app.config.DeployConfigCache;
import app.contract.SmsContract;
import app.home.LoginPresenter;

/**
 * Registered with ARouter under this path so it can be opened by path.
 */
@Route(path = "/tests/RetrievePassword")
public class RetrievePasswordAuthenticationActivity extends BaseActivity implements SmsContract.SmsView {

    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ll_authentication_code)
    LinearLayout llAuthenticationCode;
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;

    private String nickName, phone, userId;
    private LoginPresenter smsPresenter;
    /**
     * Defaults to 1 when the isLogin extra is absent, which skips the countdown check in
     * onViewClicked.
     */
    private int loginMode;
    private String loginForgetPwdType = "LOGIN_FORGET_PWD";
    @Override
    public int getLayoutId() {
        return R.layout.user_activity_authentication;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation() {
        ActivityStackManager.getInstance().pushActivity(this);
        setTitleBar("", true);
        nickName = getIntent().getStringExtra("nickName");
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getStringExtra("userId");
        loginMode = getIntent().getIntExtra("isLogin", 1);
        // The hint is built only for a non-empty name, since showFindPwdHint uses its length for
        // the span.
        if (!TextUtils.isEmpty(nickName)) {
            showFindPwdHint();
        }
        if (!TextUtils.isEmpty(phone)) {
            //屏蔽手机号
            String telAst = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhoneNum.setText(telAst);
        }
        initAgreementLink();
    }

    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> bean) {
        // A null bean carries no server timing, so the local clock starts a full 60 s and is
        // recorded for later taps.
        if (bean == null) {
            TimestampStore.putTimestamp(phone, SystemUtils.getCurrentTimeMillis());
            goToSmsCode(60000);
        } else {
            SmsCodeBean dataBean = bean.data;
            if (dataBean != null) {
                // Remaining time comes from the server's clock: currentTime 1 030 000 and sendDate
                // 1 000 000 give 60 000 − 30 000 = 30 000 ms. With no data nothing opens, and this
                // branch stores no timestamp.
                goToSmsCode(60000 - (dataBean.getCurrentTime() - dataBean.getSendDate()));
            }
        }
    }

    /**
     * 显示正在找回密码的账号
     */
    private void showFindPwdHint() {
        // The fixed prefix is eight characters, so the name sits at indices 8 up to 8 plus its
        // length; for a three-character name the span covers 8 to 11.
        String prefix = "您正在找回账号为" + nickName + "的密码";
        SpannableStringBuilder spannable = new SpannableStringBuilder(prefix);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(R.color.login_user_agreement_color));
        spannable.setSpan(span, 8, nickName.length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // append adds to any text the layout already gives this view rather than replacing it.
        tvFindPwd.append(spannable);

    }

    /**
     * 转到获取验证码页面
     */
    private void goToSmsCode(long time) {
        Intent intent = new Intent(this, SmsCodeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("mobNum", phone);
        intent.putExtra("nickName", nickName);
        intent.putExtra("isLogin", loginMode);
        intent.putExtra("countTime", time);
        // Same extras and actionType as the mobile-number screen, so both flows open the same code
        // page.
        intent.putExtra("actionType", "retrieve_password_verify");//安全验证
        startActivity(intent);
    }

    @OnClick({R.id.ll_authentication_code})
    public void onViewClicked() {
        long startTime = TimestampStore.getTimestamp(phone);
        long currentTime = SystemUtils.getCurrentTimeMillis();
        // Only mode 0 resumes a countdown: with a stored send at 10 000 and now 25 000, the page
        // opens with 60 000 − 15 000 = 45 000 ms. Any other mode, or 60 000 ms or more elapsed,
        // goes to sendVerifyCode.
        if (loginMode != 0 || currentTime >= startTime + 60000) {
            sendVerifyCode();
        } else {
            //剩余时间
            goToSmsCode(60000 - (currentTime - startTime));
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendVerifyCode() {
        // Created on first use and registered through addPresenter, then reused for later taps.
        if (null == smsPresenter) {
            smsPresenter = new LoginPresenter(this, this);
            addPresenter(smsPresenter);
        }
        if (loginMode == 0) {
            // Mode 0 checks registration instead of sending a code directly.
            smsPresenter.checkPhoneRegistered(phone);//验证手机号是否注册
        } else {
            smsPresenter.sendSmsWithType(phone, 1, null);
        }
    }

    /**
     * Built together with the activity and attached to the footer text in initAgreementLink.
     */
    public ClickableSpan customerServiceSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
            // With no stored user, the configured extra value is passed to ACTION_DIAL, which
            // opens the dialer with the number but does not place the call.
            if (userInfoBean == null) {
                String extraConfig = DeployConfigCache.Companion.getExtraConfig();
                Intent intent2 = new Intent("android.intent.action.DIAL");
                intent2.setData(Uri.parse("tel:" + extraConfig));
                startActivity(intent2);
            } else {
                // Otherwise the stored user's id, name, phone and icon are passed to the service
                // chooser.
                ServiceHelper.Companion.getInstance().showServiceChoice(RetrievePasswordAuthenticationActivity.this, String.valueOf(userInfoBean.userId), userInfoBean.nickName, userInfoBean.phone, userInfoBean.userIcon);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The link uses the same color resource as the name hint, with the default underline
            // turned off.
            ds.setColor(ResourceUtils.getColor(R.color.login_user_agreement_color));
            ds.setUnderlineText(false);
        }
    };

    /**
     * 底部点击提示
     */
    private void initAgreementLink() {
        String string = getString(R.string.login_contact_customer_service);
        SpannableStringBuilder spanString = new SpannableStringBuilder(string);
        // Indices 9 to 13 must fall inside the resource string; a shorter string makes setSpan
        // throw IndexOutOfBoundsException.
        spanString.setSpan(customerServiceSpan, 9, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginAgreement.append(spanString);
        tvLoginAgreement.setHighlightColor(Color.TRANSPARENT);//设置点击背景色为透明
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The other SmsView callbacks are left empty here.
     */
    @Override
    public void onLoginResult(LoginBean loginBean) {

    }

    @Override
    public void onCodeSendState(boolean sendSuccess) {

    }

    @Override
    public void onCountdownStart() {

    }

    @Override
    public void onCountdownEnd() {

    }

    @Override
    public void onCodeError(String message) {

    }

    @Override
    public void onCodeSent(String message) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBindResult(String smsCodeId, String identityToken) {

    }
}
