/*
 * Declares the typed handle to the fragment_element layout: one final reference for each view the
 * layout exposes, plus a bindable ElementViewModel slot that a concrete subclass fills and applies
 * to those views. Callers get an instance from a static inflate overload, which expands the layout
 * through ViewDataBinding.inflateInternal, or from bind, which wraps a view already inflated from
 * that layout. The overloads without a component argument forward to the ones with it, passing
 * DataBindingUtil.getDefaultComponent(). After creation, setViewModel is the entry point for data,
 * and getViewModel returns whatever was last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.R;

/**
 * Abstract because setViewModel and the actual view updates live in a subclass; this class only
 * stores the references it is handed, so each field is non-null only if the subclass passes a real
 * view.
 */
public abstract class FragmentElementBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flRefreshHeader;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flContentTop;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flContentBottom;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llBottomContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llTitleBar;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llTopContainer;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @androidx.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefresh;
    @androidx.annotation.NonNull
    public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager vpHomeNews;
    // variables
    @androidx.databinding.Bindable
    protected com.galdara.commonbase.launch.viewmodel.ElementViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes its table of observable-listener
     * slots, so a subclass passes the number of observables it watches. Each view argument is
     * stored unchecked into the field of the same name, so the order must match the parameter list
     * exactly.
     */
    protected FragmentElementBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
        , android.widget.FrameLayout flRefreshHeader
        , android.widget.FrameLayout flContentTop
        , android.widget.FrameLayout flContentBottom
        , android.widget.LinearLayout llBottomContainer
        , android.widget.LinearLayout llTitleBar
        , android.widget.LinearLayout llTopContainer
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefresh
        , com.flyco.tablayout.SlidingTabLayout slidingTabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.viewpager.widget.ViewPager vpHomeNews
    ) {
        // Java requires the super call first, so the view fields are assigned only after the base
        // binding has been set up for root.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.flRefreshHeader = flRefreshHeader;
        this.flContentTop = flContentTop;
        this.flContentBottom = flContentBottom;
        this.llBottomContainer = llBottomContainer;
        this.llTitleBar = llTitleBar;
        this.llTopContainer = llTopContainer;
        this.nestedScrollView = nestedScrollView;
        this.srlRefresh = srlRefresh;
        this.slidingTabLayout = slidingTabLayout;
        this.toolbar = toolbar;
        this.vpHomeNews = vpHomeNews;
    }
    /**
     * getViewModel reads the protected viewModel field, so an implementation has to assign it
     * there for the getter to see it; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.galdara.commonbase.launch.viewmodel.ElementViewModel ViewModel);

    /**
     * Returns the last stored model, or null before any was set; reading it triggers no rebind.
     */
    @Nullable
    public com.galdara.commonbase.launch.viewmodel.ElementViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Forwards with the default component and ends in inflateInternal with a null parent and
     * attachToRoot false, so the returned root is detached and the caller must add it to a parent.
     */
    @androidx.annotation.NonNull
    public static FragmentElementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentElementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentElementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_element, null, false, bindingComponent);
    }
    /**
     * With attachToRoot false the parent only supplies layout params; with true the inflated root
     * is also added to it.
     */
    @androidx.annotation.NonNull
    public static FragmentElementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentElementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentElementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_element, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated; the cast in the two-argument overload assumes the
     * view came from fragment_element.
     */
    public static FragmentElementBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentElementBinding bind(@androidx.annotation.NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentElementBinding)bind(bindingComponent, view, R.layout.fragment_element);
    }
}
