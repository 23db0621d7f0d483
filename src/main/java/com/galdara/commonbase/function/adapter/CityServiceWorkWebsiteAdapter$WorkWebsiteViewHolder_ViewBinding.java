/*
 * Connects a service-site row holder's title, image, location, workday and time views to the row's
 * views, and clears them on unbind. ButterKnife.bind finds this class by the holder's binary name
 * plus "_ViewBinding" and runs the constructor once per holder. Each lookup fails with an error
 * naming the quoted field if the view is absent.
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

public class CityServiceWorkWebsiteAdapter$WorkWebsiteViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; it is null after unbind, which marks the bindings as cleared.
   */
  private CityServiceWorkWebsiteAdapter.WorkWebsiteViewHolder target;

  @UiThread
  public CityServiceWorkWebsiteAdapter$WorkWebsiteViewHolder_ViewBinding(
      CityServiceWorkWebsiteAdapter.WorkWebsiteViewHolder target, View source) {
    this.target = target;

    target.tvItemWorkWebsiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_work_website_title, "field 'tvItemWorkWebsiteTitle'", TextView.class);
    target.ivItemWorkWebsite = Utils.findRequiredViewAsType(source, R.id.iv_item_work_website, "field 'ivItemWorkWebsite'", ImageView.class);
    target.tvItemWorkWebsiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_work_website_location, "field 'tvItemWorkWebsiteLocation'", TextView.class);
    target.tvItemWorkWebsiteWorkday = Utils.findRequiredViewAsType(source, R.id.tv_item_work_website_workday, "field 'tvItemWorkWebsiteWorkday'", TextView.class);
    target.tvItemWorkWebsiteTime = Utils.findRequiredViewAsType(source, R.id.tv_item_work_website_time, "field 'tvItemWorkWebsiteTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityServiceWorkWebsiteAdapter.WorkWebsiteViewHolder target = this.target;
    // Reading the field into a local before clearing it lets a repeated unbind throw rather than
    // touch a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemWorkWebsiteTitle = null;
    target.ivItemWorkWebsite = null;
    target.tvItemWorkWebsiteLocation = null;
    target.tvItemWorkWebsiteWorkday = null;
    target.tvItemWorkWebsiteTime = null;
  }
}
