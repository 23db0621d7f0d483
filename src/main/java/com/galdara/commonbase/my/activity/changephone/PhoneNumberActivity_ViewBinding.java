/*
 * Binds PhoneNumberActivity's phone-number text, change-number button and shadow container to
 * views under a source view, and sends debounced button clicks to the activity's no-argument
 * onViewClicked. unbind works only once: it nulls the activity fields, detaches the listener, then
 * runs the base unbind.
 */
package com.galdara.commonbase.my.activity.changephone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class PhoneNumberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneNumberActivity target;

  /**
   * Kept so the listener can be removed in unbind after the activity's button field has been
   * cleared.
   */
  private View changePhoneButtonView;

  @UiThread
  public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    PhoneNumberActivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.btnChangePhoneNumber = null;
    target.slChangePhoneNumber = null;

    changePhoneButtonView.setOnClickListener(null);
    changePhoneButtonView = null;

    super.unbind();
  }

  @UiThread
  public PhoneNumberActivity_ViewBinding(final PhoneNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // Fetched as a plain View so one instance can be cast into the typed field and also carry the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_change_phone_number, "field 'btnChangePhoneNumber' and method 'onViewClicked'");
    target.btnChangePhoneNumber = Utils.castView(view, R.id.btn_change_phone_number, "field 'btnChangePhoneNumber'", Button.class);
    changePhoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slChangePhoneNumber = Utils.findRequiredViewAsType(source, R.id.sl_change_phone_number, "field 'slChangePhoneNumber'", ShadowLayout.class);
  }
}
