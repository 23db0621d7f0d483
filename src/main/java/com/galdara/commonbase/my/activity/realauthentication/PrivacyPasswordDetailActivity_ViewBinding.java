/*
 * Routes clicks on the change and forget rows of PrivacyPasswordDetailActivity to its onClick
 * method, looking both views up by id under a root view. No view fields are assigned, so unbind
 * only detaches the two listeners and clears the base bindings.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class PrivacyPasswordDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrivacyPasswordDetailActivity target;

  private View changePasswordView;

  private View forgetPasswordView;

  @UiThread
  public PrivacyPasswordDetailActivity_ViewBinding(PrivacyPasswordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    // target acts as the cleared flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    super.unbind();
  }

  @UiThread
  public PrivacyPasswordDetailActivity_ViewBinding(final PrivacyPasswordDetailActivity target, View source) {
    super(target, source);
    this.target = target;
    // Throws if the id is missing from the layout. Both rows share one onClick, which tells them
    // apart by id.
    View view = Utils.findRequiredView(source, R.id.ll_real_change_passw, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_forget_passw, "method 'onClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }
}
