/*
 * Holds typed references to the seven views of the adapter_navigation_classify layout, among them
 * a ShadowLayout, a RecyclerView and a plain divider View. It offers static factories that inflate
 * that layout or bind to an already inflated root. Each overload without a component argument
 * fills in DataBindingUtil's default component and delegates to a deprecated overload. That
 * overload passes the layout id to ViewDataBinding and casts the returned binding. No bindable
 * variable is declared, so callers fill the views directly through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

import com.galdara.commonbase.R;

public abstract class NavigationClassifyBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView classifyList;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;

    protected NavigationClassifyBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, RelativeLayout container, RecyclerView classifyList, ShadowLayout shadowLayout, TextView titleText, TextView subtitleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.classifyList = classifyList;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public static NavigationClassifyBinding bind(@NonNull View view) {
        // Uses the default component, so any binding adapters registered on it apply to this
        // binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavigationClassifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated adapter_navigation_classify layout; the generic
        // result is cast to this type.
        return (NavigationClassifyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_navigation_classify);
    }

    @NonNull
    public static NavigationClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavigationClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavigationClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params, and attachToRoot decides whether the inflated view is added
        // to it; the binding is returned either way.
        return (NavigationClassifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_navigation_classify
                , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NavigationClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view is detached and has no parent layout params.
        return (NavigationClassifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_navigation_classify
                , null, false, bindingComponent);
    }

}
