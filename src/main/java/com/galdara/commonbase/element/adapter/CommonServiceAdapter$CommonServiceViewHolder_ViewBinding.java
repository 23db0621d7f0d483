/*
 * Connects a CommonServiceAdapter.CommonServiceViewHolder to the icon and name views inside its
 * item layout, and later releases them. The constructor must run with the inflated item view
 * before onBindViewHolder reads ivIcon or tvName. unbind reverses this and may be called only
 * once.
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

/**
 * The type Common service view holder _ view binding.
 */
public class CommonServiceAdapter$CommonServiceViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it becomes null once unbind has run, which marks the bindings as
     * cleared.
     */
    private CommonServiceAdapter.CommonServiceViewHolder target;

    /**
     * Instantiates a new Common service view holder _ view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public CommonServiceAdapter$CommonServiceViewHolder_ViewBinding(CommonServiceAdapter.CommonServiceViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    /**
     * Unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommonServiceAdapter.CommonServiceViewHolder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
    }
}
