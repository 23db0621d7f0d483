/*
 * Declares the binding type for the activity_third_binding layout. It holds the layout's
 * RecyclerView and a bindable view-model slot, and leaves setViewModel to a concrete subclass.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * one layout id, so the returned object is whichever subclass the data binding runtime creates,
 * cast to this type. The one- and three-argument overloads only add
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.my.mvvm.ThirdBindingViewModel;

import com.galdara.commonbase.R;

public abstract class ActivityThirdBinding extends ViewDataBinding {
  /**
   * Subclasses pass the RecyclerView they took from the inflated layout; it is stored once here
   * and never reassigned.
   */
  protected ActivityThirdBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as stored, which may
   * be null.
   */
  @androidx.databinding.Bindable
  protected ThirdBindingViewModel viewModel;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  public abstract void setViewModel(@androidx.annotation.Nullable ThirdBindingViewModel viewModel);

  @androidx.annotation.Nullable
  public ThirdBindingViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static ActivityThirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityThirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ActivityThirdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_binding, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityThirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ActivityThirdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_binding, null, false, bindingComponent);
  }

  @androidx.annotation.NonNull
  public static ActivityThirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached to one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityThirdBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Binds a view that is already inflated, using the layout id activity_third_binding, and casts
    // the result to this type.
    return (ActivityThirdBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_third_binding);
  }
}
