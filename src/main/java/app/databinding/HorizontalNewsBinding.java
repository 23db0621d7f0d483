/*
 * Holds typed references to the three views of the view_horizontal_news layout and to the bound
 * HorizontalNewsViewModel. It also offers static factories that either inflate that layout or bind
 * an already inflated view. Each factory without a component argument passes DataBindingUtil's
 * default component to its deprecated overload, which hands the layout id to ViewDataBinding and
 * casts the result. The class is abstract, so the instance returned is a subclass that supplies
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.element.viewmodel.HorizontalNewsViewModel;

import com.galdara.commonbase.R;

public abstract class HorizontalNewsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected HorizontalNewsViewModel viewModel;
    // Views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView newsList;
    @NonNull
    public final TextView titleText;

    /**
     * The views are stored exactly as passed, and localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected HorizontalNewsBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, RecyclerView newsList, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.newsList = newsList;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable HorizontalNewsViewModel viewModel);

    /**
     * Returns the protected field, which stays null until a subclass's setViewModel writes it.
     */
    @Nullable
    public HorizontalNewsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HorizontalNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HorizontalNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent the inflated root gets no parent layout params and is not attached to
        // anything.
        return (HorizontalNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_horizontal_news, null, false, bindingComponent);
    }

    @NonNull
    public static HorizontalNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the inflated view is added
        // to it; the binding is returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HorizontalNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HorizontalNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_horizontal_news, root, attachToRoot, bindingComponent);
    }

    public static HorizontalNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HorizontalNewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated view_horizontal_news layout; the generic
        // binding is cast to this type.
        return (HorizontalNewsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_horizontal_news);
    }

}
