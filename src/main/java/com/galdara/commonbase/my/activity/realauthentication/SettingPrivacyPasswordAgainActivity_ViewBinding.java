/*
 * Binds the privacy-code view for SettingPrivacyPasswordAgainActivity. The constructor finds the
 * required PrivacyCodeView under R.id.privacy_code, in the given root or the activity's decor
 * view, and stores it on the activity. unbind clears that field and throws if it is called a
 * second time.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;
import com.galdara.commonbase.baselib.view.PrivacyCodeView;

import com.galdara.commonbase.R;

/**
 * 确认隐私密码
 */
public class SettingPrivacyPasswordAgainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingPrivacyPasswordAgainActivity target;

  @UiThread
  public SettingPrivacyPasswordAgainActivity_ViewBinding(
      SettingPrivacyPasswordAgainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrivacyPasswordAgainActivity_ViewBinding(SettingPrivacyPasswordAgainActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.privacy_code, "field 'verifyCodeView'", PrivacyCodeView.class);
  }

  @Override
  public void unbind() {
    SettingPrivacyPasswordAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;

    super.unbind();
  }
}
