/*
 * Connects the multi-image news row's views to MoreViewHolder. This includes the nested
 * RecyclerView that shows the thumbnail grid. The constructor fills every field from the row view,
 * and unbind clears them after detaching the holder. The fields must be filled before the adapter
 * binds the row, which ButterKnife.bind in the holder's constructor ensures.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.view.SwipeMenuLayout;

import com.galdara.commonbase.R;

public class HomeNewsRecyclerViewAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. Any later unbind call then throws.
   */
  private HomeNewsRecyclerViewAdapter.MoreViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$MoreViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.MoreViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw with the quoted field name.
    // A layout lacking any of these views fails when the holder is created.
    target.tvBigNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_time, "field 'tvBigNewsItemTime'", TextView.class);
    // This is the inner grid that onBindViewHolder fills with up to three thumbnails.
    target.rvItemThreeHomeNews = Utils.findRequiredViewAsType(source, R.id.rv_item_three_home_news, "field 'rvItemThreeHomeNews'", RecyclerView.class);
    target.tvBigNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_number, "field 'tvBigNewsItemNumber'", TextView.class);
    target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tvThreeTitle'", TextView.class);
    target.smlItemThree = Utils.findRequiredViewAsType(source, R.id.sml_item_three, "field 'smlItemThree'", SwipeMenuLayout.class);
    target.btnDeleteItemThree = Utils.findRequiredViewAsType(source, R.id.btn_delete_item_three, "field 'btnDeleteItemThree'", Button.class);
    target.llItemThree = Utils.findRequiredViewAsType(source, R.id.ll_item_three, "field 'llItemThree'", LinearLayout.class);
    // Looked up without a class check because the field is declared as a plain View.
    target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsRecyclerViewAdapter.MoreViewHolder target = this.target;
    // Fails loudly on a repeated call instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBigNewsItemTime = null;
    target.rvItemThreeHomeNews = null;
    target.tvBigNewsItemNumber = null;
    target.tvThreeTitle = null;
    target.smlItemThree = null;
    target.btnDeleteItemThree = null;
    target.llItemThree = null;
    target.bottomDivider = null;
  }
}
