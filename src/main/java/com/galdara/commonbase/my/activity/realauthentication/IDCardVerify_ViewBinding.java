/*
 * Puts the ID field, the logout button and the message view into IDCardVerify's fields, and sends
 * taps on the button through a debouncing listener to onViewClicked. unbind clears the fields and
 * detaches that listener; a second unbind throws.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class IDCardVerify_ViewBinding extends BaseActivity_ViewBinding {
  private IDCardVerify target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View logoutButtonView;

  @UiThread
  public IDCardVerify_ViewBinding(IDCardVerify target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    IDCardVerify target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.etIdCard = null;
      target.btnLogout = null;
      target.tvMsg = null;

      // Detaching the listener stops the view from keeping a reference to the unbound activity.
      logoutButtonView.setOnClickListener(null);
      logoutButtonView = null;
      super.unbind();
    }
  }

  @UiThread
  public IDCardVerify_ViewBinding(IDCardVerify target, View view) {
    super(target, view);
    this.target = target;

    target.etIdCard = Utils.findRequiredViewAsType(view, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // Found once as a plain View so the same view can fill the field and receive the click
    // listener.
    View btnlogout = Utils.findRequiredView(view, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(btnlogout, R.id.btn_logout, "field 'btnLogout'", Button.class);
    logoutButtonView = btnlogout;
    // DebouncingOnClickListener filters rapid repeat taps before onViewClicked runs, which limits
    // duplicate submissions.
    btnlogout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }
}
