/*
 * Connects a service-tile holder's icon, name, root layout and edit icon to the views inside the
 * tile and clears them again. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding" and calls the constructor. unbind may run only once, since a second call finds
 * the holder already cleared and throws IllegalStateException.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class EditServiceAdapter$EditServiceViewHolder_ViewBinding implements Unbinder {
  private EditServiceAdapter.EditServiceViewHolder target;

  @UiThread
  public EditServiceAdapter$EditServiceViewHolder_ViewBinding(
      EditServiceAdapter.EditServiceViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised if a view is missing or has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llRootItem = Utils.findRequiredViewAsType(source, R.id.ll_root_item, "field 'llRootItem'", LinearLayout.class);
    target.ivEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_edit_icon, "field 'ivEditIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditServiceAdapter.EditServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.llRootItem = null;
    target.ivEditIcon = null;
  }
}
