/*
 * Connects HomeSearchActivity to its layout: each annotated field is filled with the view found by
 * its R.id and checked against its type, and the cancel text and delete-history icon both get
 * click listeners that call onViewClicked. unbind reverses this, clearing the fields and detaching
 * both listeners.
 */
package com.galdara.commonbase.function.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class HomeSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind; unbind nulls it first, so a second call
     * throws instead of clearing twice.
     */
    private HomeSearchActivity target;

    /**
     * The raw views that received click listeners are kept so unbind can remove those listeners.
     */
    private View cancelClickTarget;
    private View deleteClickTarget;

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        // The decor view covers the whole window, so any id in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        HomeSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvSearchHistory = null;
        target.rvSearchHot = null;
        target.rlRootlayout = null;
        target.tvPhoneSearchCancel = null;
        target.llHistorySearch = null;
        target.llHot = null;
        target.llSearchContent = null;
        target.stlSearch = null;
        target.vpContainer = null;
        target.ivDeleteHistory = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        cancelClickTarget.setOnClickListener(null);
        cancelClickTarget = null;

        deleteClickTarget.setOnClickListener(null);
        deleteClickTarget = null;

        // Base class unbinding runs last, after this class's fields are cleared.
        super.unbind();
    }

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
        target.rvSearchHot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'rvSearchHot'", RecyclerView.class);
        target.rlRootlayout = Utils.findRequiredViewAsType(source, R.id.rl_rootlayout, "field 'rlRootlayout'", RelativeLayout.class);

        // Fetched as a plain View first, so the same object can both be cast into the field and
        // carry the listener.
        View view = Utils.findRequiredView(source, R.id.tv_phone_search_cancel, "field 'tvPhoneSearchCancel' and method 'onViewClicked'");
        target.tvPhoneSearchCancel = Utils.castView(view, R.id.tv_phone_search_cancel, "field 'tvPhoneSearchCancel'", TextView.class);
        cancelClickTarget = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so
        // fast repeated taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'llHistorySearch'", LinearLayout.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
        target.stlSearch = Utils.findRequiredViewAsType(source, R.id.stl_search, "field 'stlSearch'", SlidingTabLayout.class);
        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);

        // The view variable is reused for the second clickable view; the cancel view is already
        // stored in cancelClickTarget.
        view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");

        target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
        deleteClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
}
