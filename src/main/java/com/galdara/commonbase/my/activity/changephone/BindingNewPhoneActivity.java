/*
 * Lets the user enter a new phone number and request an SMS code for it. The Next tap skips fast
 * repeats and checks the trimmed text with PhoneUtils.isMobileNumber. A valid number goes to
 * LoginPresenter.sendSmsWithType with type 3, and an invalid one only shows a toast. When
 * onSmsCodeResult arrives, the screen routes to /user/smsCode with actionType newPhone, the number
 * and a 60000 ms countdown. The other SmsView callbacks are empty.
 */
package com.galdara.commonbase.my.activity.changephone;

import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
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
import com.galdara.commonbase.baselib.utils.ClickUtils;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;

import app.config.ThemeColors;
import app.contract.SmsContract.SmsView;
import app.home.LoginPresenter;

@Route(path = "/my/BindingNewPhone")
public class BindingNewPhoneActivity extends BaseActivity implements SmsView{

    @BindView(R2.id.et_input_newphone_number)
    EditText etInputNewphoneNumber;
    @BindView(R2.id.btn_binding_newphone_nextstep)
    Button btnBindingNewphoneNextstep;
    @BindView(R2.id.sl_binding_newphone_nextstep)
    ShadowLayout slBindingNewphoneNextstep;
    /**
     * Created on the first valid submit and then reused for later ones.
     */
    private LoginPresenter presenter ;


    @OnClick(R2.id.btn_binding_newphone_nextstep)
    public void onViewClicked() {
        // The repeat check is keyed by the button id; a repeat tap is only logged. The binding's
        // debouncing listener also filters taps before this runs.
        if (ClickUtils.isFastDoubleClick(R.id.btn_binding_newphone_nextstep)) {
            LogUtils.error("重复点击了");
        } else {
            if(PhoneUtils.isMobileNumber(etInputNewphoneNumber.getText().toString().trim())){
                submitNewPhone();
            }else{
                ToastTextUtils.showShortText("请输入正确的手机号码");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_binding_newphone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.binding_newphone_title),true);
        applyTextColors();

        // The phone keypad does not restrict what can be typed, so the check on tap is still
        // needed.
        etInputNewphoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        // The theme's primary color string is parsed for the button's shadow background.
        slBindingNewphoneNextstep.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onCountdownStart() {
    }

    @Override
    public void onCountdownEnd() {
    }

    /**
     * 提交新手机号码
     */
    private void submitNewPhone() {
        if (presenter == null) {
            presenter = new LoginPresenter(this, this);
            addPresenter(presenter);
        }
        // Type 3 is the same type PhoneNumberActivity uses for the current number; the shared
        // loadingDialog is passed along with the request.
        presenter.sendSmsWithType(etInputNewphoneNumber.getText().toString().trim(),3, loadingDialog);
    }

    /**
     * Looks views up by id rather than through bound fields; a view whose type no longer matches
     * its cast throws ClassCastException.
     */
    private void applyTextColors() {
        ((TextView) findViewById(R.id.tv_title)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ((TextView) findViewById(R.id.tv_info    )).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextTertiary()));
        ((EditText) findViewById(R.id.et_input_newphone_number)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ((EditText) findViewById(R.id.et_input_newphone_number)).setHintTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextDisabled()));
        ((Button  ) findViewById(R.id.btn_binding_newphone_nextstep)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getWhite()));
    }

    @Override
    public void onCodeSendState(boolean isSending) {

    }

    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> data) {
        //接口返回验证码短信
        //跳转到验证码界面
        ARouter.getInstance()
                .build("/user/smsCode")
                .withString("actionType","newPhone")
                .withString("mobNum", etInputNewphoneNumber.getText().toString().trim())
                .withLong("countTime", 60 * 1000L)
                .navigation();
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
}
