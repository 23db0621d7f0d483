/*
 * Connects a LoginActivity to its inflated layout. The two-argument constructor looks up each
 * required view by id, stores it in the activity's fields, and wires ten clickable views to the
 * activity's single onViewClicked handler through debouncing listeners. The one-argument
 * constructor passes the window's decor view into that path. References to every clickable view
 * are kept here so that unbind can detach their listeners, then clear the activity fields and hand
 * off to the base binding. Binding happens in the constructor, and unbind may run only once after
 * it.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, which treats null as its
   * already-unbound marker.
   */
  private LoginActivity target;

  /**
   * Clickable views are held apart from the activity's fields so unbind can still remove their
   * listeners after those fields are cleared.
   */
  private View showPwdView;

  private View registView;

  private View forgetPasswordView;

  private View loginButtonView;

  private View qqLoginView;

  private View wxLoginView;

  private View wbLoginView;

  private View clearPhoneView;

  private View aliLoginView;

  /**
   * The only clickable view with no matching activity field, so this reference is the sole handle
   * for clearing its listener.
   */
  private View privacyAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id below is resolved across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be released while the activity object
    // itself lives on.
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mIvShowPwd = null;
    target.regist = null;
    target.forgetPassword = null;
    target.btnLogin = null;
    target.mContent = null;
    target.ivQqLogin = null;
    target.ivWxLogin = null;
    target.ivWbLogin = null;
    target.tvLoginAgreement = null;
    target.ivClearPhone = null;
    target.rlAliLogin = null;
    target.cbSelect = null;
    target.slLogin = null;
    target.tvTitle = null;

    // Each listener captures the constructor's target parameter, not this.target, so removing the
    // listener here is what stops clicks from reaching the activity after unbind.
    this.showPwdView.setOnClickListener(null);
    this.showPwdView = null;
    this.registView.setOnClickListener(null);
    this.registView = null;
    this.forgetPasswordView.setOnClickListener(null);
    this.forgetPasswordView = null;
    this.loginButtonView.setOnClickListener(null);
    this.loginButtonView = null;
    this.qqLoginView.setOnClickListener(null);
    this.qqLoginView = null;
    this.wxLoginView.setOnClickListener(null);
    this.wxLoginView = null;
    this.wbLoginView.setOnClickListener(null);
    this.wbLoginView = null;
    this.clearPhoneView.setOnClickListener(null);
    this.clearPhoneView = null;
    this.aliLoginView.setOnClickListener(null);
    this.aliLoginView = null;
    this.privacyAgreementView.setOnClickListener(null);
    this.privacyAgreementView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The base binding runs first and binds the views it owns before the login-specific lookups.
    super(target, source);

    this.target = target;

    View view;
    // A required id missing from source makes the lookup throw, and no lookup after it in this
    // constructor runs; the string names the field for the error message.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // For clickable views the plain view is fetched first and then cast for the field, so the same
    // object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'mIvShowPwd' and method 'onViewClicked'");
    target.mIvShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'mIvShowPwd'", ImageView.class);
    this.showPwdView = view;
    // The debouncing listener drops clicks that arrive in quick succession after one is accepted,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views route to this same handler, so onViewClicked must tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onViewClicked'");
    target.regist = Utils.castView(view, R.id.regist, "field 'regist'", TextView.class);
    this.registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    this.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    this.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'ivQqLogin' and method 'onViewClicked'");
    target.ivQqLogin = Utils.castView(view, R.id.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
    this.qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onViewClicked'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    this.wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wb_login, "field 'ivWbLogin' and method 'onViewClicked'");
    target.ivWbLogin = Utils.castView(view, R.id.iv_wb_login, "field 'ivWbLogin'", ImageView.class);
    this.wbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onViewClicked'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    this.clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_login, "field 'rlAliLogin' and method 'onViewClicked'");
    target.rlAliLogin = Utils.castView(view, R.id.rl_ali_login, "field 'rlAliLogin'", RelativeLayout.class);
    this.aliLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.slLogin = Utils.findRequiredViewAsType(source, R.id.sl_login, "field 'slLogin'", ShadowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_login_privacy_agreement, "method 'onViewClicked'");
    this.privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
