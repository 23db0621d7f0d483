/*
 * Connects a NavigationAdapter.HomeHotViewHolder to its inflated item view: the constructor finds
 * the icon and name views in source by resource id and writes them into the holder's fields, and
 * unbind() nulls those fields again. ButterKnife reports an error at binding time if either
 * required view is absent.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class NavigationAdapter$HomeHotViewHolder_ViewBinding implements Unbinder {
    private NavigationAdapter.HomeHotViewHolder target;

    @UiThread
    public NavigationAdapter$HomeHotViewHolder_ViewBinding(NavigationAdapter.HomeHotViewHolder target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationAdapter.HomeHotViewHolder target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivIcon = null;
            target.tvName = null;
        }
    }
}
