/*
 * Fills the icon, name, tvOpen and item container fields of a
 * MyFunctionAdapter.MyFunctionViewHolder by resource id when ButterKnife.bind runs in the holder's
 * constructor. unbind drops the holder and nulls those four fields. It may run once, and a second
 * call throws IllegalStateException.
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

public class MyFunctionAdapter$MyFunctionViewHolder_ViewBinding implements Unbinder {
    private MyFunctionAdapter.MyFunctionViewHolder target;

    @UiThread
    public MyFunctionAdapter$MyFunctionViewHolder_ViewBinding(MyFunctionAdapter.MyFunctionViewHolder target,
                                                                    View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, and the
        // message names the field.
        target.ivFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'ivFunctionIcon'", ImageView.class);
        target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvFunctionName'", TextView.class);

        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFunctionAdapter.MyFunctionViewHolder _target = target;
        if (_target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so a repeated unbind fails at the check above.
        target = null;

        _target.ivFunctionIcon = null;
        _target.tvFunctionName = null;
        _target.tvOpen = null;
        _target.clItem = null;
    }
}
