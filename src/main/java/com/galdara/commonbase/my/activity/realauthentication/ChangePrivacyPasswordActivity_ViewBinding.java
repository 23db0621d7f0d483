/*
 * Finds the page's label and privacy code view in the layout, puts them into the activity's
 * fields, and clears those fields again on unbind.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;
import com.galdara.commonbase.baselib.view.PrivacyCodeView;

import com.galdara.commonbase.R;

public class ChangePrivacyPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePrivacyPasswordActivity target;

  @UiThread
  public ChangePrivacyPasswordActivity_ViewBinding(ChangePrivacyPasswordActivity activity) {
    // Uses the window's decor view as the root to search.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ChangePrivacyPasswordActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.tvChangePrivacyPasswInconformity = null;
      target.verifyCodeView = null;
      super.unbind();
    }
  }

  @UiThread
  public ChangePrivacyPasswordActivity_ViewBinding(ChangePrivacyPasswordActivity target,
                                                   View view) {
    super(target, view);
    this.target = target;

    // findRequiredViewAsType throws with this field description if the id is missing or the view
    // has the wrong type.
    target.tvChangePrivacyPasswInconformity = Utils.findRequiredViewAsType(view, R.id.tv_set_password, "field 'tvChangePrivacyPasswInconformity'", TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(view, R.id.privacy_code, "field 'verifyCodeView'", PrivacyCodeView.class);
  }
}
