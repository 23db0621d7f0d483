/*
 * Fills the single tag text view of a DiscoverCollectTagsAdapter.ColectTagsViewHolder by resource
 * id when ButterKnife.bind runs in the holder's constructor. unbind clears it once, and a second
 * call throws IllegalStateException.
 */
package com.galdara.commonbase.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class DiscoverCollectTagsAdapter$ColectTagsViewHolder_ViewBinding implements Unbinder {
    private DiscoverCollectTagsAdapter.ColectTagsViewHolder target;

    @UiThread
    public DiscoverCollectTagsAdapter$ColectTagsViewHolder_ViewBinding(DiscoverCollectTagsAdapter.ColectTagsViewHolder target,
                                                                    View source) {
        this.target = target;

        // A missing or mistyped view stops binding with an exception naming tvItemTags.
        target.tvItemTags = Utils.findRequiredViewAsType(source, R.id.tv_item_tags, "field 'tvItemTags'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverCollectTagsAdapter.ColectTagsViewHolder _target = target;
        if (_target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        _target.tvItemTags = null;
    }
}
