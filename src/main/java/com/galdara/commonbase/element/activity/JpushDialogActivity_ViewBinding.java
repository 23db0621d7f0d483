/*
 * Assigns JpushDialogActivity's fields to views found by id under its window's decor view, and
 * routes confirm taps to onViewClicked through ButterKnife's debouncing listener, which ignores
 * rapid repeat clicks. Each lookup fails with the quoted field description when the view is
 * missing or has the wrong type. unbind clears the fields and the click listener and works only
 * once; a second call throws.
 */
package com.galdara.commonbase.element.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class JpushDialogActivity_ViewBinding implements Unbinder {
  private JpushDialogActivity target;

  private View confirmView;

  @UiThread
  public JpushDialogActivity_ViewBinding(JpushDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JpushDialogActivity_ViewBinding(final JpushDialogActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JpushDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel = null;
    target.confirm = null;

    // Removing the listener drops its reference to the activity along with the fields.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
