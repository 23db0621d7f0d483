/*
 * Connects RegisterActivity's layout to its fields and click handler through Butterknife helpers.
 * The two-argument constructor looks up each required view under the given root and stores it in
 * the activity's fields. It routes every clickable view to the single onViewClicked(View) method,
 * which must branch on the view id. The clickable views are also kept in private fields here so
 * that unbind can detach their listeners. The base binding is built first and cleared last, and
 * unbind may run only once per binding.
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

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RegisterActivity target;

  /**
   * Clickable views are held apart from the activity's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View smsCodeView;

  private View qqLoginView;

  private View wxLoginView;

  private View wbLoginView;

  private View clearPasswordView;

  private View passwordLoginView;

  private View aliLoginView;

  /**
   * Bound only for its click; the activity has no field for this view.
   */
  private View privacyAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to a layout being
    // torn down.
    target.etMobNum = null;
    target.btnSmsCode = null;
    target.tvLoginAgreement = null;
    target.ivQqLogin = null;
    target.ivWxLogin = null;
    target.ivWbLogin = null;
    target.ivClearPassword = null;
    target.tvPasswordLogin = null;
    target.llBottomPart = null;
    target.tvTitle = null;
    target.tvWelcomeLoginHint = null;
    target.rlAliLogin = null;
    target.cbSelect = null;
    target.slSmsCode = null;

    smsCodeView.setOnClickListener(null);
    smsCodeView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    wbLoginView.setOnClickListener(null);
    wbLoginView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    aliLoginView.setOnClickListener(null);
    aliLoginView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;

    // The base binding is released last, the reverse of the constructor, where it is built first.
    super.unbind();
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    // The base class binds its own views first, so they exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the layout or the view is not of the given class.
    target.etMobNum = Utils.findRequiredViewAsType(source, R.id.et_mob_num, "field 'etMobNum'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // in smsCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onViewClicked'");
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", Button.class);
    smsCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'ivQqLogin' and method 'onViewClicked'");
    target.ivQqLogin = Utils.castView(view, R.id.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onViewClicked'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wb_login, "field 'ivWbLogin' and method 'onViewClicked'");
    target.ivWbLogin = Utils.castView(view, R.id.iv_wb_login, "field 'ivWbLogin'", ImageView.class);
    wbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'onViewClicked'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomPart = Utils.findRequiredViewAsType(source, R.id.ll_bottom_part, "field 'llBottomPart'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWelcomeLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_welcome_login_hint, "field 'tvWelcomeLoginHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali_login, "field 'rlAliLogin' and method 'onViewClicked'");
    target.rlAliLogin = Utils.castView(view, R.id.rl_ali_login, "field 'rlAliLogin'", RelativeLayout.class);
    aliLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.slSmsCode = Utils.findRequiredViewAsType(source, R.id.sl_sms_code, "field 'slSmsCode'", ShadowLayout.class);
    // Only the click is bound here, so a missing view fails with a message that names the method
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_login_privacy_agreement, "method 'onViewClicked'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
