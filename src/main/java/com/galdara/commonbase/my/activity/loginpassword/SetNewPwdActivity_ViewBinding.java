/*
 * Binds SetNewPwdActivity's account label, two password fields, confirm button and its shadow
 * wrapper, and sends debounced button clicks to the no-argument onViewClicked. unbind may run only
 * once; it clears the fields and the button listener before the base unbind.
 */
package com.galdara.commonbase.my.activity.loginpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class SetNewPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetNewPwdActivity target;

  /**
   * Kept so unbind can remove the listener once the activity's button field is nulled.
   */
  private View trueButtonView;

  @UiThread
  public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SetNewPwdActivity target = this.target;
    // Fails on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.etNewPwd = null;
    target.etAffirmNewPwd = null;
    target.btnTrue = null;
    target.slTrue = null;

    trueButtonView.setOnClickListener(null);
    trueButtonView = null;

    super.unbind();
  }

  @UiThread
  public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etAffirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_affirm_new_pwd, "field 'etAffirmNewPwd'", EditText.class);
    // Looked up once as a View, then cast into btnTrue and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_true, "field 'btnTrue' and method 'onViewClicked'");
    target.btnTrue = Utils.castView(view, R.id.btn_true, "field 'btnTrue'", Button.class);
    trueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.slTrue = Utils.findRequiredViewAsType(source, R.id.sl_true, "field 'slTrue'", ShadowLayout.class);
  }
}
