/*
 * Typed handle for the view_banner layout: it exposes the inflated BannerLayout and holds a
 * bindable BannerViewModel whose setter a concrete subclass must supply. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with the view_banner layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.view.banner.BannerLayout;
import com.galdara.commonbase.element.viewmodel.BannerViewModel;

import com.galdara.commonbase.R;

public abstract class BannerBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setViewModel, so it stays null until a view model is set;
     * getViewModel returns it as is.
     */
    @Bindable
    protected BannerViewModel viewModel;
    /**
     * Set once in the constructor from the view found in the inflated layout, and final after
     * that.
     */
    @NonNull
    public final BannerLayout banner;

    protected BannerBinding(Object bindingComponent, View root, int localFieldCount
        , BannerLayout banner) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    public abstract void setViewModel(@Nullable BannerViewModel ViewModel);

    @Nullable
    public BannerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Follows LayoutInflater's rules: root supplies layout parameters, and attachToRoot true also
     * adds the inflated view to root.
     */
    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_banner, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the returned root has no parent until the
     * caller adds it somewhere.
     */
    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_banner, null, false, component);
    }
    /**
     * For a view already inflated from view_banner; it returns the typed binding for that view
     * instead of inflating a new one.
     */
    public static BannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerBinding)ViewDataBinding.bind(component, view, R.layout.view_banner);
    }
}
