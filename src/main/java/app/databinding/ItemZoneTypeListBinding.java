/*
 * Declares the typed binding for the item_zone_type_list layout. It holds one public RecyclerView
 * reference and three bindable variables (adapter, zone info type, root view), whose setters are
 * left abstract for a subclass. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with the same layout id, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component argument supply DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfoTypeBean;
import com.galdara.commonbase.function.adapter.ZoneTypeAdapter;

import com.galdara.commonbase.R;

public abstract class ItemZoneTypeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ZoneTypeAdapter adapter;

  @Bindable
  protected AllZoneInfoTypeBean zoneInfoType;

  @Bindable
  protected View rootView;

  /**
   * Receives the RecyclerView already found in the inflated hierarchy. The local field count tells
   * ViewDataBinding how many observable listener slots to reserve.
   */
  protected ItemZoneTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so the implementing class decides whether setting this marks the binding dirty; the
   * getter below only returns the field that the setter writes.
   */
  public abstract void setAdapter(@Nullable ZoneTypeAdapter adapter);

  @Nullable
  public ZoneTypeAdapter getAdapter() {
    return adapter;
  }

  public abstract void setZoneInfoType(@Nullable AllZoneInfoTypeBean zoneInfoType);

  @Nullable
  public AllZoneInfoTypeBean getZoneInfoType() {
    return zoneInfoType;
  }

  public abstract void setRootView(@Nullable View rootView);

  @Nullable
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemZoneTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container;
    // use the three-argument overload when the item must size against its parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemZoneTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZoneTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_zone_type_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemZoneTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemZoneTypeListBinding>inflateInternal(inflater, R.layout.item_zone_type_list, null, false, component);
  }

  public static ItemZoneTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZoneTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id, so the view passed in must
    // be the root of an inflated item_zone_type_list hierarchy.
    return (ItemZoneTypeListBinding)bind(component, view, R.layout.item_zone_type_list);
  }
}
