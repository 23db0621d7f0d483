/*
 * Copies the views of a no-image search result row into a
 * HomeSearchResultAdapter.NoImageViewHolder, and clears them again on unbind. The constructor
 * looks up each view by resource id with ButterKnife's required-view helpers. If the inflated
 * layout lacks any of these ids, it throws while the holder is being built, not later during
 * binding. unbind may run only once, because the first call sets target to null.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class HomeSearchResultAdapter$NoImageViewHolder_ViewBinding implements Unbinder {
    private HomeSearchResultAdapter.NoImageViewHolder target;

    @UiThread
    public HomeSearchResultAdapter$NoImageViewHolder_ViewBinding(HomeSearchResultAdapter.NoImageViewHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.llItemNo = Utils.findRequiredViewAsType(source, R.id.ll_item_no, "field 'llItemNo'", LinearLayout.class);
        // bottomDivider is fetched without a type check because the holder declares it as a plain
        // View.
        target.bottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'bottomDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchResultAdapter.NoImageViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvTime = null;
            target.tvNumber = null;
            target.llItemNo = null;
            target.bottomDivider = null;
        }
    }
}
