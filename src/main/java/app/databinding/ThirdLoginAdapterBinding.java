/*
 * Declares the binding for the adapter_third_binding layout, one row per third-party login entry.
 * It exposes the row's frame, shadow and two text views, and holds two bindable variables: the
 * UserThirdLoginBean shown in the row and the ThirdBindingAdapter whose click handler the row
 * uses. The setters are abstract, so a subclass such as ThirdLoginBinding stores the values and
 * requests a rebind, while the getters here return what was stored. The static inflate and bind
 * overloads mirror each other, and the ones without a component pass DataBindingUtil's default
 * component on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.my.adapter.ThirdBindingAdapter;

import com.galdara.commonbase.R;

public abstract class ThirdLoginAdapterBinding extends ViewDataBinding {
    // variables
   @androidx.databinding.Bindable
    protected SecurityDetailBean.UserThirdLoginBean userThirdLogin;
   @androidx.databinding.Bindable
    protected com.galdara.commonbase.my.adapter.ThirdBindingAdapter adapter;
    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout parentLayout;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout shadowLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;

    /**
     * The subclass passes the views in this order: frame, shadow, name text, status text. The
     * fields are final, so they are assigned once here.
     */
    protected ThirdLoginAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout parentLayout
        , com.lihang.ShadowLayout shadowLayout
        , android.widget.TextView nameText
        , android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;
        this.shadowLayout = shadowLayout;
        this.nameText = nameText;
        this.statusText = statusText;
    }
    public abstract void setUserThirdLogin(@androidx.annotation.Nullable SecurityDetailBean.UserThirdLoginBean userThirdLogin);
    /**
     * This returns the row item as it was stored, and it may be null.
     */
    @androidx.annotation.Nullable public SecurityDetailBean.UserThirdLoginBean getUserThirdLogin() { return userThirdLogin; }
    public abstract void setAdapter(@androidx.annotation.Nullable ThirdBindingAdapter adapter);
    @androidx.annotation.Nullable public ThirdBindingAdapter getAdapter() { return adapter; }

    @androidx.annotation.NonNull
    public static ThirdLoginAdapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ThirdLoginAdapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ThirdLoginAdapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout resource is fixed, so every factory here yields a binding for the same row
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_third_binding, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ThirdLoginAdapterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_third_binding, null, false, component);
    }
    public static ThirdLoginAdapterBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ThirdLoginAdapterBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on ViewDataBinding producing a binding for adapter_third_binding.
        return (ThirdLoginAdapterBinding)ViewDataBinding.bind(component, view, R.layout.adapter_third_binding);
    }
}
