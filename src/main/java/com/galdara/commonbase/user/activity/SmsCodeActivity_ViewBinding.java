/*
 * Connects SmsCodeActivity's annotated fields to their views, and its resend button to
 * onViewClicked through a debouncing click listener. unbind clears these references and the
 * listener, so the activity can be unbound once.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;
import com.galdara.commonbase.baselib.view.VerifyCodeView;

import com.galdara.commonbase.R;

public class SmsCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmsCodeActivity target;

  private View viewSendCode;

  @UiThread
  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    // Without an explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsCodeActivity_ViewBinding(final SmsCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCodeView'", VerifyCodeView.class);
    target.tvNewSendTime = Utils.findRequiredViewAsType(source, R.id.tv_new_send_time, "field 'tvNewSendTime'", TextView.class);
    View view;
    // A required lookup, so a layout without this id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    viewSendCode = view;
    // Debounced clicks keep rapid taps from requesting several codes in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSendMillis = Utils.findRequiredViewAsType(source, R.id.tv_send_millis, "field 'tvSendMillis'", TextView.class);
    target.llCountNum = Utils.findRequiredViewAsType(source, R.id.ll_count_num, "field 'llCountNum'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsCodeActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.verifyCodeView = null;
    target.tvNewSendTime = null;
    target.btnSendCode = null;
    target.tvSendMillis = null;
    target.llCountNum = null;
    target.tvTitle = null;

    // Removing the listener drops the view's reference to the activity through the click callback.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;

    super.unbind();
  }
}
