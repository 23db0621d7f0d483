/*
 * Connects a ShareAdapter.ShareViewHold to its inflated item view: the constructor finds the share
 * icon, the share name and the clickable item container in source by resource id and assigns them
 * to the holder, and unbind() nulls those three fields. Binding is one-shot per instance: a second
 * unbind() finds target null and throws.
 */
package com.galdara.commonbase.element.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class ShareAdapter$ShareViewHold_ViewBinding implements Unbinder {
    private ShareAdapter.ShareViewHold target;

    @UiThread
    public ShareAdapter$ShareViewHold_ViewBinding(ShareAdapter.ShareViewHold target, View source) {
        this.target = target;
        target.ivShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'ivShareIcon'", ImageView.class);
        target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
        // llItem is the view that ShareAdapter attaches its click listener to.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareAdapter.ShareViewHold target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivShareIcon = null;
            target.tvShareName = null;
            target.llItem = null;
        }
    }
}
