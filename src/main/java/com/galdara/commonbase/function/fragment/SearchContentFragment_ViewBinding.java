/*
 * Connects the fragment's annotated view fields to views in an inflated layout and wires four
 * clickable views to onViewClicked, then undoes all of it on unbind. The constructor looks up each
 * view by id and fails if one is missing or has the wrong type. It keeps the four clickable views
 * in its own fields so unbind can detach their listeners. Unbinding works once, because it clears
 * the target before anything else.
 */
package com.galdara.commonbase.function.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.galdara.commonbase.R;

public class SearchContentFragment_ViewBinding implements Unbinder {
    private SearchContentFragment target;

    /**
     * The four views whose click listeners unbind must remove, in the order the constructor wires
     * them.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public SearchContentFragment_ViewBinding(final SearchContentFragment target, View source) {
        this.target = target;

        // One local reused for each clickable lookup, so the same view can be cast into the target
        // field and kept in this object's field.
        View view;
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_service_arrow, "field 'ivServiceArrow' and method 'onViewClicked'");
        target.ivServiceArrow = Utils.castView(view, R.id.iv_service_arrow, "field 'ivServiceArrow'", ImageView.class);
        this.view = view;
        // ButterKnife's debouncing listener drops a click that follows another before the next
        // frame, then forwards the view to onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_service, "field 'tvAllService' and method 'onViewClicked'");
        target.tvAllService = Utils.castView(view, R.id.tv_all_service, "field 'tvAllService'", TextView.class);
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news_arrow, "field 'ivNewsArrow' and method 'onViewClicked'");
        target.ivNewsArrow = Utils.castView(view, R.id.iv_news_arrow, "field 'ivNewsArrow'", ImageView.class);
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_news, "field 'tvAllNews' and method 'onViewClicked'");
        target.tvAllNews = Utils.castView(view, R.id.tv_all_news, "field 'tvAllNews'", TextView.class);
        this.view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNewsKey = Utils.findRequiredViewAsType(source, R.id.tv_news_key, "field 'tvNewsKey'", TextView.class);
        target.tvServiceKey = Utils.findRequiredViewAsType(source, R.id.tv_service_key, "field 'tvServiceKey'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and nulled at once, so a second unbind finds it null and
        // throws.
        SearchContentFragment target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every bound field so the fragment keeps no views from a layout that is being
        // destroyed.
        target.rvService = null;
        target.llService = null;
        target.rvNews = null;
        target.llNews = null;
        target.swipeRefreshLayout = null;
        target.ivServiceArrow = null;
        target.tvAllService = null;
        target.ivNewsArrow = null;
        target.tvAllNews = null;
        target.tvNewsKey = null;
        target.tvServiceKey = null;
        // Removing the listeners breaks the link from each view back to the target through the
        // anonymous listener classes.
        this.view.setOnClickListener(null);
        this.view = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
        this.view4.setOnClickListener(null);
        this.view4 = null;
    }
}
