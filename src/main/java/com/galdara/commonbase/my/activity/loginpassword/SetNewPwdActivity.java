/*
 * Screen for entering and confirming a new password, with the stored user's name shown above the
 * two fields. A submit tap trims and checks both entries. Only when they are non-empty, valid and
 * equal does it show the loading dialog and call submitNewPassword, which creates the presenter on
 * first use and builds a ChangeUserInfoBean. The success callback closes every activity in
 * ActivityStackManager and shows a confirmation toast.
 */
package com.galdara.commonbase.my.activity.loginpassword;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.ChangeUserInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import app.config.ThemeColors;
import app.contract.ChangeUserInfoContract;
import app.user.presenter.AccountPasswordPresenter;

public class SetNewPwdActivity extends BaseActivity implements ChangeUserInfoContract.ChangeUserInfoView {
    @BindView(8864) TextView tvAccount;
    @BindView(7965) EditText etNewPwd;
    @BindView(7953) EditText etAffirmNewPwd;
    @BindView(7823) Button btnTrue;
    @BindView(8728) ShadowLayout slTrue;

    private UserInfoBean userInfo;
    private AccountPasswordPresenter resetPasswordPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_set_new_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.login_set_new_pwd), true);
        // Registered with the stack manager so that finishAll in the success callback also closes
        // this screen.
        ActivityStackManager.getInstance().pushActivity(this);
        userInfo = UserInfoDaoHelper.queryUserInfo();
        if (userInfo != null) {
            // Shows getUserName here rather than getAccount; the label stays as laid out when no
            // user is stored.
            tvAccount.setText(userInfo.getUserName());
        }

        slTrue.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
    }

    @OnClick(7823)
    public void onViewClicked() {
        //验证操作
        String oldPassword = etNewPwd.getText().toString().trim();
        String newPassword = etAffirmNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            ToastTextUtils.showShortText(getString(R.string.password_change_null));
        } else {
            if (PhoneUtils.isValidPassword(oldPassword) && PhoneUtils.isValidPassword(newPassword)) {
                // Matching entries are the last check; a mismatch shows the different-passwords
                // message and keeps the screen open.
                if (oldPassword.equals(newPassword)) {
                    loadingDialog.show();
                    submitNewPassword();
                } else {
                    ToastTextUtils.showShortText(getString(R.string.two_different_passwords));
                }
            } else {
                ToastTextUtils.showShortText(getString(R.string.password_change_input_reminder));
            }
        }
    }

    private void submitNewPassword() {
        if (resetPasswordPresenter == null) {
            resetPasswordPresenter = new AccountPasswordPresenter(this, this);
        }
        ChangeUserInfoBean changeUserInfoBean = new ChangeUserInfoBean();
    }

    @Override
    public void onChangeUserInfoSuccess(ChangeUserInfoBean changeUserInfoBean, int tag, String code) {
        // Finishes every activity on the stack, this one included, then shows the success toast.
        ActivityStackManager.getInstance().finishAll();
        ToastTextUtils.showShortText("新密码设置成功");
    }

    @Override
    public void onUploadStart() {

    }

    @Override
    public void onUploadFinish() {

    }
}
