/*
 * Declares the typed binding for the view_news_vertical2 layout. It holds the layout's
 * ShadowLayout and ViewPager and a bindable NewsVertical2ViewModel whose setter is abstract. The
 * inflate overloads reach ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap an existing root view. The shorter forms supply DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.element.viewmodel.NewsVertical2ViewModel;

import com.galdara.commonbase.R;

public abstract class ViewNewsVertical2Binding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected NewsVertical2ViewModel viewModel;

  /**
   * The two view references are fixed for the life of the binding; only viewModel can change,
   * through the subclass setter.
   */
  protected ViewNewsVertical2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable NewsVertical2ViewModel viewModel);

  @Nullable
  public NewsVertical2ViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewNewsVertical2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNewsVertical2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsVertical2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is the implementing class that the data binding library chooses for
    // this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_news_vertical2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewNewsVertical2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNewsVertical2Binding>inflateInternal(inflater, R.layout.view_news_vertical2, null, false, component);
  }

  public static ViewNewsVertical2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewsVertical2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_news_vertical2 hierarchy for the cast to this type to
    // hold.
    return (ViewNewsVertical2Binding)bind(component, view, R.layout.view_news_vertical2);
  }
}
