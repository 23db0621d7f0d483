/*
 * Puts the layout's disable button into FingerprintIdentityDetailsActivity.btnDisable and clears
 * it on unbind; a second unbind throws.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public final class FingerprintIdentityDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FingerprintIdentityDetailsActivity target;

  @UiThread
  public FingerprintIdentityDetailsActivity_ViewBinding(FingerprintIdentityDetailsActivity activity) {
    // Searches the window's decor view, so this must run after the content view is set.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    FingerprintIdentityDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.btnDisable = null;
      super.unbind();
    }
  }

  @UiThread
  public FingerprintIdentityDetailsActivity_ViewBinding(FingerprintIdentityDetailsActivity target,
                                                        View view) {
    super(target, view);
    this.target = target;

    // Fails with the quoted field name if btn_disable is absent or is not a Button.
    target.btnDisable = Utils.findRequiredViewAsType(view, R.id.btn_disable, "field 'btnDisable'", Button.class);
  }
}
