/*
 * Binds BindingNewPhoneActivity's EditText, Button and ShadowLayout into its fields and routes
 * Next taps to the no-argument onViewClicked. The tap listener is a DebouncingOnClickListener,
 * which suppresses rapid repeats before the activity's own check runs. The button is kept so
 * unbind can remove its listener. unbind then clears the fields and releases the base binding. A
 * second unbind throws IllegalStateException.
 */
package com.galdara.commonbase.my.activity.changephone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class BindingNewPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindingNewPhoneActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity holds the same view as
   * btnBindingNewphoneNextstep.
   */
  private View btnNextStepView;

  @UiThread
  public BindingNewPhoneActivity_ViewBinding(BindingNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingNewPhoneActivity_ViewBinding(final BindingNewPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etInputNewphoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_newphone_number, "field 'etInputNewphoneNumber'", EditText.class);
    View view;
    // Both the Button field and the click binding come from one lookup, and castView throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_binding_newphone_nextstep, "field 'btnBindingNewphoneNextstep' and method 'onViewClicked'");
    target.btnBindingNewphoneNextstep = Utils.castView(view, R.id.btn_binding_newphone_nextstep, "field 'btnBindingNewphoneNextstep'", Button.class);
    this.btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
    target.slBindingNewphoneNextstep = Utils.findRequiredViewAsType(source, R.id.sl_binding_newphone_nextstep, "field 'slBindingNewphoneNextstep'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    BindingNewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputNewphoneNumber = null;
    target.btnBindingNewphoneNextstep = null;
    target.slBindingNewphoneNextstep = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    this.btnNextStepView.setOnClickListener(null);
    this.btnNextStepView = null;

    super.unbind();
  }
}
