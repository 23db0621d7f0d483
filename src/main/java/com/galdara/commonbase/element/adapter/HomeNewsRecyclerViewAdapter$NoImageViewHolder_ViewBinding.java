/*
 * Connects the no-image news row's title, time, read count, swipe layout, delete button, container
 * and divider to NoImageViewHolder. The constructor runs through ButterKnife.bind in the holder's
 * constructor, and unbind reverses it exactly once.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.view.SwipeMenuLayout;

import com.galdara.commonbase.R;

public class HomeNewsRecyclerViewAdapter$NoImageViewHolder_ViewBinding implements Unbinder {
  private HomeNewsRecyclerViewAdapter.NoImageViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$NoImageViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.NoImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The exception message
    // uses the quoted field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.smlItemNo = Utils.findRequiredViewAsType(source, R.id.sml_item_no, "field 'smlItemNo'", SwipeMenuLayout.class);
    target.btnDeleteItemNo = Utils.findRequiredViewAsType(source, R.id.btn_delete_item_no, "field 'btnDeleteItemNo'", Button.class);
    target.llItemNo = Utils.findRequiredViewAsType(source, R.id.ll_item_no, "field 'llItemNo'", LinearLayout.class);
    // The divider is a plain View, so only its presence is required.
    target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsRecyclerViewAdapter.NoImageViewHolder target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.smlItemNo = null;
    target.btnDeleteItemNo = null;
    target.llItemNo = null;
    target.bottomDivider = null;
  }
}
