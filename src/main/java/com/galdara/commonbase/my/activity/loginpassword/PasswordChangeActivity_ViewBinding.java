/*
 * Connects PasswordChangeActivity's fields to the views in its layout and routes debounced clicks
 * on the submit button and the forgot-password link to the activity's onViewClicked(View). The
 * constructor looks up each required view under the given source view. unbind may run only once:
 * it nulls every activity field, removes both click listeners and then calls the base unbind.
 */
package com.galdara.commonbase.my.activity.loginpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class PasswordChangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordChangeActivity target;

  /**
   * The two clickable views are held here as well as in the activity, so unbind can detach their
   * listeners after the activity fields are cleared.
   */
  private View finishButtonView;

  private View forgetPasswordView;

  @UiThread
  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    PasswordChangeActivity target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPasswordAccountName = null;
    target.etFormerPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordNotarize = null;
    target.btnPasswordChangeFinsh = null;
    target.tvForgetPassword = null;
    target.llPasswordFormer = null;
    target.viewPasswordFormer = null;
    target.slPasswordChangeFinish = null;

    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;

    super.unbind();
  }

  @UiThread
  public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPasswordAccountName = Utils.findRequiredViewAsType(source, R.id.tv_password_account_name, "field 'tvPasswordAccountName'", TextView.class);
    target.etFormerPassword = Utils.findRequiredViewAsType(source, R.id.et_former_password, "field 'etFormerPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordNotarize = Utils.findRequiredViewAsType(source, R.id.et_new_password_notarize, "field 'etNewPasswordNotarize'", EditText.class);
    // Fetched as a plain View so the same instance can be cast into the typed field and kept for
    // the listener. The description names both the field and the click method in any missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.btn_password_change_finsh, "field 'btnPasswordChangeFinsh' and method 'onViewClicked'");
    target.btnPasswordChangeFinsh = Utils.castView(view, R.id.btn_password_change_finsh, "field 'btnPasswordChangeFinsh'", Button.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because both listeners call the same method, which tells
        // them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPasswordFormer = Utils.findRequiredViewAsType(source, R.id.ll_password_former, "field 'llPasswordFormer'", LinearLayout.class);
    // The divider field is declared as View, so it needs no cast.
    target.viewPasswordFormer = Utils.findRequiredView(source, R.id.view_password_former, "field 'viewPasswordFormer'");
    target.slPasswordChangeFinish = Utils.findRequiredViewAsType(source, R.id.sl_password_change_finish, "field 'slPasswordChangeFinish'", ShadowLayout.class);
  }
}
