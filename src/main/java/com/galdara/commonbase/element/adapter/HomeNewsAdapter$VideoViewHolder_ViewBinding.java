/*
 * Binds a VideoViewHolder row: the same six ids the right-image row uses, plus tv_time for the
 * extra time label. The video layout therefore has to provide all seven ids with the expected
 * widget classes, or construction throws. unbind() clears every field it set and can only run
 * once.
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

public class HomeNewsAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind(); null afterwards.
     */
    private HomeNewsAdapter.VideoViewHolder target;

    @UiThread
    public HomeNewsAdapter$VideoViewHolder_ViewBinding(HomeNewsAdapter.VideoViewHolder target, View source) {
        this.target = target;

        target.tvRightNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_title, "field 'tvRightNewsItemTitle'", TextView.class);
        target.tvRightNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_time, "field 'tvRightNewsItemTime'", TextView.class);
        target.tvRightNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_number, "field 'tvRightNewsItemNumber'", TextView.class);
        target.ivRightNewsItem = Utils.findRequiredViewAsType(source, R.id.iv_right_news_item, "field 'ivRightNewsItem'", ImageView.class);
        target.llItemRight = Utils.findRequiredViewAsType(source, R.id.ll_item_right, "field 'llItemRight'", RelativeLayout.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
        // This is the only view the video row has beyond the right-image row. HomeNewsAdapter
        // fills it with the record's videoTime.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewsAdapter.VideoViewHolder target = this.target;
        // Guards against a repeat unbind, which would otherwise clear an already cleared holder
        // without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
