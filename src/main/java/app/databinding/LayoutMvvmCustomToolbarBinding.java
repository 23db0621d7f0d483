/*
 * Declares the typed binding for the layout_mvvm_custom_toolbar layout. It exposes a
 * ConstraintLayout, an ImageView and two TextViews as public references, plus one bindable
 * BaseViewModel whose setter a subclass must implement. The inflate overloads resolve to
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that is
 * already inflated. The overloads without a component use DataBindingUtil's default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel;

import com.galdara.commonbase.R;

public abstract class LayoutMvvmCustomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected BaseViewModel viewModel;

  /**
   * Assigns the four view references once. The two TextView parameters share a type, so swapping
   * them at a call site would compile yet point titleText and subtitleText at each other's views.
   */
  protected LayoutMvvmCustomToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView icon, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Left abstract so the implementing class controls dirty marking and rebind scheduling;
   * getViewModel only returns the stored field.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutMvvmCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMvvmCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root; with false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMvvmCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_mvvm_custom_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMvvmCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMvvmCustomToolbarBinding>inflateInternal(inflater, R.layout.layout_mvvm_custom_toolbar, null, false, component);
  }

  public static LayoutMvvmCustomToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMvvmCustomToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to ViewDataBinding's static bind, so the view should be the root of
    // that layout.
    return (LayoutMvvmCustomToolbarBinding)bind(component, view, R.layout.layout_mvvm_custom_toolbar);
  }
}
