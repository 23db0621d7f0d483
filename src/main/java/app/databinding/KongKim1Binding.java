/*
 * Declares the typed handle to the view_kong_kim1 layout: final references to its BannerLayout and
 * RecyclerView and a bindable KongKim1ViewModel slot that a subclass applies to them. Instances
 * come from the static inflate overloads, which expand the layout through inflateInternal, or from
 * bind on a view already inflated from it. The overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.R;

public abstract class KongKim1Binding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.galdara.commonbase.baselib.view.banner.BannerLayout bannerLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @androidx.databinding.Bindable
    protected com.galdara.commonbase.element.viewmodel.KongKim1ViewModel viewModel;

    /**
     * localFieldCount sizes the base binding's listener table; the two views are stored as given,
     * so they are non-null only if the caller passes real views.
     */
    protected KongKim1Binding(Object bindingComponent, View root, int localFieldCount
        , com.galdara.commonbase.baselib.view.banner.BannerLayout bannerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerLayout = bannerLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * getViewModel reads the protected viewModel field, so an implementation has to assign it
     * there; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.galdara.commonbase.element.viewmodel.KongKim1ViewModel ViewModel);

    @Nullable
    public com.galdara.commonbase.element.viewmodel.KongKim1ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The delegated call uses a null parent and attachToRoot false, so the returned root is
     * detached until the caller adds it somewhere.
     */
    @androidx.annotation.NonNull
    public static KongKim1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static KongKim1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (KongKim1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_kong_kim1, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static KongKim1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static KongKim1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (KongKim1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_kong_kim1, root, attachToRoot, bindingComponent);
    }
    /**
     * The cast in the two-argument bind assumes the view was inflated from view_kong_kim1.
     */
    public static KongKim1Binding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static KongKim1Binding bind(@androidx.annotation.NonNull View view, @Nullable Object bindingComponent) {
        return (KongKim1Binding)bind(bindingComponent, view, R.layout.view_kong_kim1);
    }
}
