/*
 * Defines the abstract binding for the activity_service_template layout. It exposes that layout's
 * FrameLayout as container and holds a bindable ServiceTemplateViewModel. Every static bind and
 * inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that
 * layout id and casts the result. When the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is used. Concrete subclasses such as
 * ServiceTemplateBinding implement setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.function.viewmodel.ServiceTemplateViewModel;

import com.galdara.commonbase.R;

public abstract class ActivityServiceTemplateBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @androidx.databinding.Bindable
    protected ServiceTemplateViewModel viewModel;
    @androidx.annotation.NonNull
    public final FrameLayout container;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; ServiceTemplateBinding
     * passes 0.
     */
    protected ActivityServiceTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public static ActivityServiceTemplateBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServiceTemplateBinding bindWithComponent(@androidx.annotation.NonNull View view,
                                                                   @androidx.annotation.Nullable Object component) {
        // The layout id selects which binding the library builds for this view.
        return (ActivityServiceTemplateBinding) ViewDataBinding.bind(component, view, R.layout.activity_service_template);
    }

    @androidx.annotation.NonNull
    public static ActivityServiceTemplateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityServiceTemplateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
            , @androidx.annotation.Nullable ViewGroup container
            , boolean attachToParent) {
        // With attachToParent false, a non-null container only supplies layout parameters for the
        // inflated root; the root is not added to it.
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityServiceTemplateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
            , @androidx.annotation.Nullable ViewGroup container
            , boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (ActivityServiceTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_service_template, container, attachToParent, component
                );
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityServiceTemplateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
            , @androidx.annotation.Nullable Object component) {
        // Passes a null parent and false, so the inflated root stays detached and receives no
        // parent layout parameters.
        return (ActivityServiceTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_service_template, null, false, component
                );
    }

    /**
     * Subclasses decide whether a new view model triggers a rebind; ServiceTemplateBinding only
     * stores it.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable ServiceTemplateViewModel viewModel);

    @androidx.annotation.Nullable
    public ServiceTemplateViewModel getViewModel() {
        return viewModel;
    }
}
