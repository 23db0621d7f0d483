/*
 * Declares the typed binding for the activity_zone_choose layout. It exposes twelve of the
 * layout's views as final fields and holds two bindable variables, a ZoneChooseViewModel and a
 * View. The static inflate and bind methods pass the layout id to ViewDataBinding and cast the
 * result to this type. Both setters are abstract, so a concrete subclass decides how setting
 * either variable stores it and marks views for rebinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.function.viewmodel.ZoneChooseViewModel;

import com.galdara.commonbase.R;

public abstract class ZoneChooseBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel. It stays null until set, and getViewModel returns it
   * as is.
   */
  @Bindable
  protected ZoneChooseViewModel viewModel;

  /**
   * A second bindable variable holding a plain View, null until setRootView is called. It is
   * separate from the binding's own root view returned by getRoot.
   */
  @Bindable
  protected View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RelativeLayout tabBar;

  @NonNull
  public final RecyclerView listAreas;

  @NonNull
  public final RecyclerView listZones;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView actionText;

  /**
   * The views arrive already located in the inflated layout. The constructor only stores them, in
   * the same order as the fields are declared.
   */
  protected ZoneChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout container, ImageView leftIcon, ImageView rightIcon,
                              NestedScrollView scrollContainer, RelativeLayout tabBar,
                              RecyclerView listAreas, RecyclerView listZones, TextView titleText,
                              TextView subtitleText, TextView hintText, TextView countText,
                              TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.scrollContainer = scrollContainer;
    this.tabBar = tabBar;
    this.listAreas = listAreas;
    this.listZones = listZones;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.countText = countText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable ZoneChooseViewModel viewModel);

  @Nullable
  public ZoneChooseViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Storing the view and any refresh are left to the subclass. getRootView only returns the stored
   * field.
   */
  public abstract void setRootView(@Nullable View rootView);

  @Nullable
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static ZoneChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component. The overload reached passes a null parent and
    // false, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZoneChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding registered for
    // activity_zone_choose.
    return (ZoneChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_zone_choose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ZoneChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ZoneChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_zone_choose, null, false, component);
  }

  public static ZoneChooseBinding bind(@NonNull View view) {
    // Works on a view already inflated from activity_zone_choose; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed through as given and may be null. bind(view) supplies the default
    // component instead.
    return (ZoneChooseBinding)ViewDataBinding.bind(component, view, R.layout.activity_zone_choose);
  }
}
