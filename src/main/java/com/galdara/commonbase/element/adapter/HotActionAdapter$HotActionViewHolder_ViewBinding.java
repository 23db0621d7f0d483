/*
 * Looks up the icon, title, subtitle and two RelativeLayout containers of a HotActionViewHolder
 * card and assigns them to the holder. Each lookup throws if the id is absent or the view has a
 * different class. unbind() nulls all five fields and the target exactly once.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class HotActionAdapter$HotActionViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); its null value signals that the bindings were already cleared.
     */
    private HotActionAdapter.HotActionViewHolder target;

    @UiThread
    public HotActionAdapter$HotActionViewHolder_ViewBinding(HotActionAdapter.HotActionViewHolder target, View source) {
        this.target = target;

        target.ivActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action_icon, "field 'ivActionIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        // rlAction is the card whose background and click handler HotActionAdapter sets. rlContent
        // is the text block that gets repositioned.
        target.rlAction = Utils.findRequiredViewAsType(source, R.id.rl_action, "field 'rlAction'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotActionAdapter.HotActionViewHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivActionIcon = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.rlAction = null;
        target.rlContent = null;
    }
}
