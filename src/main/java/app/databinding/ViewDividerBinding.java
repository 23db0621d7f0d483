/*
 * Declares the binding type for the view_divider layout, exposing its single divider view and a
 * bindable DividerViewModel slot whose setter a subclass supplies. Every static inflate and bind
 * factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_divider and casts the result. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.DividerViewModel;

import com.galdara.commonbase.R;

public abstract class ViewDividerBinding extends ViewDataBinding {
  /**
   * The divider view comes from the subclass after it maps the inflated layout; the field is final
   * and cannot be swapped later.
   */
  protected ViewDividerBinding(Object bindingComponent, View root, int localFieldCount,
      View divider) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
  }

  /**
   * Set only through setViewModel; null is allowed, and getViewModel returns whatever was last
   * stored.
   */
  @androidx.databinding.Bindable
  protected DividerViewModel viewModel;

  @androidx.annotation.NonNull
  public final View divider;

  public abstract void setViewModel(@androidx.annotation.Nullable DividerViewModel viewModel);

  @androidx.annotation.Nullable
  public DividerViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static ViewDividerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewDividerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ViewDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_divider, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewDividerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller adds the divider view to a
    // container itself.
    return (ViewDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_divider, null, false, bindingComponent);
  }

  @androidx.annotation.NonNull
  public static ViewDividerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ViewDividerBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDividerBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Binds a view already inflated from view_divider; the cast to ViewDividerBinding relies on
    // that layout id.
    return (ViewDividerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_divider);
  }
}
