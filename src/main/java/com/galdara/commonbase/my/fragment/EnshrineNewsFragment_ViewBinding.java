/*
 * Binds EnshrineNewsFragment's list and refresh-layout fields to views of its inflated layout by
 * id, and nulls them again on unbind.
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

public class EnshrineNewsFragment_ViewBinding implements Unbinder {
    private EnshrineNewsFragment target;

    @UiThread
    public EnshrineNewsFragment_ViewBinding(EnshrineNewsFragment target, View source) {
        this.target = target;
        // Each lookup throws at bind time if the id is absent or the view has another type, so the
        // layout must provide both views.
        target.rvMyEnshrine = Utils.findRequiredViewAsType(source, R.id.rv_my_enshrine, "field 'rvMyEnshrine'", RecyclerView.class);
        target.srlMyEnshrine = Utils.findRequiredViewAsType(source, R.id.srl_my_enshrine, "field 'srlMyEnshrine'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnshrineNewsFragment target = this.target;
        // Stops a second unbind, since the fields are nulled only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvMyEnshrine = null;
        target.srlMyEnshrine = null;
    }
}
