/*
 * Connects the big-image news row's views to BigViewHolder. The constructor looks up each required
 * child of the row view and stores it in the holder's fields, and unbind later sets those same
 * fields back to null. The constructor is reached through ButterKnife.bind in BigViewHolder's
 * constructor, so the fields are filled before onBindViewHolder reads them. unbind may run only
 * once per binding.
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

public class HomeNewsRecyclerViewAdapter$BigViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private HomeNewsRecyclerViewAdapter.BigViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$BigViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.BigViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has another class. The layout must therefore contain all eight views.
    target.tvBigNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_title, "field 'tvBigNewsItemTitle'", TextView.class);
    target.tvBigNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_time, "field 'tvBigNewsItemTime'", TextView.class);
    target.tvBigNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_number, "field 'tvBigNewsItemNumber'", TextView.class);
    target.ivBigImage = Utils.findRequiredViewAsType(source, R.id.iv_big_image, "field 'ivBigImage'", ImageView.class);
    target.smlItemBig = Utils.findRequiredViewAsType(source, R.id.sml_item_big, "field 'smlItemBig'", SwipeMenuLayout.class);
    target.btnDeleteItemBig = Utils.findRequiredViewAsType(source, R.id.btn_delete_item_big, "field 'btnDeleteItemBig'", Button.class);
    target.llItemBig = Utils.findRequiredViewAsType(source, R.id.ll_item_big, "field 'llItemBig'", LinearLayout.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its class.
    target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsRecyclerViewAdapter.BigViewHolder target = this.target;
    // Calling unbind a second time throws rather than doing nothing, because target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBigNewsItemTitle = null;
    target.tvBigNewsItemTime = null;
    target.tvBigNewsItemNumber = null;
    target.ivBigImage = null;
    target.smlItemBig = null;
    target.btnDeleteItemBig = null;
    target.llItemBig = null;
    target.bottomDivider = null;
  }
}
