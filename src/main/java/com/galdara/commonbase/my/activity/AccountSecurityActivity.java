/*
 * Account and security settings screen: it reads the stored user record, fills one row per setting
 * and sends taps to the matching screen or route. Rows are refreshed by re-reading the stored user
 * on restart, in the security-detail callback and on certain sticky EventBus codes. Account
 * removal goes through a confirmation dialog, then either to the auth presenter or to the ID card
 * check screen; onAuthEmpty then logs out and closes this screen. Most taps do nothing unless a
 * user is logged in.
 */
package com.galdara.commonbase.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.myBean.MyInfoBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.my.activity.changephone.PhoneNumberActivity;
import com.galdara.commonbase.my.activity.loginpassword.PasswordChangeActivity;
import com.galdara.commonbase.my.activity.realauthentication.IDCardVerify;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import e.j.a.m.contract.AuthContract;
import app.account.presenter.CardPresenterImpl;
import app.cityservice.ui.RealNameVerifier;
import app.config.ConfigKeys;
import app.config.ThemeColors;
import app.contract.SecurityContract;
import app.holder.CodedValue;
import app.face.LogoutManager;
import app.user.presenter.UserInfoPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:账户与安全
 */
@Route(path = "/my/accountSecurity")
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener, AuthContract.View2, SecurityContract.SecurityView {
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.ll_mysetting_accountsecurity)
    LinearLayout llMysettingAccountsecurity;
    @BindView(R2.id.cl_logout)
    ConstraintLayout clLogoutAccount;

    /**
     * Last user read from local storage. Null means there is no stored user, which leaves the rows
     * unfilled and blocks the real-name, security-setting and detail-loading paths.
     */
    private UserInfoBean userInfo;
    /**
     * Created on the first confirmed removal and passed to addPresenter; later confirmations reuse
     * it.
     */
    private CardPresenterImpl accountPresenter;
    /**
     * Created lazily in loadData, following the same pattern as accountPresenter.
     */
    private UserInfoPresenter securityPresenter;

    /**
     * Opens the security settings route only for a logged-in user with a stored record; otherwise
     * the tap is silently ignored.
     */
    private void setPrivacyPassword() {
        if (RealNameVerifier.getInstance(this).hasLoginUser()) {
            if (userInfo != null) {
                ARouter.getInstance().build("/my/securitySetting").navigation();
            }
        }
    }

    private void setRealAuthentication() {
        ARouter.getInstance().build("/user/identityAuthentication").navigation();
    }

    /**
     * Fills each row by looking up the shared child ids inside that row's include, because every
     * row reuses the same name and value ids. When a value is empty, the value text is left as it
     * was, so a refresh keeps any earlier text.
     */
    private void bindAccountItems(UserInfoBean userInfoBean) {
        TextView accountName = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_account).findViewById(R.id.tv_my_item_list_name);
        TextView account = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_account).findViewById(R.id.tv_my_item_list_set);
        ImageView iv_my_item_list_arrows = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_account).findViewById(R.id.iv_my_item_list_arrows);
        // The account row is display-only, so its arrow is hidden.
        iv_my_item_list_arrows.setVisibility(View.GONE);

        accountName.setText(getString(R.string.accountsecurity_account));
        accountName.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextPrimary())));
        if (!TextUtils.isEmpty(userInfoBean.getAccount())) {
            account.setText(String.valueOf(userInfoBean.getAccount()));
            account.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextTertiary())));
        }
        TextView phoneName = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_phone_number).findViewById(R.id.tv_my_item_list_name);
        TextView phone = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_phone_number).findViewById(R.id.tv_my_item_list_set);
        phoneName.setText(getString(R.string.accountsecurity_phone));
        phoneName.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextPrimary())));

        if (!TextUtils.isEmpty(userInfoBean.getPhone())) {
            phone.setText(userInfoBean.getPhone());
            phone.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextTertiary())));
        }

        TextView passwordName = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_password).findViewById(R.id.tv_my_item_list_name);
        TextView password = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_password).findViewById(R.id.tv_my_item_list_set);
        passwordName.setText(getString(R.string.accountsecurity_password));
        passwordName.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextPrimary())));
        // An isPassword of "0" shows not set in the primary color, any other non-empty value shows
        // set, and an empty value leaves the text untouched.
        if (!TextUtils.isEmpty(userInfoBean.getIsPassword())) {
            if (userInfoBean.getIsPassword().equals("0")) {
                password.setText("未设置");
                password.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getPrimary())));
            } else {
                password.setText("已设置");
                password.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextTertiary())));
            }
        }
        bindRealAuthItem(userInfoBean);
        bindPrivacyItem(userInfoBean);
        TextView thirdName = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_third_binding).findViewById(R.id.tv_my_item_list_name);
        thirdName.setText(getString(R.string.accountsecurity_account_binding));
        thirdName.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextPrimary())));
        ((TextView) findViewById(R.id.tv_logout_title)).setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextPrimary())));
        ((TextView) findViewById(R.id.tv_logout_info)).setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextTertiary())));
    }

    private void initUserInfo() {
        userInfo = UserInfoDaoHelper.queryUserInfo();
        if (userInfo != null) {
            bindAccountItems(userInfo);
        }
    }

    /**
     * The confirm handler re-reads the stored user instead of using the field, so it acts on the
     * current state; with no stored user nothing happens.
     */
    private void showDialog() {
        CustomMessageDialog customMessageDialog = new CustomMessageDialog(this, "确定注销该账号吗？", "注销", getString(R.string.btn_cancel));
        customMessageDialog.show();
        customMessageDialog.setConfirmListener(new CustomMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
                if (userInfoBean != null) {
                    // Verify status "0" goes straight to the presenter with setAuthSwitch(false).
                    // Any other status, including null, opens the ID card check screen instead.
                    if (TextUtils.equals(userInfoBean.getVerifyStatus(), "0")) {
                        if (accountPresenter == null) {
                            accountPresenter = new CardPresenterImpl(AccountSecurityActivity.this, AccountSecurityActivity.this);
                            addPresenter(accountPresenter);
                        }
                        accountPresenter.setAuthSwitch(false);
                    } else {
                        Intent intent = new Intent(AccountSecurityActivity.this, IDCardVerify.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Unlike bindRealAuthItem, this tolerates a null user by leaving the row as it is.
     */
    private void bindPrivacyItem(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return;
        }
        TextView thirdName = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_privacy_password).findViewById(R.id.tv_my_item_list_name);
        thirdName.setText(getString(R.string.account_security_security_setting));
        thirdName.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextPrimary())));
    }

    /**
     * Expects a non-null user. Status "0" prompts the user to verify in the primary color, "1" and
     * "2" both show verified, and any other value leaves the value text unchanged.
     */
    private void bindRealAuthItem(UserInfoBean userInfoBean) {
        View root = llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_real_authentication);
        TextView tvItemLeft = root.findViewById(R.id.tv_my_item_list_name);
        TextView tvItemRight = root.findViewById(R.id.tv_my_item_list_set);
        tvItemLeft.setText(getString(R.string.accountsecurity_real_authentication));
        tvItemLeft.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextPrimary())));

        if (TextUtils.equals(userInfoBean.getVerifyStatus(), "0")) {
            tvItemRight.setText("去认证");
            tvItemRight.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getPrimary())));
        } else if (TextUtils.equals(userInfoBean.getVerifyStatus(), "1")) {
            tvItemRight.setText("已认证");
            tvItemRight.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextTertiary())));
        } else if (TextUtils.equals(userInfoBean.getVerifyStatus(), "2")) {
            tvItemRight.setText("已认证");
            tvItemRight.setTextColor(ColorUtils.INSTANCE.parseColor((ThemeColors.instance.getTextTertiary())));
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initLocation() {
        setTitleBar("账号与安全", true);
        ActivityStackManager.getInstance().pushActivity(this);
        // Registration is guarded so a repeated setup does not register twice. Because onEvent is
        // sticky, a pending CodedValue reaches it during this registration, before the rows are
        // filled below.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initUserInfo();
        // Listeners go on the include roots, so onClick matches on those include ids rather than
        // on the inner text views.
        llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_phone_number).setOnClickListener(this);
        llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_password).setOnClickListener(this);
        llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_real_authentication).setOnClickListener(this);
        llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_privacy_password).setOnClickListener(this);
        llMysettingAccountsecurity.findViewById(R.id.include_mysetting_accountsecurity_third_binding).setOnClickListener(this);
        clLogoutAccount.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_accountsecurity;
    }

    @Override
    protected void initData() {

    }

    /**
     * Phone, password, third-party binding and removal need a logged-in user. Real-name also needs
     * a stored record, and the security item checks both inside setPrivacyPassword.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.include_mysetting_accountsecurity_phone_number) {
            if (RealNameVerifier.getInstance(this).hasLoginUser()) {
                Intent intent = new Intent(this, PhoneNumberActivity.class);
                startActivity(intent);
            }
        } else if (viewId == R.id.include_mysetting_accountsecurity_password) {
            if (RealNameVerifier.getInstance(this).hasLoginUser()) {
                Intent intent = new Intent(this, PasswordChangeActivity.class);
                startActivity(intent);
            }
        } else if (viewId == R.id.include_mysetting_accountsecurity_real_authentication) {
            if (RealNameVerifier.getInstance(this).hasLoginUser()) {
                if (userInfo != null) {
                    setRealAuthentication();
                }
            }
        } else if (viewId == R.id.include_mysetting_accountsecurity_privacy_password) {
            setPrivacyPassword();
        } else if (viewId == R.id.include_mysetting_accountsecurity_third_binding) {
            if (RealNameVerifier.getInstance(this).hasLoginUser()) {
                Intent intent = new Intent(this, ThirdBindingActivity.class);
                startActivity(intent);
            }
        } else if (viewId == R.id.cl_logout) {
            if (RealNameVerifier.getInstance(this).hasLoginUser()) {
                // Account removal asks first (showDialog), then has the ID number confirmed.
                showDialog();
            }
        }
    }

    /**
     * Callback reached after a removal request through the auth presenter: it clears the login
     * state, asks ActivityCollector to finish SettingActivity, then closes this screen.
     */
    @Override
    public void onAuthEmpty() {
        LogoutManager.getInstance(this).handleLoginState(true, true);
        ActivityCollector.finishActivity(SettingActivity.class);
        finish();
    }

    @Override
    public void onAuthLoaded(ResponseBean responseBean) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered unconditionally, which matches the guarded register in initLocation.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered. Codes 12, 14
     * and 10005 reload all rows only when their payload equals the matching ConfigKeys value, and
     * the payload is cast to String, so these codes must carry one. Code 100056 re-reads the user
     * and redraws only the real-name row.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 12:
                String refresh = (String) event.data;
                LogUtils.error("refresh :" + refresh);
                if (ConfigKeys.realAuthenticationNo.equals(refresh)) {
                    initUserInfo();
                }
                break;
            case 14:
                String refresh2 = (String) event.data;
                LogUtils.error("refresh :" + refresh2);
                if (ConfigKeys.myChangePhoneEvent.equals(refresh2)) {
                    initUserInfo();
                }
                break;
            case 10005:
                String refresh3 = (String) event.data;
                LogUtils.error("refresh :" + refresh3);
                if (ConfigKeys.loginPasswordEvent.equals(refresh3)) {
                    initUserInfo();
                }
                break;
            case 100056:
                userInfo = UserInfoDaoHelper.queryUserInfo();
                if (userInfo != null) {
                    bindRealAuthItem(userInfo);
                }
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the rows whenever this screen comes back into view, for example after returning
        // from the phone or password screen it started.
        initUserInfo();
    }

    @Override
    public void showMyInfo(MyInfoBean myInfoBean) {
    }

    @Override
    public void showSecurityDetail(SecurityDetailBean securityDetailBean) {
        // Ignores the returned bean and refreshes from the stored record instead.
        initUserInfo();
    }

    @Override
    protected void loadData() {
        // Skipped when there is no stored user. The presenter is created once, registered through
        // addPresenter and reused on later loads.
        if (userInfo != null) {
            if (securityPresenter == null) {
                securityPresenter = new UserInfoPresenter(this, this);
                addPresenter(securityPresenter);
            }
            securityPresenter.loadSecurityDetail(null, loadingDialog);
        }
    }
}
