/*
 * Lets the user set a new password for the phone number passed in the starting intent's mobNum
 * extra. Two text watchers keep the confirm button enabled only while both password fields have
 * content, and one custom keyboard helper is attached to both fields on touch. Clicking confirm
 * checks emptiness, password rules and equality in that order before handing the password and
 * phone to AccountPasswordPresenter. Its callback onUploadStart closes the registered activities
 * and falls back to the default login when no user info is stored. The eye icons toggle each field
 * between masked and plain text.
 */
package com.galdara.commonbase.user.activity;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.ChangeUserInfoBean;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.KeyboardUtils;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.TextWatcherUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.keyboard.KeyboardHelper;
import com.galdara.commonbase.keyboard.KeyboardTouchListener;

import com.galdara.commonbase.R;
import app.contract.ChangeUserInfoContract;
import app.ui.listener.TextListener;
import app.user.presenter.AccountPasswordPresenter;

public class LoginSetNewPwdActivity extends BaseActivity implements ChangeUserInfoContract.ChangeUserInfoView {


    @BindView(7965)
    EditText etNewPwd;
    @BindView(7953)
    EditText etAffirmNewPwd;
    @BindView(7823)
    Button btnTrue;
    @BindView(8189)
    ImageView ivOnePswShow;
    @BindView(8217)
    ImageView ivTowPswShow;
    @BindView(9113)
    TextView tvUsernameHint;
    /**
     * Shared by both password fields; onKeyDown reads its isShowing flag to decide whether back
     * should only hide it.
     */
    private KeyboardHelper keyboardHelper;

    //密码显示状态
    private boolean mIsHideOnePassword = false;
    /**
     * Watchers returned by TextWatcherUtils are kept so onDestroy can detach them from their
     * fields.
     */
    private TextWatcher bitmaps;
    private TextWatcher bitmaps1;
    /**
     * Phone number read from the intent; null when the extra is absent, and it is sent as-is with
     * the new password.
     */
    private String mobNum;
    private AccountPasswordPresenter accountPasswordPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_set_new_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean allowScreenshot() {
        // Answers false to the base class's screenshot setting for this screen.
        return false;
    }

    @Override
    protected void initLocation() {
        // Registering here puts this screen in the same manager that onUploadStart calls finishAll
        // on.
        ActivityStackManager.getInstance().pushActivity(this);
        //设置标题
        setTitleBar("", true);
        mobNum = getIntent().getStringExtra("mobNum");
        initTextWatcher();
    }

    /**
     * 初始化EditText内容监听器
     */
    private void initTextWatcher() {
        //判断密码输入框和确认密码输入框能否为空
        bitmaps = TextWatcherUtils.addTextWatcher(etNewPwd, ivOnePswShow, new TextListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                // Checks the typed field untrimmed but the other field trimmed; for example three
                // spaces here plus abc in the confirm field enables the button, and the click
                // handler then trims the spaces away and reports an empty password.
                if (s.length() > 0 && etAffirmNewPwd.getText().toString().trim().length() > 0) {
                    btnTrue.setBackgroundResource(R.drawable.user_shape_login_btn_bg);
                    btnTrue.setEnabled(true);
                } else {
                    // Either field empty switches to the disabled background and blocks clicks on
                    // confirm.
                    btnTrue.setBackgroundResource(R.drawable.user_shape_login_btn_unclick_bg);
                    btnTrue.setEnabled(false);
                }
            }
        });
        //判断密码输入框和确认密码输入框能否为空
        bitmaps1 = TextWatcherUtils.addTextWatcher(etAffirmNewPwd, ivTowPswShow, new TextListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                if (s.length() > 0 && etNewPwd.getText().toString().trim().length() > 0) {
                    btnTrue.setBackgroundResource(R.drawable.user_shape_login_btn_bg);
                    btnTrue.setEnabled(true);
                } else {
                    btnTrue.setBackgroundResource(R.drawable.user_shape_login_btn_unclick_bg);
                    btnTrue.setEnabled(false);
                }
            }
        });

        keyboardHelper = new KeyboardHelper(this);
        etNewPwd.setOnTouchListener(new KeyboardTouchListener(keyboardHelper, 6));
        etAffirmNewPwd.setOnTouchListener(new KeyboardTouchListener(keyboardHelper, 6));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onUploadStart() {
        // Finishes the activities registered in ActivityStackManager before showing the success
        // toast.
        ActivityStackManager.getInstance().finishAll();
        ToastTextUtils.showShortText("\u5bc6\u7801\u8bbe\u7f6e\u6210\u529f");
        // With no stored user info the user is sent through the default login flow.
        if (UserInfoDaoHelper.queryUserInfo() == null) {
            LoginHelper.loginDefault(this);
        }
    }


    @Override
    public void onChangeUserInfoSuccess(ChangeUserInfoBean changeUserInfoBean, int tag, String msg) {

    }

    @Override
    public void onUploadFinish() {

    }

    /**
     * 提交修改密码
     */
    private void submitNewPassword() {
        if (accountPasswordPresenter == null)
            accountPasswordPresenter = new AccountPasswordPresenter(this, this);
        String phone = mobNum;
        // Trimmed the same way as in the click checks, so the value sent is the one that passed
        // validation.
        String pwd = etNewPwd.getText().toString().trim();
        accountPasswordPresenter.changePhone(pwd, phone, loadingDialog);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that happens before initLocation has installed the watchers.
        if (bitmaps != null) {
            etNewPwd.removeTextChangedListener(bitmaps);
        }
        if (bitmaps1 != null) {
            etAffirmNewPwd.removeTextChangedListener(bitmaps1);
        }
    }

    /**
     * When the custom keyboard is showing, back only hides it and returns false without calling
     * super, so the activity stays open; otherwise the default back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当按下返回键时，钩子进来自己的键盘相关操作
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && keyboardHelper != null && keyboardHelper.isShowing) {
            keyboardHelper.hide();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @OnClick({7823, 8189, 8217})
    public void onViewClicked(View view) {
        // Confirm runs its checks in order: both fields non-empty, both pass
        // PhoneUtils.isValidPassword, then equal; the request is submitted only when all pass, and
        // each failing step shows its own toast.
        if (view.getId() == R.id.btn_true) {
            String pwd = etNewPwd.getText().toString().trim();
            String aff = etAffirmNewPwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(aff)) {
                ToastTextUtils.showShortText(getString(R.string.login_pwd_null));
            } else {
                if (PhoneUtils.isValidPassword(pwd) && PhoneUtils.isValidPassword(aff)) {
                    if (pwd.equals(aff)) {
                        submitNewPassword();
                    } else {
                        ToastTextUtils.showShortText(getString(R.string.two_different_passwords));
                    }
                } else {
                    ToastTextUtils.showShortText(getString(R.string.password_change_input_reminder));
                }
            }
            // Reached on every confirm path, including failed checks, so the system keyboard is
            // hidden whatever the outcome.
            KeyboardUtils.hideKeyboardForActivity(this);
        } else if (view.getId() == R.id.iv_one_psw_show) {
            //显示第一次输入的密码
            setCiphertext(etNewPwd, ivOnePswShow);
        } else if (view.getId() == R.id.iv_tow_psw_show) {
            //显示第二次输入的密码
            setCiphertext(etAffirmNewPwd, ivTowPswShow);
        }
    }

    /**
     * 设置输入密码的密文显示/隐藏状态
     * @param etNewPwd      输入密码控件
     * @param ivOnePswShow  密码可视点击图标控件
     */
    private void setCiphertext(EditText etNewPwd, ImageView ivOnePswShow) {
        // The next state comes from the field's current transformation: a field showing plain text
        // is masked again, and any other state, including the initial masked one, becomes plain;
        // the flag is shared by both fields and reflects only the last toggle.
        mIsHideOnePassword = !(etNewPwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        if (mIsHideOnePassword) {
            etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivOnePswShow.setImageResource(R.drawable.ic_show_pwd);
        } else {
            etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivOnePswShow.setImageResource(R.drawable.ic_login_hind_pwd);
        }
        //输入框焦点处理
        String pwd = etNewPwd.getText().toString();
        // Puts the cursor after the last character so further typing appends; skipped when the
        // field is empty.
        if (!TextUtils.isEmpty(pwd))
            etNewPwd.setSelection(pwd.length());
    }

}
