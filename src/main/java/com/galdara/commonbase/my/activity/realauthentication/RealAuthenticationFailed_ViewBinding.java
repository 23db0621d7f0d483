/*
 * Binds the retry button, the error text and the shadow layout of RealAuthenticationFailed, and
 * routes retry-button clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor searches from the activity's decor view. unbind clears those fields and the listener
 * and can run only once; a second call throws IllegalStateException.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class RealAuthenticationFailed_ViewBinding extends BaseActivity_ViewBinding {
  private RealAuthenticationFailed target;

  /**
   * Kept only so unbind can detach the listener it was given.
   */
  private View startVerifyView;

  @UiThread
  public RealAuthenticationFailed_ViewBinding(RealAuthenticationFailed target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthenticationFailed_ViewBinding(final RealAuthenticationFailed target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The button is looked up once and then used both as the field and as the click source, which
    // is why the lookup message names both uses.
    view = Utils.findRequiredView(source, R.id.bt_real_start_verify, "field 'btRealStartVerify' and method 'onViewClicked'");
    target.btRealStartVerify = Utils.castView(view, R.id.bt_real_start_verify, "field 'btRealStartVerify'", Button.class);
    startVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.slRealStartVerify = Utils.findRequiredViewAsType(source, R.id.sl_real_start_verify, "field 'slRealStartVerify'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    RealAuthenticationFailed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btRealStartVerify = null;
    target.tvErrorMsg = null;
    target.slRealStartVerify = null;

    // Detaching the listener first stops the button from calling into the released activity.
    startVerifyView.setOnClickListener(null);
    startVerifyView = null;

    super.unbind();
  }
}
