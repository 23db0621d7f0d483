/*
 * Binds the image, name and list views of an AllServiceAdapter row holder by id, and sets those
 * fields back to null on unbind. Each lookup throws if the view is missing or has the wrong type,
 * so the row layout must keep these ids.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class AllServiceAdapter$AllServiceViewHolder_ViewBinding implements Unbinder {
  private AllServiceAdapter.AllServiceViewHolder target;

  @UiThread
  public AllServiceAdapter$AllServiceViewHolder_ViewBinding(AllServiceAdapter.AllServiceViewHolder target,
      View source) {
    // The target is kept only so that unbind can clear its fields.
    this.target = target;

    target.ivServiceImg = Utils.findRequiredViewAsType(source, R.id.iv_service_img, "field 'ivServiceImg'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllServiceAdapter.AllServiceViewHolder target = this.target;
    // Unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivServiceImg = null;
    target.tvClassName = null;
    target.rvService = null;
  }
}
