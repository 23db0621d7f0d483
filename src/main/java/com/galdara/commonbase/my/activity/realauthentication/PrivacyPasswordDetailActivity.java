/*
 * Offers two actions on the privacy password screen: change the password or recover a forgotten
 * one. Each action runs only when RealNameVerifier reports a logged-in user, and then goes through
 * PrivacyVerifyHelper's fingerprint check, continuing only when the callback reports false. Change
 * opens ChangePrivacyPasswordActivity directly. Forget reads the stored user and asks
 * LoginPresenter to send an SMS code to that user's phone; onSmsCodeResult then routes to the SMS
 * code screen with the same phone. The other SmsView callbacks are left empty.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.SmsCodeBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.PrivacyVerifyHelper;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.home.LoginPresenter;
import app.cityservice.ui.RealNameVerifier;
import app.contract.SmsContract;

import java.io.UnsupportedEncodingException;

public class PrivacyPasswordDetailActivity extends BaseActivity
        implements SmsContract.SmsView {
    /**
     * Set only by the forget branch and read again in onSmsCodeResult for the phone number, so
     * that callback relies on the forget flow having run first.
     */
    private UserInfoBean userInfoEntity;

    /**
     * Created on the first forget request, registered through addPresenter and reused afterwards.
     */
    private LoginPresenter passwordPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_password_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.account_security_privacy_pass), true);

    }

    @OnClick({R2.id.ll_real_change_passw, R2.id.ll_real_forget_passw})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_real_change_passw) {
            //修改隐私密码
            if (RealNameVerifier.getInstance(this).hasLoginUser()) {
                // Continues only if the callback receives false; with true, nothing happens here.
                PrivacyVerifyHelper.Companion.getInstance(this).verifyWithFingerprint(needVerify -> {
                    if (!needVerify) {
                        startActivity(new Intent(this, ChangePrivacyPasswordActivity.class));
                    }
                });
            }

        } else if (view.getId() == R.id.ll_real_forget_passw) {
            //忘记隐私密码
            if (RealNameVerifier.getInstance(this).hasLoginUser()) {
                PrivacyVerifyHelper.Companion.getInstance(this).verifyWithFingerprint(needVerify -> {
                    if (!needVerify) {
                        // Re-read on each attempt; when no user is stored, no code is sent.
                        userInfoEntity = UserInfoDaoHelper.queryUserInfo();
                        if (userInfoEntity != null) {
                            String phoneNumber = userInfoEntity.getPhone();
                            //发送验证码
                            if (passwordPresenter == null) {
                                passwordPresenter = new LoginPresenter(this, this);
                                addPresenter(passwordPresenter);
                            }
                            // Sends to the stored phone with type 2 and passes loadingDialog along
                            // for the request.
                            passwordPresenter.sendSmsWithType(phoneNumber, 2, loadingDialog);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> result) {
        // The result content is not inspected, so any call here navigates. It opens the SMS code
        // route for the retrieve-privacy-password action with the same phone and a countdown of 60
        // * 1000 = 60000 milliseconds.
        ARouter.getInstance()
                .build("/user/smsCode")
                .withString("actionType", "retrieve_privacy_password_verify")
                .withString("mobNum", userInfoEntity.getPhone())
                .withLong("countTime", 60 * 1000)
                .navigation();
    }


    @Override
    protected void loadData() throws UnsupportedEncodingException {

    }

    /**
     * This and the following SmsView callbacks are left empty; only onSmsCodeResult drives this
     * screen.
     */
    @Override
    public void onCodeSendState(boolean success) {

    }

    @Override
    public void onCodeSent(String phone) {

    }

    @Override
    public void onCountdownStart() {

    }

    @Override
    public void onCountdownEnd() {

    }

    @Override
    public void onCodeError(String error) {

    }

    @Override
    public void onLoginResult(LoginBean result) {

    }

    @Override
    public void onBindResult(String openId, String type) {

    }
}
