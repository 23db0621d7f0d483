/*
 * Connects a VideoNewsAdapter.VideoNewsViewHolder to its inflated item view: the constructor finds
 * the rounded thumbnail, the title and the root row views in source by resource id and stores them
 * in the holder's fields, and unbind() nulls them along with its own target. Calling unbind()
 * twice throws, because target is null after the first call.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.utils.RoundImageView;

import com.galdara.commonbase.R;

public class VideoNewsAdapter$VideoNewsViewHolder_ViewBinding implements Unbinder {
    private VideoNewsAdapter.VideoNewsViewHolder target;

    @UiThread
    public VideoNewsAdapter$VideoNewsViewHolder_ViewBinding(VideoNewsAdapter.VideoNewsViewHolder target, View source) {
        this.target = target;
        target.ivNewsThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_news_thumbnail, "field 'ivNewsThumbnail'", RoundImageView.class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        // llRoot is the row container that VideoNewsAdapter uses as the tap target.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoNewsAdapter.VideoNewsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivNewsThumbnail = null;
            target.tvNewsTitle = null;
            target.llRoot = null;
        }
    }
}
