/*
 * Binds the eight views of FixedNewsAdapter.VideoViewHolder from the video item layout and clears
 * them on unbind. It matches the right-holder binding view for view, plus tvTime, so each of the
 * two item layouts must contain the shared ids. The holder is built in onCreateViewHolder when
 * getItemViewType returns TYPE_VIDEO, that is, when the record's video time is non-empty.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

/**
 * The type Video view holder _ view binding.
 */
public class FixedNewsAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private FixedNewsAdapter.VideoViewHolder target;

    /**
     * Instantiates a new Video view holder _ view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public FixedNewsAdapter$VideoViewHolder_ViewBinding(FixedNewsAdapter.VideoViewHolder target, View source) {
        this.target = target;

        target.tvRightNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_title, "field 'tvRightNewsItemTitle'", TextView.class);
        target.tvRightNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_time, "field 'tvRightNewsItemTime'", TextView.class);
        target.tvRightNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_number, "field 'tvRightNewsItemNumber'", TextView.class);
        // The adapter overwrites this image's layout width with its computed item width on every
        // bind.
        target.ivRightNewsItem = Utils.findRequiredViewAsType(source, R.id.iv_right_news_item, "field 'ivRightNewsItem'", ImageView.class);
        target.llItemRight = Utils.findRequiredViewAsType(source, R.id.ll_item_right, "field 'llItemRight'", RelativeLayout.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
        // Only the video layout needs this view; onBindViewHolder fills it with the record's video
        // time.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cvImage'", CardView.class);
    }

    /**
     * Unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        FixedNewsAdapter.VideoViewHolder target = this.target;
        // Guards against unbinding twice; the target reference is dropped before the holder's
        // fields, so the views are no longer reachable through this object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRightNewsItemTitle = null;
        target.tvRightNewsItemTime = null;
        target.tvRightNewsItemNumber = null;
        target.ivRightNewsItem = null;
        target.llItemRight = null;
        target.bottomDivider = null;
        target.tvTime = null;
        target.cvImage = null;
    }
}
