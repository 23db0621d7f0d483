/*
 * Connects a news row holder's four view fields to the views inside the row and clears them again.
 * ButterKnife.bind finds this class by the holder's binary name plus "_ViewBinding" and calls the
 * constructor, which looks up each view once in the given row view. unbind must then be called at
 * most once.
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

public class CityServiceNewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private CityServiceNewsAdapter.NewsViewHolder target;

  @UiThread
  public CityServiceNewsAdapter$NewsViewHolder_ViewBinding(CityServiceNewsAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required view is missing or has
    // another type.
    target.tvItemNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_news_title, "field 'tvItemNewsTitle'", TextView.class);
    target.ivItemNews = Utils.findRequiredViewAsType(source, R.id.iv_item_news, "field 'ivItemNews'", ImageView.class);
    target.tvNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_news_item_time, "field 'tvNewsItemTime'", TextView.class);
    target.tvNewsItemComment = Utils.findRequiredViewAsType(source, R.id.tv_news_item_comment, "field 'tvNewsItemComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityServiceNewsAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemNewsTitle = null;
    target.ivItemNews = null;
    target.tvNewsItemTime = null;
    target.tvNewsItemComment = null;
  }
}
