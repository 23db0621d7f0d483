/*
 * Copies the icon, name and separator views of a service search row into a
 * SearchServiceContentAdapter.SearchServiceContentViewHolder, and clears them on unbind. The
 * required-view helpers throw if the inflated layout lacks iv_service_icon, tv_service_name or
 * view_line, or if a view has the wrong type. view_line is taken as a plain View. A second unbind
 * call throws because target is already null.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class SearchServiceContentAdapter$SearchServiceContentViewHolder_ViewBinding implements Unbinder {
    private SearchServiceContentAdapter.SearchServiceContentViewHolder target;

    @UiThread
    public SearchServiceContentAdapter$SearchServiceContentViewHolder_ViewBinding(SearchServiceContentAdapter.SearchServiceContentViewHolder target, View source) {
        this.target = target;
        target.ivServiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_service_icon, "field 'ivServiceIcon'", ImageView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchServiceContentAdapter.SearchServiceContentViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivServiceIcon = null;
            target.tvServiceName = null;
            target.viewLine = null;
        }
    }
}
