/*
 * Finds the icon ImageView and name TextView of a HomeHotViewHolder cell and stores them in the
 * holder, throwing if either is missing or has another class. unbind() nulls both fields and the
 * target, and a second call throws.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class HomeTopServiceAdapter$HomeHotViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind() sets it to null.
     */
    private HomeTopServiceAdapter.HomeHotViewHolder target;

    @UiThread
    public HomeTopServiceAdapter$HomeHotViewHolder_ViewBinding(HomeTopServiceAdapter.HomeHotViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTopServiceAdapter.HomeHotViewHolder target = this.target;
        // Rejects a second unbind rather than repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
    }
}
