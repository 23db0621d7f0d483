/*
 * Looks up the three views of a ServiceManager1Adapter row holder by resource id and stores them
 * in the holder's fields, then nulls those fields on unbind. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which fails with a message naming the field when the view
 * is absent or has another type. An instance is tied to one holder, and unbind must come after the
 * constructor.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class ServiceManager1Adapter$ServiceManagerViewHolder_ViewBinding implements Unbinder {
  private ServiceManager1Adapter.ServiceManagerViewHolder target;

  @UiThread
  public ServiceManager1Adapter$ServiceManagerViewHolder_ViewBinding(
      ServiceManager1Adapter.ServiceManagerViewHolder target, View source) {
    this.target = target;

    target.tvServiceClass = Utils.findRequiredViewAsType(source, R.id.tv_service_class, "field 'tvServiceClass'", TextView.class);
    target.tvEditHint = Utils.findRequiredViewAsType(source, R.id.tv_edit_hint, "field 'tvEditHint'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManager1Adapter.ServiceManagerViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceClass = null;
    target.tvEditHint = null;
    target.rvService = null;
  }
}
