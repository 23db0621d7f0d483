/*
 * Binds the privacy_code view to SettingPrivacyPasswordActivity's verifyCodeView field. unbind
 * clears the field and the target, then calls the superclass; a repeated unbind throws
 * IllegalStateException.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;
import com.galdara.commonbase.baselib.view.PrivacyCodeView;

import com.galdara.commonbase.R;

public class SettingPrivacyPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingPrivacyPasswordActivity target;

    @UiThread
    public SettingPrivacyPasswordActivity_ViewBinding(SettingPrivacyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPrivacyPasswordActivity_ViewBinding(SettingPrivacyPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws if privacy_code is missing or is not a PrivacyCodeView, so initData
        // can rely on verifyCodeView being set.
        target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.privacy_code, "field 'verifyCodeView'", PrivacyCodeView.class);
    }

    @Override
    public void unbind() {
        SettingPrivacyPasswordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifyCodeView = null;

        super.unbind();
    }
}
