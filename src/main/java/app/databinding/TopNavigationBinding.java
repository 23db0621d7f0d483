/*
 * Typed handle for the view_top_navigation layout, exposing its ConstraintLayout root and its left
 * and right ImageViews and holding a bindable TopNavigationViewModel that a concrete subclass's
 * setViewModel writes. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with the view_top_navigation layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.TopNavigationViewModel;

import com.galdara.commonbase.R;

public abstract class TopNavigationBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setViewModel runs; getViewModel returns it as is.
     */
    @Bindable
    protected TopNavigationViewModel viewModel;
    @NonNull
    public final ConstraintLayout navigationRoot;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;

    /**
     * localFieldCount is the subclass's number of observable slots; the three views are stored
     * unchanged and, being final, are never reassigned.
     */
    protected TopNavigationBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout navigationRoot
        , ImageView leftImage
        , ImageView rightImage) {
        super(bindingComponent, root, localFieldCount);
        this.navigationRoot = navigationRoot;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public abstract void setViewModel(@Nullable TopNavigationViewModel ViewModel);

    @Nullable
    public TopNavigationViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static TopNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TopNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TopNavigationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_top_navigation, root, attachToRoot, component);
    }
    @NonNull
    public static TopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TopNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TopNavigationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_top_navigation, null, false, component);
    }
    /**
     * Wraps a view already inflated from view_top_navigation instead of inflating a new one.
     */
    public static TopNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        return (TopNavigationBinding)ViewDataBinding.bind(component, view, R.layout.view_top_navigation);
    }
}
