/*
 * Connects an online-item row holder's icon, title and check views to the views in the row and
 * clears them again. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding". unbind reads the holder into a local first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class CityServiceOnlineManageAdapter$OnlineViewHolder_ViewBinding implements Unbinder {
  private CityServiceOnlineManageAdapter.OnlineViewHolder target;

  @UiThread
  public CityServiceOnlineManageAdapter$OnlineViewHolder_ViewBinding(
      CityServiceOnlineManageAdapter.OnlineViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when a required view is missing or has
    // another type.
    target.ivItemOnlineManageIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_online_manage_icon, "field 'ivItemOnlineManageIcon'", ImageView.class);
    target.tvItemOnlineManageTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_online_manage_title, "field 'tvItemOnlineManageTitle'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityServiceOnlineManageAdapter.OnlineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemOnlineManageIcon = null;
    target.tvItemOnlineManageTitle = null;
    target.tvCheck = null;
  }
}
