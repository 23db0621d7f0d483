/*
 * Binds the activity's two views, a RecyclerView and a LinearLayout root, into its fields after
 * the base binding runs, and clears them again on unbind.
 */
package com.galdara.commonbase.function.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class CityServiceOnlineManageAllActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind, which sets it to null so a second unbind call fails
     * fast.
     */
    private CityServiceOnlineManageAllActivity target;

    @UiThread
    public CityServiceOnlineManageAllActivity_ViewBinding(CityServiceOnlineManageAllActivity target) {
        // The window's decor view is the search root, so any id in the activity's content is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CityServiceOnlineManageAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAll = null;
        target.llRootAll = null;

        super.unbind();
    }

    @UiThread
    public CityServiceOnlineManageAllActivity_ViewBinding(CityServiceOnlineManageAllActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
        target.llRootAll = Utils.findRequiredViewAsType(source, R.id.ll_root_all, "field 'llRootAll'", LinearLayout.class);
    }
}
