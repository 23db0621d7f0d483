/*
 * First step of setting a privacy password. A PrivacyCodeView collects the code, with the keyboard
 * opened as the screen starts. When the input completes, onComplete passes the code to
 * SettingPrivacyPasswordAgainActivity together with the "type" and "old_privacy_password" extras,
 * forwarded unchanged. The activity pushes itself onto ActivityStackManager in initLocation and
 * answers false to the base class's screenshot hook.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.view.PrivacyCodeView;

import com.galdara.commonbase.R;
import app.config.ThemeColors;

@Route(path = "/privacy/privacyPassword")
public class SettingPrivacyPasswordActivity extends BaseActivity implements PrivacyCodeView.InputCompleteListener {

    @BindView(8513)
    PrivacyCodeView verifyCodeView;

    private String type;
    private String oldPrivacyPassword;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_setting_privacy_password;
    }

    @Override
    protected void initData() {
        // Registers this activity as the listener, so finished input arrives in onComplete.
        verifyCodeView.setInputCompleteListener(this);
    }

    @Override
    protected void initLocation() {

        type = getIntent().getStringExtra("type");
        oldPrivacyPassword = getIntent().getStringExtra("old_privacy_password");

        // Registers this screen with ActivityStackManager.
        ActivityStackManager.getInstance().pushActivity(this);
        titleView.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getTextPrimary()));
        TextView setPasswordTitle = findViewById(R.id.tv_set_password);
        setPasswordTitle.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getTextPrimary()));
        TextView passwordInfo = findViewById(R.id.tv_password_info);
        passwordInfo.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getTextTertiary()));
        setTitleBar(ResourceUtils.getString(R.string.set_privacy_passw), true);
        /** 默认直接弹出键盘，不用用户手动点击 */
        verifyCodeView.showKeyboard(this, true);
    }

    @Override
    protected void loadData() {

    }

    /**
     * While the keyboard is shown, a back press only hides it. super.onKeyDown is not called for
     * that press, so the activity stays open; the next press, with the keyboard hidden, goes to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && verifyCodeView.isKeyboardShown()) {
            verifyCodeView.hideKeyboard();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * This screen stays on the stack, so going back from the confirmation step returns here.
     */
    @Override
    public void onComplete(String privacyPassword) {
        Intent intent = new Intent(this, SettingPrivacyPasswordAgainActivity.class);
        intent.putExtra("privacy_password", privacyPassword);
        intent.putExtra("type", type);
        intent.putExtra("old_privacy_password", oldPrivacyPassword);
        startActivity(intent);
    }

    /**
     * Partial input needs no handling here.
     */
    @Override
    public void onIncomplete() {
    }

    /**
     * Returns false for this screen, which holds a password being entered.
     */
    @Override
    protected boolean allowScreenshot() {
        return false;
    }
}
