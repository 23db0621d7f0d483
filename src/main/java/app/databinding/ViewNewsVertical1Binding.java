/*
 * Declares the typed binding for the view_news_vertical1 layout. It exposes a ShadowLayout, a
 * SlidingTabLayout and a ViewPager, plus one bindable NewsVertical1ViewModel whose setter is
 * abstract. The inflate overloads reach ViewDataBinding.inflateInternal with the layout id, and
 * the bind overloads wrap a root that is already inflated. Those without a component use
 * DataBindingUtil's default.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.element.viewmodel.NewsVertical1ViewModel;

import com.galdara.commonbase.R;

public abstract class ViewNewsVertical1Binding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected NewsVertical1ViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's array of observable listener slots, so it must cover
   * every slot index the subclass registers.
   */
  protected ViewNewsVertical1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the subclass can set its dirty bit and schedule a rebind alongside storing the
   * field.
   */
  public abstract void setViewModel(@Nullable NewsVertical1ViewModel viewModel);

  @Nullable
  public NewsVertical1ViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewNewsVertical1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not taken from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNewsVertical1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsVertical1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_news_vertical1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewNewsVertical1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNewsVertical1Binding>inflateInternal(inflater, R.layout.view_news_vertical1, null, false, component);
  }

  public static ViewNewsVertical1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewsVertical1Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of a view_news_vertical1 hierarchy.
    return (ViewNewsVertical1Binding)bind(component, view, R.layout.view_news_vertical1);
  }
}
