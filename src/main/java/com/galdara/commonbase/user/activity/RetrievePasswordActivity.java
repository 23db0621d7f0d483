/*
 * Asks for a mobile number to recover a password, then hands off to SmsCodeActivity with a
 * countdown. The confirm button is enabled only while the input is non-empty. A click validates
 * the trimmed number, then either reopens the code page with the time left from an earlier send to
 * the same number, or asks LoginPresenter to send a code. When the send result arrives, the send
 * time is stored per number in TimestampStore and the code page opens with a full 60 s. userId and
 * nickName are forwarded as extras but are set only by onPasswordRetrieved.
 */
package com.galdara.commonbase.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.RetrievePasswordBean;
import com.galdara.commonbase.baselib.bean.userBean.SmsCodeBean;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.TextWatcherUtils;
import com.galdara.commonbase.baselib.utils.TimestampStore;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import com.galdara.commonbase.R;

import app.config.ThemeColors;
import app.contract.SmsContract;
import app.contract2.PasswordContract;
import app.home.LoginPresenter;
import app.identity.presenter.PasswordRetrievePresenter;
import app.ui.listener.TextListener;

/**
 * 找回密码页面
 * 根据手机号是否填写，enable确认按钮
 */
public class RetrievePasswordActivity extends BaseActivity implements PasswordContract.PasswordView,SmsContract.SmsView{

    /**
     * ui
     */
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_username)
    EditText etUsername;

    /**
     * 数据
     */
    private PasswordRetrievePresenter passwordPresenter;
    /**
     * userId and nickName stay null until onPasswordRetrieved runs; mobNum is set only after a
     * number passes validation and is the key for stored send times.
     */
    private String nickName,userId,mobNum;
    /**
     * Created on the first send, so the screen builds no presenter unless a code is actually
     * requested.
     */
    private LoginPresenter smsPresenter;
    /**
     * Nothing in this class changes it, so the code page always receives 0 as isLogin from here.
     */
    private int loginMode = 0;

    /**
     * listener
     */
    private TextWatcher textWatcher,wordListener;//销毁时移除监听 便于释放内存

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_retrieve_pwd;
    }

    @Override
    protected void initData() {

    }
    private String retrievePasswordExtra;//找回密码
    @Override
    protected void initLocation() {
        ActivityStackManager.getInstance().pushActivity(this);
        //初始化标题
        setTitleBar("", true);

        retrievePasswordExtra = getIntent().getStringExtra("RETRIEVE_PASSWORD");

        //输入框监听
        textWatcher = TextWatcherUtils.addTextWatcher(etUsername,null,new TextListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                // Tests the raw text, so input of only spaces still enables the button; the click
                // handler trims and rejects that case.
                if(s.length() > 0){
                    btnLogin.setBackgroundResource(R.drawable.user_shape_login_btn_bg);
                    btnLogin.setEnabled(true);
                }else{
                    btnLogin.setBackgroundResource(R.drawable.user_shape_login_btn_unclick_bg);
                    btnLogin.setEnabled(false);
                }
            }
        });
        initTextColors();
    }

    /**
     * 初始化文字颜色
     */
    private void initTextColors() {
        //标题
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));

        //提示语句
        TextView tvInfoTitle = findViewById(R.id.tv_info);
        tvInfoTitle.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextTertiary()));

        //手机号输入框
        EditText etTitle = findViewById(R.id.et_username);
        etTitle.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        etTitle.setHintTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextDisabled()));

        //确认按钮
        Button btnLogin = findViewById(R.id.btn_login);
        btnLogin.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getWhite()));
    }

    /**
     * 监听获取验证码之后的逻辑
     */
    @Override
    public void onSmsCodeResult(ResponseBean<SmsCodeBean> bean) {
        //记录发送时间
        TimestampStore.putTimestamp(mobNum,SystemUtils.getCurrentTimeMillis());
        // A fresh send always starts the full 60 000 ms countdown, and the timestamp stored just
        // before lets checkAndSend resume it on a later tap; the result bean itself is not
        // examined.
        goToSmsCode(60000);
    }

    /**
     * 跳转到短信验证码页面
     * @param time 倒计时剩余时间
     */
    private void goToSmsCode(long time){
        Intent intent = new Intent(this, SmsCodeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("mobNum", mobNum);
        intent.putExtra("nickName", nickName);
        intent.putExtra("isLogin", loginMode);
        intent.putExtra("countTime",time);
        // Extras carry the number, user details and remaining milliseconds, and actionType marks
        // this flow as retrieve_password_verify.
        intent.putExtra("actionType", "retrieve_password_verify");//找回密码
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放内存
        if (textWatcher != null) {
            // Removing the watcher stops the EditText from holding the anonymous listener, which
            // references this activity.
            etUsername.removeTextChangedListener(textWatcher);
        }
    }

    @OnClick({R.id.btn_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_login) {
            String username = etUsername.getText().toString().trim();

            // Text that is empty after trimming, for example three spaces, shows a toast and
            // stops.
            if (TextUtils.isEmpty(username)) {
                ToastTextUtils.showShortText("手机号为空");
                return;
            }
            // PhoneUtils decides what counts as a mobile number; only a number that passes is
            // stored in mobNum.
            if (PhoneUtils.isMobileNumber(username)) {
                //设置手机号
                this.mobNum = username;
                checkAndSend();
            } else {
                ToastTextUtils.showShortText("请输入正确手机号");
                return;
            }
        }
    }

    private void checkAndSend() {
        // Example: stored send at 100 000 ms and now 130 000 ms gives 130 000 < 160 000, so the
        // code page opens with 60 000 − 30 000 = 30 000 ms left and no new code is sent.
        long startTime = TimestampStore.getTimestamp(mobNum);
        long currentTime = SystemUtils.getCurrentTimeMillis();
        // At exactly 60 000 ms after the stored send time this test fails and a new code is sent.
        if(currentTime < startTime + 60000){
            //剩余时间
            goToSmsCode(60000 - (currentTime - startTime));
        }else{
            sendSmsCode();
        }
    }

    @Override
    protected boolean allowScreenshot() {
        return false;
    }
    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Created once and registered through addPresenter, then reused for every later send from
        // this screen.
        if(null == smsPresenter){
            smsPresenter = new LoginPresenter(this,this);
            addPresenter(smsPresenter);
        }
        smsPresenter.sendSmsWithType(mobNum, 1, null);
    }

    /**
     * 保存找回密码返回的用户信息
     * @param bean
     */
    @Override
    public void onPasswordRetrieved(RetrievePasswordBean.DataBean bean) {
        // These values are forwarded on the next goToSmsCode call.
        nickName = bean.getUsername();
        userId = bean.getUserId();
    }

    /**
     * The remaining SmsView and PasswordView callbacks are left empty; only onSmsCodeResult and
     * onPasswordRetrieved act.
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
