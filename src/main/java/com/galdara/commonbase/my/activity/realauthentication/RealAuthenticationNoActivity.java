/*
 * Collects a name and an ID number from a user who has not yet passed real-name verification and
 * submits them. A tap on the verify button runs verifyInput, which trims both fields and calls
 * validateAndSubmit. That rejects empty input and IDs failing PhoneUtils.isIdCard, drops fast
 * double clicks, shows the base loadingDialog and hands off to submitAuth. submitAuth lazily
 * creates one RealAuthPresenterImpl and calls verifyIdentity. Success arrives through
 * onPrivacyPwdSet, which moves on to SettingPrivacyPasswordActivity and closes this screen; the
 * other contract callbacks are empty, and allowScreenshot answers false.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.myBean.RealAuthenticationBean;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.ClickUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.ColorUtils;

import com.galdara.commonbase.R;
import e.j.a.m.contract.PrivacyPwdContract;
import app.account.presenter.RealAuthPresenterImpl;
import app.config.ThemeColors;

/**
 * @Description : 没有实名认证认证
 */
@Route(path = "/real/authentication")
public class RealAuthenticationNoActivity extends BaseActivity implements PrivacyPwdContract.View2 {

    @BindView(R.id.et_real_authentication_name)
    EditText etRealAuthenticationName;
    @BindView(R.id.iv_real_name_clear)
    ImageView ivRealNameClear;
    @BindView(R.id.et_real_authentication_id)
    EditText etRealAuthenticationId;
    @BindView(R.id.iv_real_id_clear)
    ImageView ivRealIdClear;
    @BindView(R.id.bt_real_start_verify)
    Button btRealStartVerify;
    @BindView(R.id.nsv_real)
    NestedScrollView nsvReal;
    @BindView(R.id.ll_real)
    LinearLayout llReal;
    @BindView(R.id.sl_real_start_verify)
    ShadowLayout slRealStartVerify;
    private RealAuthPresenterImpl presenter;

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_real_authentication_no;
    }

    @Override
    protected boolean allowScreenshot() {
        return false;
    }

    @Override
    public void onPrivacyPwdSet() {
        // Toasts that identity verification succeeded, then opens the privacy password setup;
        // finish removes this form so Back does not return to it.
        ToastTextUtils.showShortText("身份认证成功");
        startActivity(new Intent(this, SettingPrivacyPasswordActivity.class));
        finish();
    }

    @Override
    public void setAuthStatus(boolean isAuth) {

    }

    @Override
    public void onAuthResult(boolean success, int certifyCode, String info) {
    }

    @Override
    public void onAuthSubmitted(boolean success, int errCode, String msg) {

    }

    @Override
    public void showAuth(RealAuthenticationBean authResult) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.no_real_authentication_title), true);
        slRealStartVerify.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getPrimary()));
    }

    @OnClick({R.id.iv_real_name_clear, R.id.iv_real_id_clear, R.id.bt_real_start_verify})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The clear icons only empty their own field, and the verify button starts validation; all
        // three share this handler and are told apart by view id.
        if (viewId == R.id.iv_real_name_clear) {
            etRealAuthenticationName.setText("");
        } else if (viewId == R.id.iv_real_id_clear) {
            etRealAuthenticationId.setText("");
        } else if (viewId == R.id.bt_real_start_verify) {
            // 再次验证
            verifyInput();
        }
    }

    private void submitAuth(String name, String id) {
        if (presenter == null) {
            presenter = new RealAuthPresenterImpl(this, this);
            addPresenter(presenter);
        }
        // verifyIdentity takes the ID first and the name second, the reverse of this method's
        // parameters; loadingDialog was already shown by validateAndSubmit.
        presenter.verifyIdentity(id, name,loadingDialog);
    }

    /**
     * 验证身份信息并提交认证
     *
     * @param userName UserName
     * @param idNumber idNumber
     */
    private void validateAndSubmit(String userName, String idNumber) {
        // Both values arrive trimmed from verifyInput, so input made only of spaces counts as
        // empty.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idNumber)) {
            ToastTextUtils.showShortText("姓名或身份证号不能为空");
            return;
        }
        // Only the check sees the lowercased ID; the submitted ID keeps the case the user typed,
        // so a trailing "X" stays uppercase.
        if (!PhoneUtils.isIdCard(idNumber.toLowerCase())) {
            ToastTextUtils.showShortText("请输入有效身份证号");
            return;
        }

        // The double-click guard is keyed on the button id; a repeat inside its window is only
        // logged, so no second dialog or request starts.
        if (!ClickUtils.isFastDoubleClick(R.id.bt_real_start_verify)) {
            loadingDialog.show();
            submitAuth(userName, idNumber);
        } else {
            LogUtils.error("重复点击了");
        }
    }
    /**
     * 验证输入参数
     */

    private void verifyInput() {
        String userName = etRealAuthenticationName.getText().toString().trim();
        String idNumber = etRealAuthenticationId.getText().toString().trim();
        validateAndSubmit(userName, idNumber);
    }
}
