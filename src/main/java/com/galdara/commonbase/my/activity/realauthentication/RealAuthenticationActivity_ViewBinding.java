/*
 * Binds the three text views of RealAuthenticationActivity and wires its change-account link to
 * onViewClicked through a debouncing click listener. The one-argument constructor uses the
 * activity's decor view as the search root. unbind nulls the fields and detaches the listener; it
 * can run only once, because it clears target and a second call throws IllegalStateException.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class RealAuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealAuthenticationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View changeAccountNameView;

  @UiThread
  public RealAuthenticationActivity_ViewBinding(RealAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthenticationActivity_ViewBinding(final RealAuthenticationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or has the wrong type, so
    // the layout and the fields must agree.
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealPapersType = Utils.findRequiredViewAsType(source, R.id.tv_real_papers_type, "field 'tvRealPapersType'", TextView.class);
    target.tvRealPapersId = Utils.findRequiredViewAsType(source, R.id.tv_real_papers_id, "field 'tvRealPapersId'", TextView.class);
    changeAccountNameView = Utils.findRequiredView(source, R.id.tv_change_account_name, "method 'onViewClicked'");
    changeAccountNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RealAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealName = null;
    target.tvRealPapersType = null;
    target.tvRealPapersId = null;

    // The listener is removed before the reference is dropped so the view no longer calls back
    // into the released activity.
    changeAccountNameView.setOnClickListener(null);
    changeAccountNameView = null;

    super.unbind();
  }
}
