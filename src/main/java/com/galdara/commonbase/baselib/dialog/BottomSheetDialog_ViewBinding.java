/*
 * Binds and clears the rvBottom field of a BottomSheetDialog for ButterKnife.
 */
package com.galdara.commonbase.baselib.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class BottomSheetDialog_ViewBinding implements Unbinder {
  private BottomSheetDialog target;

  @UiThread
  public BottomSheetDialog_ViewBinding(BottomSheetDialog target) {
    // findRequiredViewAsType throws if rv_bottom is not under the window's decor view, so the
    // layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomSheetDialog_ViewBinding(BottomSheetDialog target, View source) {
    this.target = target;

    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetDialog target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBottom = null;
  }
}
