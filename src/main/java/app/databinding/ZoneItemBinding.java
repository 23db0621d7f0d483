package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo;
import com.galdara.commonbase.function.adapter.ZoneAdapter;

import com.galdara.commonbase.R;

/**
 * Binding for the item_zone_layout layout. It exposes no view fields, only the adapter, zone info
 * and view variables.
 */
public abstract class ZoneItemBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected ZoneAdapter mAdapter;

  /**
   * Bound as the layout variable item, because the Impl's setVariable routes BR.item to
   * setZoneInfo.
   */
  @androidx.databinding.Bindable
  protected AllZoneInfo mZoneInfo;

  /**
   * Only stored: the Impl neither marks it dirty nor reads it during binding.
   */
  @androidx.databinding.Bindable
  protected View mView;

  protected ZoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@androidx.annotation.Nullable ZoneAdapter adapter);

  @androidx.annotation.Nullable
  public ZoneAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setZoneInfo(@androidx.annotation.Nullable AllZoneInfo zoneInfo);

  @androidx.annotation.Nullable
  public AllZoneInfo getZoneInfo() {
    return mZoneInfo;
  }

  public abstract void setView(@androidx.annotation.Nullable View view);

  @androidx.annotation.Nullable
  public View getView() {
    return mView;
  }

  @androidx.annotation.NonNull
  public static ZoneItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ZoneItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the layout_ params on the item root are ignored until the view is attached.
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
  public static ZoneItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_zone_layout, root, attachToRoot, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The DataBindingComponent passed to the binding
   * @return The inflated binding for the specified layout resource ID
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ZoneItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_zone_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_zone_layout layout, and the result is cast to
   * this type.
   */
  public static ZoneItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The view to bind to
   * @param component The DataBindingComponent passed to the binding
   * @return The binding for the specified layout resource ID
   */
  @Deprecated
  public static ZoneItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ZoneItemBinding)bind(component, view, R.layout.item_zone_layout);
  }
}
