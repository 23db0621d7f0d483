/*
 * Binds BindingSucceedActivity's Finish Button and ShadowLayout and routes Finish taps through a
 * DebouncingOnClickListener to the no-argument onViewClicked. The button is kept in a field so
 * unbind can detach its listener. unbind then clears the activity's fields and hands off to the
 * base binding. It throws IllegalStateException if called again after the target was cleared.
 */
package com.galdara.commonbase.my.activity.changephone;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class BindingSucceedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindingSucceedActivity target;

  /**
   * Holds the tapped view only for unbind; the activity keeps the same view as
   * btnBindingSucceedFinish.
   */
  private View btnFinishView;

  @UiThread
  public BindingSucceedActivity_ViewBinding(BindingSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingSucceedActivity_ViewBinding(final BindingSucceedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_binding_succeed_finish, "field 'btnBindingSucceedFinish' and method 'onViewClicked'");
    target.btnBindingSucceedFinish = Utils.castView(view, R.id.btn_binding_succeed_finish, "field 'btnBindingSucceedFinish'", Button.class);
    this.btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slBindingSucceedFinish = Utils.findRequiredViewAsType(source, R.id.sl_binding_succeed_finish, "field 'slBindingSucceedFinish'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    BindingSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBindingSucceedFinish = null;
    target.slBindingSucceedFinish = null;

    // Removed before the reference is dropped, since the anonymous listener captures the activity.
    this.btnFinishView.setOnClickListener(null);
    this.btnFinishView = null;

    super.unbind();
  }
}
