/*
 * Binds the one image view of a CityServiceActionImageAdapter holder by id and clears it on
 * unbind. The lookup throws if the view is absent or is not an ImageView.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class CityServiceActionImageAdapter$ActionImageViewHolder_ViewBinding implements Unbinder {
  private CityServiceActionImageAdapter.ActionImageViewHolder target;

  @UiThread
  public CityServiceActionImageAdapter$ActionImageViewHolder_ViewBinding(CityServiceActionImageAdapter.ActionImageViewHolder target,
      View source) {
    this.target = target;

    target.ivItemActionImage = Utils.findRequiredViewAsType(source, R.id.iv_item_action_image, "field 'ivItemActionImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityServiceActionImageAdapter.ActionImageViewHolder target = this.target;
    // Unbind can run only once; later calls throw because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemActionImage = null;
  }
}
