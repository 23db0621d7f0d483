/*
 * Finds the tab-name text view of a ServiceTabAdapter holder by resource id and stores it in the
 * holder. unbind nulls that field again. A missing view or one of another type makes
 * findRequiredViewAsType fail with a message naming the field.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class ServiceTabAdapter$ServiceTabViewHolder_ViewBinding implements Unbinder {
  private ServiceTabAdapter.ServiceTabViewHolder target;

  @UiThread
  public ServiceTabAdapter$ServiceTabViewHolder_ViewBinding(
      ServiceTabAdapter.ServiceTabViewHolder target, View source) {
    this.target = target;

    target.tvTabName = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvTabName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTabAdapter.ServiceTabViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabName = null;
  }
}
