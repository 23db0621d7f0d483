/*
 * Connects an OptimizationAdapter.OptimizationViewHolder to its inflated item view. The
 * constructor finds the rounded image, name, current price, old price, price row and subtitle
 * views in source by resource id and assigns each one to the matching holder field, typed as the
 * class the holder declares. unbind() reverses this once, nulling all six fields and its own
 * target.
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

public class OptimizationAdapter$OptimizationViewHolder_ViewBinding implements Unbinder {
    private OptimizationAdapter.OptimizationViewHolder target;

    @UiThread
    public OptimizationAdapter$OptimizationViewHolder_ViewBinding(OptimizationAdapter.OptimizationViewHolder target, View source) {
        this.target = target;
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
        target.tvFakePrice = Utils.findRequiredViewAsType(source, R.id.tv_fake_price, "field 'tvFakePrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptimizationAdapter.OptimizationViewHolder target = this.target;
        // target is the only record of whether the binding is live; once it is cleared, any
        // further unbind() throws IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivImage = null;
            target.tvName = null;
            target.tvRealPrice = null;
            target.tvFakePrice = null;
            target.llPrice = null;
            target.tvDec = null;
        }
    }
}
