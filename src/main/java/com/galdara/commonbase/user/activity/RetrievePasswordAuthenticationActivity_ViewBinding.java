/*
 * Binds the four views of RetrievePasswordAuthenticationActivity and routes taps on the
 * authentication-code row to its no-argument onViewClicked(). Only that row gets a listener; the
 * agreement text handles its own taps through a span the activity sets up. unbind nulls the
 * fields, detaches the row listener and then releases the base binding, throwing if called a
 * second time.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class RetrievePasswordAuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RetrievePasswordAuthenticationActivity target;

  /**
   * Held so unbind can detach the row's listener after the activity field is nulled.
   */
  private View authCodeView;

  @UiThread
  public RetrievePasswordAuthenticationActivity_ViewBinding(RetrievePasswordAuthenticationActivity target) {
    // Looks views up from the decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    RetrievePasswordAuthenticationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvFindPwd = null;
    target.tvPhoneNum = null;
    target.llAuthenticationCode = null;
    target.tvLoginAgreement = null;

    authCodeView.setOnClickListener(null);
    authCodeView = null;

    super.unbind();
  }

  @UiThread
  public RetrievePasswordAuthenticationActivity_ViewBinding(RetrievePasswordAuthenticationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvFindPwd = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd, "field 'tvFindPwd'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // A missing id, or a view that is not a LinearLayout, throws with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.ll_authentication_code, "field 'llAuthenticationCode' and method 'onViewClicked'");
    target.llAuthenticationCode = Utils.castView(view, R.id.ll_authentication_code, "field 'llAuthenticationCode'", LinearLayout.class);
    authCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Bound as a field only; taps on its span are handled by the activity's own listener.
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
  }
}
