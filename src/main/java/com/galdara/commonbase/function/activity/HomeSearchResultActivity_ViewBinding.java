/*
 * Fills the result activity's text view, result list and refresh layout from its layout by R.id,
 * checking each type, and nulls them on unbind, after which a second unbind throws.
 */
package com.galdara.commonbase.function.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class HomeSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HomeSearchResultActivity target;

    @UiThread
    public HomeSearchResultActivity_ViewBinding(HomeSearchResultActivity target) {
        // The window's decor view is the search root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        HomeSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the null check above.
        this.target = null;

        target.tvSearchResult = null;
        target.rvSearchResult = null;
        target.swipeRefreshLayout = null;

        super.unbind();
    }

    @UiThread
    public HomeSearchResultActivity_ViewBinding(HomeSearchResultActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        // A missing id or wrong view type fails here with the quoted field name, during activity
        // setup.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }
}
