/*
 * Declares the binding for the view_indicator layout. It holds the layout's SlidingTabLayout and a
 * bindable IndicatorViewModel, and it leaves setViewModel to a subclass. Its static factories
 * either inflate the layout or attach to a view that is already inflated. The inflate overloads
 * without a component, and bind(View), pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the work to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.IndicatorViewModel;

import com.galdara.commonbase.R;

public abstract class IndicatorBinding extends ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    protected IndicatorViewModel viewModel;
    // views
    @androidx.annotation.NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;

    protected IndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.tablayout.SlidingTabLayout tabLayout) {
        // _localFieldCount tells ViewDataBinding how many observable fields the concrete subclass
        // may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable IndicatorViewModel viewModel);
    @androidx.annotation.Nullable public IndicatorViewModel getViewModel() { return viewModel; }

    @androidx.annotation.NonNull
    public static IndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static IndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static IndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // When root is given and attachToRoot is false, LayoutInflater uses root only for layout
        // parameters and returns the layout unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_indicator, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static IndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_indicator, null, false, component);
    }
    public static IndicatorBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IndicatorBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // ViewDataBinding.bind produces the binding for the view and the layout, and the result is
        // cast to this abstract type.
        return (IndicatorBinding)ViewDataBinding.bind(component, view, R.layout.view_indicator);
    }
}
