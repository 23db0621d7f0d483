/*
 * Binds the title, secondary title and used-label text views of a CityServiceFeatureAdapter
 * holder, and clears them on unbind. That adapter's two layouts both use this holder, so each
 * layout must contain all three ids or the lookup throws.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class CityServiceFeatureAdapter$FeatureViewHolder_ViewBinding implements Unbinder {
  private CityServiceFeatureAdapter.FeatureViewHolder target;

  @UiThread
  public CityServiceFeatureAdapter$FeatureViewHolder_ViewBinding(CityServiceFeatureAdapter.FeatureViewHolder target,
      View source) {
    // The target is kept only so that unbind can clear its fields.
    this.target = target;

    target.tvItemFeatureTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_feature_title, "field 'tvItemFeatureTitle'", TextView.class);
    target.tvItemFeatureViceTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_feature_vice_title, "field 'tvItemFeatureViceTitle'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityServiceFeatureAdapter.FeatureViewHolder target = this.target;
    // Unbind is one-time; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemFeatureTitle = null;
    target.tvItemFeatureViceTitle = null;
    target.tvUsed = null;
  }
}
