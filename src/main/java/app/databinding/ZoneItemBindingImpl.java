/*
 * Renders one AllZoneInfo as a selectable row. The root LinearLayout gets a selected or unselected
 * background and a click binding, and the TextView gets a colour and either the zone's name or its
 * all text. A row counts as selected when the zone's id equals the ZoneAdapter's selected id.
 * Because of that, a change to the adapter (bit 0x1), a change to the zone (bit 0x4) or
 * invalidateAll (0x8) recomputes the selection. executeBindings also sets the local bits 0x10 and
 * 0x20 to choose which string to read.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo;
import com.galdara.commonbase.function.adapter.ZoneAdapter;

import com.galdara.commonbase.BR;
import com.galdara.commonbase.R;
import app.rx.action.ConditionalAction;
import app.view.binding.ViewBindingAdapters;

public class ZoneItemBindingImpl extends ZoneItemBinding {
  private long mDirtyFlags = -1L;

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @androidx.annotation.NonNull
  private final LinearLayout mboundView0;

  @androidx.annotation.NonNull
  private final TextView mboundView1;

  public ZoneItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Two binding slots: 0 is the root LinearLayout and 1 is the TextView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ZoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots, so onFieldChange never has a change to report.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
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
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.adapter == variableId) {
      setAdapter((ZoneAdapter) variable);
    }
    else if (BR.view == variableId) {
      setView((View) variable);
    }
    else if (BR.item == variableId) {
      setZoneInfo((AllZoneInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@androidx.annotation.Nullable ZoneAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  @Override
  public void setZoneInfo(@androidx.annotation.Nullable AllZoneInfo ZoneInfo) {
    this.mZoneInfo = ZoneInfo;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setView(@androidx.annotation.Nullable View View) {
    this.mView = View;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ZoneAdapter adapter = mAdapter;
    AllZoneInfo zoneInfo = mZoneInfo;

    ConditionalAction<Object> adapterClickEvent = null;
    boolean aBooleanValueZoneInfoIsAll = false;
    Drawable mRootBgColorView = null;
    int tvNameColorTextZoneItemTextIntColor7 = 0;
    String aBooleanValueZoneInfoIsAllBoolean = null;
    String zoneInfoallTextJavaLangStringNull = null;
    String zoneInfoNameJavaLangStringNull = null;
    Boolean zoneInfoIsAllBoolean = null;

    // 0xd is 0x1|0x4|0x8, so the selection, background, colour and click binding are rebuilt when
    // the adapter or the zone changes. For example, with a selected id of 5 and a zone id of 5,
    // equals gives true, which picks zone_select_bg and color_text_0A70FF. A zone id of 6, or a
    // null zone or id, picks zone_unselect_bg and color_text_292C33.
    if ((dirtyFlags & 0xdL) != 0) {

          Integer adapterSelectedId = null;
          // Without an adapter both values stay null, so no zone matches and the click event is
          // null.
          if (adapter != null) {
              adapterSelectedId = adapter.getSelectedId();
              adapterClickEvent = adapter.getClickEvent();
          }

          Integer zoneInfoId = zoneInfo != null ? zoneInfo.getId() : null;

          // the zone is selected when its id matches the adapter's selected id
          boolean zoneInfoIdEqualsSelectedId = zoneInfoId != null ? zoneInfoId.equals(adapterSelectedId) : false;
          if (zoneInfoIdEqualsSelectedId) {
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
          }
          if (zoneInfoIdEqualsSelectedId) {
              mRootBgColorView = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.zone_select_bg);
          }
          else {
              mRootBgColorView = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.zone_unselect_bg);
          }
          tvNameColorTextZoneItemTextIntColor7 = ViewDataBinding.getColorFromResource(mboundView1, zoneInfoIdEqualsSelectedId ? R.color.color_text_0A70FF : R.color.color_text_292C33);

          // The text depends only on the zone, so an adapter-only change (dirtyFlags 0x1) skips
          // this and keeps the old text. safeUnbox turns a null isAll, including the one from a
          // null zone, into false.
          if ((dirtyFlags & 0xcL) != 0) {
                  zoneInfoIsAllBoolean = zoneInfo != null ? zoneInfo.isAll() : null;
                  aBooleanValueZoneInfoIsAll = ViewDataBinding.safeUnbox(zoneInfoIsAllBoolean);
                  // 0x20 asks for the all text below and 0x10 for the name, so only one of the two
                  // strings is fetched.
                  if (aBooleanValueZoneInfoIsAll) {
                          dirtyFlags |= 0x20L;
                  }
                  else {
                          dirtyFlags |= 0x10L;
                  }
          }

    }
    if ((dirtyFlags & 0x10L) != 0) {

          zoneInfoNameJavaLangStringNull = zoneInfo != null ? zoneInfo.getName() : null;
    }
    if ((dirtyFlags & 0x20L) != 0) {

          zoneInfoallTextJavaLangStringNull = zoneInfo != null ? zoneInfo.getAllText() : null;
    }

    // The same 0xc test as above, so setText runs only for a zone change or a full refresh. For
    // example, a zone whose isAll is true sets 0x20, so getAllText is read and shown; with isAll
    // false, getName is shown instead.
    boolean flag = (dirtyFlags & 0xcL) != 0;
    if (flag) {

        if (aBooleanValueZoneInfoIsAll) {
            aBooleanValueZoneInfoIsAllBoolean = zoneInfoallTextJavaLangStringNull;
        }
        else {
            aBooleanValueZoneInfoIsAllBoolean = zoneInfoNameJavaLangStringNull;
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mRootBgColorView);
        // Passes the adapter's click event and the current zone to the shared click adapter;
        // either one can be null.
        ViewBindingAdapters.bindItemClick(this.mboundView0, adapterClickEvent, zoneInfo);
        this.mboundView1.setTextColor(tvNameColorTextZoneItemTextIntColor7);
    }
    if (flag) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, aBooleanValueZoneInfoIsAllBoolean);
    }
  }

}
