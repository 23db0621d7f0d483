/*
 * Looks up the three views of a ServiceManagerAdapter row holder by resource id and stores them in
 * the holder's fields, then nulls those fields on unbind. ButterKnife's findRequiredViewAsType
 * fails with a message naming the field when a view is absent or has another type. An instance
 * serves one holder, and unbind must follow the constructor.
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

public class ServiceManagerAdapter$ServiceManagerViewHolder_ViewBinding implements Unbinder {
  private ServiceManagerAdapter.ServiceManagerViewHolder target;

  @UiThread
  public ServiceManagerAdapter$ServiceManagerViewHolder_ViewBinding(
      ServiceManagerAdapter.ServiceManagerViewHolder target, View source) {
    this.target = target;

    target.tvServiceClass = Utils.findRequiredViewAsType(source, R.id.tv_service_class, "field 'tvServiceClass'", TextView.class);
    target.tvEditHint = Utils.findRequiredViewAsType(source, R.id.tv_edit_hint, "field 'tvEditHint'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManagerAdapter.ServiceManagerViewHolder target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceClass = null;
    target.tvEditHint = null;
    target.rvService = null;
  }
}
