/*
 * Shows one WeekWeatherBean in a list row: its day of month and day of week go into two TextViews,
 * and its icon URL goes into an ImageView through ImageBindingAdapter. setWeekWeather marks bit
 * 0x2 and asks for a rebind, invalidateAll marks 0x4, and executeBindings applies the bean's
 * values when either bit is set. No observables are registered, so a later change inside the bean
 * is shown only after setWeekWeather or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.bean.homeBean.WeekWeatherBean;
import com.galdara.commonbase.function.adapter.WeatherAdapter;

import com.galdara.commonbase.BR;
import com.galdara.commonbase.R;

public class WeatherItemBindingImpl extends WeatherItemBinding {
  private long mDirtyFlags = -1L;

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // tv_degree is looked up by id into slot 4; executeBindings never writes to it.
    sViewsWithIds.put(R.id.tv_degree, 4);
  }

  // views
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  @androidx.annotation.NonNull
  private final ImageView mboundView3;

  public WeatherItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WeatherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots; tvDayOfMonth, tvDegree and tvDayOfWeek come from slots 2, 4 and 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvDayOfMonth.setTag(null);
    this.tvDayOfWeek.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }


  /**
   * With no observable slots there is nothing to report, so this is always false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.adapter == variableId) {
      setAdapter((WeatherAdapter) variable);
    }
    else if (BR.item == variableId) {
      setWeekWeather((WeekWeatherBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@androidx.annotation.Nullable WeatherAdapter Adapter) {
    this.mAdapter = Adapter;
  }
  @Override
  public void setWeekWeather(@androidx.annotation.Nullable WeekWeatherBean WeekWeather) {
    this.mWeekWeather = WeekWeather;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WeekWeatherBean weekWeatherBean = mWeekWeather;

    String dayOfMonthWeekBeanJavaLangStringNull = null;
    String weekWeatherdayOfWeek = null;
    String weekWeatherweatherIconUrl = null;

    // 0x6 covers a new bean (0x2) and a full refresh (0x4). With a null bean all three strings
    // stay null, so both TextViews get null text and the image gets a null URL.
    if ((dirtyFlags & 0x6L) != 0) {


          if (weekWeatherBean != null) {
              dayOfMonthWeekBeanJavaLangStringNull = weekWeatherBean.getDayOfMonth();
              weekWeatherdayOfWeek = weekWeatherBean.getDayOfWeek();
              weekWeatherweatherIconUrl = weekWeatherBean.getWeatherIconUrl();
          }

    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Only the URL is given; the six other image arguments are passed as null.
        app.binding.image.ImageBindingAdapter.setImageUrl(this.mboundView3, weekWeatherweatherIconUrl, null, null, null, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayOfMonth, dayOfMonthWeekBeanJavaLangStringNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayOfWeek, weekWeatherdayOfWeek);
    }
  }

}
