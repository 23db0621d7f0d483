/*
 * Binds the username input and the confirm button of RetrievePasswordActivity, and sends button
 * clicks to onViewClicked(View) through a debouncing listener. unbind clears both activity fields,
 * detaches the listener and then releases the base binding; calling it a second time throws.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class RetrievePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RetrievePasswordActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's btnLogin field is nulled.
   */
  private View loginButtonView;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Looks views up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etUsername = null;
    target.btnLogin = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    super.unbind();
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    // One lookup serves both the btnLogin field and the click handler; a missing view or one that
    // is not a Button throws, naming both.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
