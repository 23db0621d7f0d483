package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.element.viewmodel.Navigation1ViewModel;

import com.galdara.commonbase.R;

/**
 * Binding for the view_navigation1 layout, holding a recycler view and a Navigation1ViewModel
 * variable.
 */
public abstract class NavigationViewBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * getViewModel returns whatever was last set, and null before any set.
   */
  @androidx.databinding.Bindable
  protected Navigation1ViewModel mViewModel;

  protected NavigationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable Navigation1ViewModel viewModel);

  @androidx.annotation.Nullable
  public Navigation1ViewModel getViewModel() {
    return mViewModel;
  }

  @androidx.annotation.NonNull
  public static NavigationViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NavigationViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the layout_ params on the root view are ignored until it is attached
    // somewhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param root The view group to attach the inflated layout to, or null if
   * not
   * attaching
   * @param attachToRoot True to attach the inflated layout to the root view
   * group
   * during inflation, or false otherwise
   * @param component The DataBindingComponent passed to the binding
   * @return The inflated binding for the specified layout resource ID
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static NavigationViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.view_navigation1, root, attachToRoot, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The DataBindingComponent passed to the binding
   * @return The inflated binding for the specified layout resource ID
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static NavigationViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.view_navigation1, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_navigation1 layout, and the result is cast to
   * this type.
   */
  public static NavigationViewBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The view to bind to
   * @param component The DataBindingComponent passed to the binding
   * @return The binding for the specified layout resource ID
   */
  @Deprecated
  public static NavigationViewBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (NavigationViewBinding)bind(component, view, R.layout.view_navigation1);
  }
}
