/*
 * Looks up the five views of a NoImageViewHolder row inside a source view and stores them in the
 * holder's fields. If any id is absent, or a view has a different class, the lookup throws.
 * unbind() later clears those fields and the stored target, so the holder no longer references the
 * row's views.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class HomeNewsAdapter$NoImageViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null means the bindings were already cleared.
     */
    private HomeNewsAdapter.NoImageViewHolder target;

    @UiThread
    public HomeNewsAdapter$NoImageViewHolder_ViewBinding(HomeNewsAdapter.NoImageViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.llItemNo = Utils.findRequiredViewAsType(source, R.id.ll_item_no, "field 'llItemNo'", LinearLayout.class);
        // findRequiredView is used here rather than the typed lookup because the holder field is a
        // plain View, so no cast is needed.
        target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewsAdapter.NoImageViewHolder target = this.target;
        // Makes unbind() single-use: a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.llItemNo = null;
        target.bottomDivider = null;
    }
}
