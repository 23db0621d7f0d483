/*
 * Declares the abstract binding for the view_consumption_1 layout. It exposes six views from that
 * layout (a ConstraintLayout, an ImageView, a RecyclerView, a ShadowLayout and two TextViews) and
 * a bindable Consumption1ViewModel. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal keyed on R.layout.view_consumption_1. When no component
 * is passed, DataBindingUtil.getDefaultComponent() is supplied, and a concrete subclass implements
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.element.viewmodel.Consumption1ViewModel;

import com.galdara.commonbase.R;

public abstract class ViewConsumption1Binding extends ViewDataBinding {

    /**
     * Holds whatever the subclass's setViewModel stored; null until then, and returned as-is by
     * getViewModel.
     */
    @androidx.databinding.Bindable
    protected Consumption1ViewModel viewModel;
    /**
     * This root field is the ConstraintLayout passed to the constructor; getRoot() instead returns
     * the _root view given to the base class.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout root;
    @androidx.annotation.NonNull
    public final ImageView imageView;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final ShadowLayout shadowLayout;
    @androidx.annotation.NonNull
    public final TextView textFirst;
    @androidx.annotation.NonNull
    public final TextView textSecond;

    /**
     * The views arrive already located by the subclass; _localFieldCount is the number of
     * observable fields that subclass tracks.
     */
    protected ViewConsumption1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root, ImageView imageView, RecyclerView recyclerView, ShadowLayout shadowLayout
            , TextView textFirst, TextView textSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.shadowLayout = shadowLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    public static ViewConsumption1Binding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewConsumption1Binding bindWithComponent(@androidx.annotation.NonNull View view,
                                                            @androidx.annotation.Nullable Object component) {
        // The layout id selects which binding the library builds for this view.
        return (ViewConsumption1Binding) ViewDataBinding.bind(component, view, R.layout.view_consumption_1);
    }

    @androidx.annotation.NonNull
    public static ViewConsumption1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ViewConsumption1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container
            , boolean attachToParent) {
        // With attachToParent false, a non-null container only lends layout parameters to the
        // inflated root.
        return inflateWithComponent(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ViewConsumption1Binding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container
            , boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (ViewConsumption1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_consumption_1, container, attachToParent, component
                );
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ViewConsumption1Binding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent and false leave the inflated root detached, without parent layout
        // parameters.
        return (ViewConsumption1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_consumption_1, null, false, component
                );
    }

    /**
     * Abstract: the concrete subclass decides what storing a new view model triggers.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable Consumption1ViewModel viewModel);

    @androidx.annotation.Nullable
    public Consumption1ViewModel getViewModel() {
        return viewModel;
    }
}
