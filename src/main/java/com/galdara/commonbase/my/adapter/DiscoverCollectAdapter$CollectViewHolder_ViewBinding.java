/*
 * Fills the view fields of a DiscoverCollectAdapter.CollectViewHolder from its inflated row
 * layout, and later clears them. ButterKnife.bind in the holder's constructor finds this class by
 * its name and runs the constructor, which looks up each of the ten views by resource id. unbind
 * then drops the holder reference and nulls the same ten fields. It may be called only once per
 * binding.
 */
package com.galdara.commonbase.my.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.view.SwipeMenuLayout;

import com.galdara.commonbase.R;

public class DiscoverCollectAdapter$CollectViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private DiscoverCollectAdapter.CollectViewHolder target;

    @UiThread
    public DiscoverCollectAdapter$CollectViewHolder_ViewBinding(DiscoverCollectAdapter.CollectViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. A missing
        // view, or one of another type, stops binding with an exception whose message names the
        // field from the quoted text.
        target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'ivItemImage'", ImageView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        target.rvItemTags = Utils.findRequiredViewAsType(source, R.id.rv_item_tags, "field 'rvItemTags'", RecyclerView.class);
        target.tvItemLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_like_number, "field 'tvItemLikeNumber'", TextView.class);
        target.tvItemDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_distance, "field 'tvItemDistance'", TextView.class);
        target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
        target.btnDeleteItem = Utils.findRequiredViewAsType(source, R.id.btn_delete_item, "field 'btnDeleteItem'", Button.class);
        target.smlItem = Utils.findRequiredViewAsType(source, R.id.sml_item, "field 'smlItem'", SwipeMenuLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvCankao = Utils.findRequiredViewAsType(source, R.id.tv_cankao, "field 'tvCankao'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverCollectAdapter.CollectViewHolder _target = target;
        // A null target means unbind already ran, since the binding keeps no other record of that.
        if (_target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so any later unbind call fails at the check above.
        target = null;

        _target.ivItemImage = null;
        _target.tvItemName = null;
        _target.rvItemTags = null;
        _target.tvItemLikeNumber = null;
        _target.tvItemDistance = null;
        _target.tvItemPrice = null;
        _target.btnDeleteItem = null;
        _target.smlItem = null;
        _target.llItem = null;
        _target.tvCankao = null;
    }
}
