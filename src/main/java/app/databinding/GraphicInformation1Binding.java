/*
 * Declares the typed binding for the layout view_graphic_infomation_1. It exposes six views from
 * that layout as final fields and holds one bindable variable, a GraphicInformation1ViewModel.
 * Callers get an instance from the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding and cast the result to this type. setViewModel is abstract, so the concrete
 * subclass decides how setting the model marks views dirty and schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.element.viewmodel.GraphicInformation1ViewModel;

import com.galdara.commonbase.R;

public abstract class GraphicInformation1Binding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel. It stays null until a model is supplied, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected GraphicInformation1ViewModel viewModel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The views arrive already located in the inflated tree, and the constructor only stores them.
   * _localFieldCount is the number of observables the subclass can track by local id.
   */
  protected GraphicInformation1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout container, ImageView icon,
                                       RecyclerView recyclerList, ShadowLayout shadowLayout,
                                       TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.recyclerList = recyclerList;
    this.shadowLayout = shadowLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Assigning the field alone refreshes no view, so implementations also have to mark the binding
   * dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable GraphicInformation1ViewModel viewModel);

  @Nullable
  public GraphicInformation1ViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static GraphicInformation1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component. The one-argument overload it reaches passes a
    // null parent and false, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GraphicInformation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated tree is
    // added to root before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GraphicInformation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (GraphicInformation1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_graphic_infomation_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GraphicInformation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GraphicInformation1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_graphic_infomation_1, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new tree.
   */
  public static GraphicInformation1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GraphicInformation1Binding bind(@NonNull View view, @Nullable Object component) {
    return (GraphicInformation1Binding)ViewDataBinding.bind(component, view, R.layout.view_graphic_infomation_1);
  }
}
