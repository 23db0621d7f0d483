/*
 * Binds EnshrineDiscoverFragment's RecyclerView and SmartRefreshLayout fields to views found by id
 * in the inflated layout, and clears them again on unbind.
 */
package com.galdara.commonbase.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.galdara.commonbase.R;

public class EnshrineDiscoverFragment_ViewBinding implements Unbinder {
    private EnshrineDiscoverFragment target;

    @UiThread
    public EnshrineDiscoverFragment_ViewBinding(EnshrineDiscoverFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // error message names the field.
        target.rvDiscoverCollect = Utils.findRequiredViewAsType(source, R.id.rv_discover_collect, "field 'rvDiscoverCollect'", RecyclerView.class);
        target.srlDiscoverCollect = Utils.findRequiredViewAsType(source, R.id.srl_discover_collect, "field 'srlDiscoverCollect'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnshrineDiscoverFragment target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvDiscoverCollect = null;
        target.srlDiscoverCollect = null;
    }
}
