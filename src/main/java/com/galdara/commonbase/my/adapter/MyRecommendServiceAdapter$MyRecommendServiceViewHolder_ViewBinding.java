/*
 * Fills the icon, name and item container fields of a
 * MyRecommendServiceAdapter.MyRecommendServiceViewHolder by resource id when ButterKnife.bind runs
 * in the holder's constructor. unbind nulls them and may run once per binding. After that the
 * target is null, and another call throws IllegalStateException.
 */
package com.galdara.commonbase.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class MyRecommendServiceAdapter$MyRecommendServiceViewHolder_ViewBinding implements Unbinder {
    private MyRecommendServiceAdapter.MyRecommendServiceViewHolder target;

    @UiThread
    public MyRecommendServiceAdapter$MyRecommendServiceViewHolder_ViewBinding(MyRecommendServiceAdapter.MyRecommendServiceViewHolder target,
                                                              View source) {
        this.target = target;

        // A missing or mistyped view stops binding with an exception naming the field.
        target.ivFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'ivFunctionIcon'", ImageView.class);
        target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvFunctionName'", TextView.class);

        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRecommendServiceAdapter.MyRecommendServiceViewHolder _target = target;
        if (_target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        _target.ivFunctionIcon = null;
        _target.tvFunctionName = null;
        _target.clItem = null;
    }
}
