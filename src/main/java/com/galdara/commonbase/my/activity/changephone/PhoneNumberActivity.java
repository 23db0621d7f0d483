/*
 * Shows the stored user's phone number and starts changing it. A tap on the change button skips
 * fast repeats and runs only when userInfo is present. It then calls onCountdownStart, which
 * either opens privacy verification or asks LoginPresenter to send a type 3 SMS code to the stored
 * number. onSmsCodeResult dismisses the loading dialog and routes to /user/smsCode with actionType
 * oldPhone, the number and a 60000 ms countdown.
 */
package com.galdara.commonbase.my.activity.changephone;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.SmsCodeBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.ClickUtils;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.PrivacyVerifyHelper;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;

import app.config.ThemeColors;
import app.contract.SmsContract.SmsView;
import app.home.LoginPresenter;

@Route(path = "/my/phoneNumber")
public class PhoneNumberActivity extends BaseActivity implements SmsView {
    @BindView(R2.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R2.id.btn_change_phone_number)
    Button btnChangePhoneNumber;
    @BindView(R2.id.sl_change_phone_number)
    ShadowLayout slChangePhoneNumber;
    private LoginPresenter presenter ;


    /**
     * Read once in initLocation; null when no user is stored, and the tap handler then does
     * nothing.
     */
    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_my_phone_number;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.phone_number_title),true);
        // Colors are applied before the null check, so they are set even when no user is stored.
        applyTextColors();

        // Not reloaded later, so a number changed elsewhere shows only after this screen is
        // recreated.
        userInfo = UserInfoDaoHelper.queryUserInfo();
        if(userInfo == null){
            return;
        }
        tvPhoneNumber.setText(userInfo.getPhone());
        // Comes after the early return, so without a stored user the number stays blank and the
        // button keeps its layout background.
        slChangePhoneNumber.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onCountdownStart() {
        // Reads userInfo without a null check, so callers must ensure it is set, as onViewClicked
        // does. When the flag equals "1", verification with key "changeUserPhone" runs instead and
        // no SMS is sent.
        if (TextUtils.equals(userInfo.getIsPrivacyPassword(), "1")) {
            PrivacyVerifyHelper.Companion.getInstance(PhoneNumberActivity.this).verifyPrivacy("changeUserPhone");
            return;
        }
        if (presenter == null) {
            presenter = new LoginPresenter(this, this);
            addPresenter(presenter);
        }
        // Sends to the stored number, not to any user input.
        presenter.sendSmsWithType(userInfo.getPhone(),3, loadingDialog);
    }

    @Override
    public void onCountdownEnd() {

    }


    private void applyTextColors() {
        ((TextView) findViewById(R.id.tv_phone_info)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextTertiary()));
        ((TextView) findViewById(R.id.tv_phone_number)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ((Button) findViewById(R.id.btn_change_phone_number)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getWhite()));
    }

    @Override
    public void onCodeSendState(boolean isSending) {

    }

    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> data) {
        onSmsCodeSent(data);
    }

    @Override
    public void onLoginResult(LoginBean data) {

    }

    @Override
    public void onBindResult(String status, String userId) {

    }

    @Override
    public void onCodeError(String message) {

    }

    @Override
    public void onCodeSent(String message) {

    }

    @OnClick(R2.id.btn_change_phone_number)
    public void onViewClicked() {

        // Fast repeat taps on the button are ignored silently.
        if (ClickUtils.isFastDoubleClick(R.id.btn_change_phone_number)) {
            return;
        }
        if(userInfo != null){
            onCountdownStart();
        }
    }

    private void onSmsCodeSent(ResponseBean<SmsCodeBean> data) {
        // The dialog is dismissed even when userInfo is null and no navigation follows.
        loadingDialog.dismiss();
        if(userInfo != null){
            //接口返回验证码短信，跳转到输入验证码界面
            ARouter.getInstance()
                    .build("/user/smsCode")
                    .withString("actionType","oldPhone")
                    .withString("mobNum", userInfo.getPhone())
                    .withLong("countTime", 60 * 1000L)
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
