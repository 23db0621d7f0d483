/*
 * Looks up the six views of a RightViewHolder row by resource id and assigns them to the holder.
 * Utils.findRequiredViewAsType throws if a view is missing or has another class, so
 * adapter_item_home_news_right must contain each of these ids with the matching widget type.
 * unbind() undoes the assignment once and nulls the target.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class HomeNewsAdapter$RightViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); its null state is the only guard against
     * clearing twice.
     */
    private HomeNewsAdapter.RightViewHolder target;

    @UiThread
    public HomeNewsAdapter$RightViewHolder_ViewBinding(HomeNewsAdapter.RightViewHolder target, View source) {
        this.target = target;

        target.tvRightNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_title, "field 'tvRightNewsItemTitle'", TextView.class);
        target.tvRightNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_time, "field 'tvRightNewsItemTime'", TextView.class);
        target.tvRightNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_number, "field 'tvRightNewsItemNumber'", TextView.class);
        target.ivRightNewsItem = Utils.findRequiredViewAsType(source, R.id.iv_right_news_item, "field 'ivRightNewsItem'", ImageView.class);
        // The row container is fetched as a RelativeLayout, so the layout's ll_item_right view
        // must be a RelativeLayout or binding fails.
        target.llItemRight = Utils.findRequiredViewAsType(source, R.id.ll_item_right, "field 'llItemRight'", RelativeLayout.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewsAdapter.RightViewHolder target = this.target;
        // Reading the field into a local before nulling it lets the remaining lines clear the
        // holder even though this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRightNewsItemTitle = null;
        target.tvRightNewsItemTime = null;
        target.tvRightNewsItemNumber = null;
        target.ivRightNewsItem = null;
        target.llItemRight = null;
        target.bottomDivider = null;
    }
}
