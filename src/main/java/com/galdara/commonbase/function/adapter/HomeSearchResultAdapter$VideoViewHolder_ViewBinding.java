/*
 * Copies the views of a video search result row into a HomeSearchResultAdapter.VideoViewHolder,
 * and clears them on unbind. It makes the same six lookups as the right-image binding, with the
 * same ids and types, and adds tv_time. The video layout therefore has to carry every id of the
 * right-image row as well. The ButterKnife helpers throw at construction if a view is missing or
 * has the wrong type. unbind nulls each bound field and then refuses a second call.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class HomeSearchResultAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private HomeSearchResultAdapter.VideoViewHolder target;

    @UiThread
    public HomeSearchResultAdapter$VideoViewHolder_ViewBinding(HomeSearchResultAdapter.VideoViewHolder target, View source) {
        this.target = target;
        target.tvRightNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_title, "field 'tvRightNewsItemTitle'", TextView.class);
        target.tvRightNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_time, "field 'tvRightNewsItemTime'", TextView.class);
        target.tvRightNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_number, "field 'tvRightNewsItemNumber'", TextView.class);
        target.ivRightNewsItem = Utils.findRequiredViewAsType(source, R.id.iv_right_news_item, "field 'ivRightNewsItem'", ImageView.class);
        target.llItemRight = Utils.findRequiredViewAsType(source, R.id.ll_item_right, "field 'llItemRight'", RelativeLayout.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
        // The adapter puts the record's video time in this view, while tvRightNewsItemTime
        // receives the creation time. The two views must stay separate.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchResultAdapter.VideoViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvRightNewsItemTitle = null;
            target.tvRightNewsItemTime = null;
            target.tvRightNewsItemNumber = null;
            target.ivRightNewsItem = null;
            target.llItemRight = null;
            target.bottomDivider = null;
            target.tvTime = null;
        }
    }
}
