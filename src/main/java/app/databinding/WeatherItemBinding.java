package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.bean.homeBean.WeekWeatherBean;
import com.galdara.commonbase.function.adapter.WeatherAdapter;

import com.galdara.commonbase.R;

/**
 * Binding for the item_weather layout. WeatherItemBindingImpl fills in the variables, and the
 * three text views come from the inflated layout.
 */
public abstract class WeatherItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView tvDayOfMonth;

  @androidx.annotation.NonNull
  public final TextView tvDegree;

  @androidx.annotation.NonNull
  public final TextView tvDayOfWeek;

  /**
   * getAdapter returns whatever was last set. Setting it in the Impl neither marks anything dirty
   * nor schedules a rebind.
   */
  @androidx.databinding.Bindable
  protected WeatherAdapter mAdapter;

  /**
   * Bound as the layout variable item, because the Impl's setVariable routes BR.item to
   * setWeekWeather.
   */
  @androidx.databinding.Bindable
  protected WeekWeatherBean mWeekWeather;

  protected WeatherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDayOfMonth, TextView tvDegree, TextView tvDayOfWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvDegree = tvDegree;
    this.tvDayOfWeek = tvDayOfWeek;
  }

  public abstract void setAdapter(@androidx.annotation.Nullable WeatherAdapter adapter);

  @androidx.annotation.Nullable
  public WeatherAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setWeekWeather(@androidx.annotation.Nullable WeekWeatherBean weekWeather);

  @androidx.annotation.Nullable
  public WeekWeatherBean getWeekWeather() {
    return mWeekWeather;
  }

  @androidx.annotation.NonNull
  public static WeatherItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static WeatherItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ params on the item root are not applied until the view
    // is added to a parent.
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
  public static WeatherItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_weather, root, attachToRoot, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The DataBindingComponent passed to the binding
   * @return The inflated binding for the specified layout resource ID
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static WeatherItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_weather, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_weather layout, and the result is cast to this
   * type.
   */
  public static WeatherItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The view to bind to
   * @param component The DataBindingComponent passed to the binding
   * @return The binding for the specified layout resource ID
   */
  @Deprecated
  public static WeatherItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (WeatherItemBinding)bind(component, view, R.layout.item_weather);
  }
}
