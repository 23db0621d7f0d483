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
 * The type Home hot view holder _ view binding.
 */
public class HomeHotRecommendAdapter$HomeHotViewHolder_ViewBinding implements Unbinder {
    private HomeHotRecommendAdapter.HomeHotViewHolder target;

    /**
     * Instantiates a new Home hot view holder _ view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public HomeHotRecommendAdapter$HomeHotViewHolder_ViewBinding(HomeHotRecommendAdapter.HomeHotViewHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type, so the item layout must keep both ids
        // with these view types.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    /**
     * Unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeHotRecommendAdapter.HomeHotViewHolder target = this.target;
        // Clearing target first makes a second unbind fail instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the holder's view references.
        target.ivIcon = null;
        target.tvName = null;
    }
}
