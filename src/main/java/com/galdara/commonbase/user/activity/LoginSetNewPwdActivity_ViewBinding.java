/*
 * Connects a LoginSetNewPwdActivity to its layout. The constructor finds the six required views by
 * id, assigns them to the activity's fields, and routes clicks on the confirm button and both eye
 * icons to the activity's onViewClicked through debouncing listeners. The one-argument form
 * searches the window's decor view. unbind reverses this once, clearing the fields, the listeners
 * and then the base binding; a second call throws.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class LoginSetNewPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginSetNewPwdActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View btnTrueView;

  private View showOnePwdView;

  private View showTwoPwdView;

  @UiThread
  public LoginSetNewPwdActivity_ViewBinding(LoginSetNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    LoginSetNewPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPwd = null;
    target.etAffirmNewPwd = null;
    target.btnTrue = null;
    target.ivOnePswShow = null;
    target.ivTowPswShow = null;
    target.tvUsernameHint = null;

    // The listeners capture the constructor's target parameter, so removing them is what stops
    // clicks from reaching the activity after unbind.
    this.btnTrueView.setOnClickListener(null);
    this.btnTrueView = null;
    this.showOnePwdView.setOnClickListener(null);
    this.showOnePwdView = null;
    this.showTwoPwdView.setOnClickListener(null);
    this.showTwoPwdView = null;

    super.unbind();
  }

  @UiThread
  public LoginSetNewPwdActivity_ViewBinding(LoginSetNewPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws and stops the remaining lookups; the string names the field for the
    // error message.
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etAffirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_affirm_new_pwd, "field 'etAffirmNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_true, "field 'btnTrue' and method 'onViewClicked'");
    target.btnTrue = Utils.castView(view, R.id.btn_true, "field 'btnTrue'", Button.class);
    this.btnTrueView = view;
    // Debouncing drops rapid repeat clicks, so one quick double tap on confirm submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one_psw_show, "field 'ivOnePswShow' and method 'onViewClicked'");
    target.ivOnePswShow = Utils.castView(view, R.id.iv_one_psw_show, "field 'ivOnePswShow'", ImageView.class);
    this.showOnePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tow_psw_show, "field 'ivTowPswShow' and method 'onViewClicked'");
    target.ivTowPswShow = Utils.castView(view, R.id.iv_tow_psw_show, "field 'ivTowPswShow'", ImageView.class);
    this.showTwoPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Has no click handler, so it is only looked up and cast.
    target.tvUsernameHint = Utils.findRequiredViewAsType(source, R.id.tv_username_hint, "field 'tvUsernameHint'", TextView.class);
  }
}
