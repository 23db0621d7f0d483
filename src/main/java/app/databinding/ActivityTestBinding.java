/*
 * Defines the abstract binding for the activity_test layout. It exposes the layout's FrameLayout
 * as container and keeps a bindable TestViewModel for a subclass to set. The two plain inflate
 * overloads forward to inflateWithComponent with DataBindingUtil.getDefaultComponent(). All
 * creation paths end in ViewDataBinding.bind or inflateInternal with R.layout.activity_test before
 * casting to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.test.TestViewModel;

import com.galdara.commonbase.R;

public abstract class ActivityTestBinding extends ViewDataBinding {

    /**
     * Null until the concrete subclass's setViewModel stores a value; getViewModel returns it
     * unchanged.
     */
    @androidx.databinding.Bindable
    protected TestViewModel viewModel;
    @androidx.annotation.NonNull
    public final FrameLayout container;

    /**
     * Subclasses pass the number of observable fields they track as _localFieldCount, along with
     * the container view found in the inflated layout.
     */
    protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public static ActivityTestBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTestBinding bindWithComponent(@androidx.annotation.NonNull View view,
                                                        @androidx.annotation.Nullable Object component) {
        // Binding is keyed on R.layout.activity_test, the same id every inflate path uses.
        return (ActivityTestBinding) ViewDataBinding.bind(component, view, R.layout.activity_test);
    }

    @androidx.annotation.NonNull
    public static ActivityTestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityTestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container
            , boolean attachToParent) {
        // A non-null container with attachToParent false only lends layout parameters; the root is
        // returned unattached.
        return inflateWithComponent(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityTestBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container
            , boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (ActivityTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, container, attachToParent, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityTestBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Null parent and false: the inflated root is detached and gets no parent layout
        // parameters.
        return (ActivityTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, null, false, component);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable TestViewModel viewModel);

    @androidx.annotation.Nullable
    public TestViewModel getViewModel() {
        return viewModel;
    }
}
