/*
 * Connects the image-right news row's views to RightViewHolder. The constructor copies each
 * required child of the row view into the holder, and unbind nulls the same fields and drops the
 * holder reference. It is reached through ButterKnife.bind in RightViewHolder's constructor, so
 * every field is set before the adapter's bind step reads it. A second unbind throws.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.view.SwipeMenuLayout;

import com.galdara.commonbase.R;

public class HomeNewsRecyclerViewAdapter$RightViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here marks the binding as already released.
   */
  private HomeNewsRecyclerViewAdapter.RightViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$RightViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.RightViewHolder target, View source) {
    this.target = target;

    // If the layout lacks this id or the view is not the stated class, the lookup throws with the
    // quoted field name. That surfaces layout mismatches as soon as the holder is built.
    target.tvRightNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_title, "field 'tvRightNewsItemTitle'", TextView.class);
    target.tvRightNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_time, "field 'tvRightNewsItemTime'", TextView.class);
    target.tvRightNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_number, "field 'tvRightNewsItemNumber'", TextView.class);
    target.ivRightNewsItem = Utils.findRequiredViewAsType(source, R.id.iv_right_news_item, "field 'ivRightNewsItem'", ImageView.class);
    target.smlItemRight = Utils.findRequiredViewAsType(source, R.id.sml_item_right, "field 'smlItemRight'", SwipeMenuLayout.class);
    target.btnDeleteItemRight = Utils.findRequiredViewAsType(source, R.id.btn_delete_item_right, "field 'btnDeleteItemRight'", Button.class);
    target.llItemRight = Utils.findRequiredViewAsType(source, R.id.ll_item_right, "field 'llItemRight'", LinearLayout.class);
    // Fetched without a class check because the field type is plain View.
    target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsRecyclerViewAdapter.RightViewHolder target = this.target;
    // The holder reference is read into a local first, so the fields can still be cleared after
    // this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightNewsItemTitle = null;
    target.tvRightNewsItemTime = null;
    target.tvRightNewsItemNumber = null;
    target.ivRightNewsItem = null;
    target.smlItemRight = null;
    target.btnDeleteItemRight = null;
    target.llItemRight = null;
    target.bottomDivider = null;
  }
}
