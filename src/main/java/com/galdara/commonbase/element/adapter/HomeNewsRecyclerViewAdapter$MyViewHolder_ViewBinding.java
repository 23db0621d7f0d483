/*
 * Connects the image-left news row's views to MyViewHolder by id. It stores the image, title,
 * time, read-count text, swipe layout, delete button, row container and divider in the holder.
 * unbind nulls those fields and detaches the holder, and allows only one call.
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

public class HomeNewsRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeNewsRecyclerViewAdapter.MyViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$MyViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, citing the quoted field, when the id is absent or the view's
    // class does not match. A layout missing any view therefore fails at holder creation.
    target.ivNewsItemImage = Utils.findRequiredViewAsType(source, R.id.iv_news_item_image, "field 'ivNewsItemImage'", ImageView.class);
    target.tvNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'", TextView.class);
    target.tvNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_news_item_time, "field 'tvNewsItemTime'", TextView.class);
    target.tvNewsItemComment = Utils.findRequiredViewAsType(source, R.id.tv_news_item_comment, "field 'tvNewsItemComment'", TextView.class);
    target.smlItem = Utils.findRequiredViewAsType(source, R.id.sml_item, "field 'smlItem'", SwipeMenuLayout.class);
    target.btnDeleteItem = Utils.findRequiredViewAsType(source, R.id.btn_delete_item, "field 'btnDeleteItem'", Button.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // The divider needs no cast, so a plain required lookup is enough.
    target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsRecyclerViewAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so the repeat is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsItemImage = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemTime = null;
    target.tvNewsItemComment = null;
    target.smlItem = null;
    target.btnDeleteItem = null;
    target.llItem = null;
    target.bottomDivider = null;
  }
}
