/*
 * Copies the views of an image-on-the-right search result row into a
 * HomeSearchResultAdapter.RightViewHolder, and releases them on unbind. Each lookup goes through
 * ButterKnife's required-view helpers, which throw if an id is absent from the inflated layout or
 * has the wrong widget type. The error message names the holder field. The holder shares the ids
 * view_bottom_divider with the no-image row and the tv_right_news_item_* ids with the video row,
 * so layouts for those rows must keep the same ids and types.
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

public class HomeSearchResultAdapter$RightViewHolder_ViewBinding implements Unbinder {
    private HomeSearchResultAdapter.RightViewHolder target;

    @UiThread
    public HomeSearchResultAdapter$RightViewHolder_ViewBinding(HomeSearchResultAdapter.RightViewHolder target, View source) {
        this.target = target;
        target.tvRightNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_title, "field 'tvRightNewsItemTitle'", TextView.class);
        target.tvRightNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_time, "field 'tvRightNewsItemTime'", TextView.class);
        target.tvRightNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_number, "field 'tvRightNewsItemNumber'", TextView.class);
        target.ivRightNewsItem = Utils.findRequiredViewAsType(source, R.id.iv_right_news_item, "field 'ivRightNewsItem'", ImageView.class);
        // The cast is to RelativeLayout, so the adapter_item_home_news_right layout must declare
        // ll_item_right as one. The adapter attaches its click listener and position tag to this
        // view.
        target.llItemRight = Utils.findRequiredViewAsType(source, R.id.ll_item_right, "field 'llItemRight'", RelativeLayout.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchResultAdapter.RightViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the fields makes any later unbind call take the throw branch.
            this.target = null;
            target.tvRightNewsItemTitle = null;
            target.tvRightNewsItemTime = null;
            target.tvRightNewsItemNumber = null;
            target.ivRightNewsItem = null;
            target.llItemRight = null;
            target.bottomDivider = null;
        }
    }
}
