/*
 * Records which inputs changed in a bit mask, then on the rebind pass puts the zone info bean's
 * type string into the text view and hands the bean to a click adapter on the container.
 * setZoneInfoType and invalidateAll set bits and request a rebind. executeBindings snapshots and
 * clears the mask under the object lock, and applies the views only when the zone bit or the
 * full-rebind bit is present. No observable fields are watched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfoTypeBean;
import com.galdara.commonbase.function.adapter.ZoneTypeAdapter;

import com.galdara.commonbase.BR;
import com.galdara.commonbase.R;
import app.view.binding.ViewBindingAdapters;

public class ItemZoneTypeListBindingImpl extends ItemZoneTypeListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the view with id rv_list at slot 2 of the bindings array, which the constructor
        // casts to the RecyclerView; slots 0 and 1 are cast to the root LinearLayout and the
        // TextView.
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    // Dirty bits: 0x4 zone info type, 0x8 forces a full rebind
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final TextView typeName;

    public ItemZoneTypeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemZoneTypeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
        );

        this.container = (LinearLayout) bindings[0];
        // Clearing the tags after mapping removes the markers that mapBindings used to find these
        // views.
        this.container.setTag(null);
        this.typeName = (TextView) bindings[1];
        this.typeName.setTag(null);

        setRootTag(root);

        // Marks everything dirty and schedules the first pass, so the views are filled even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable is registered in any slot, so there is no field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((ZoneTypeAdapter) variable);
        }
        else if (BR.rootView == variableId) {
            setRootView((View) variable);
        }
        else if (BR.zoneInfoType == variableId) {
            setZoneInfoType((AllZoneInfoTypeBean) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ZoneTypeAdapter adapter) {
        // Only stores the adapter: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it. setRootView below behaves the same way.
        this.adapter = adapter;
    }

    @Override
    public void setZoneInfoType(@Nullable AllZoneInfoTypeBean zoneInfoType) {
        this.zoneInfoType = zoneInfoType;

                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }

        // The dirty bit is already set when the rebind is scheduled, so the scheduled pass sees
        // it.
        notifyPropertyChanged(BR.zoneInfoType);
        super.requestRebind();
    }

    @Override
    public void setRootView(@Nullable View rootView) {
        this.rootView = rootView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Reading and clearing the mask in one locked step means a setter that runs during the
            // pass sets a fresh bit for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AllZoneInfoTypeBean zoneInfoType = this.zoneInfoType;

        // 0xc is the zone bit 0x4 plus the full-rebind bit 0x8. For example, after setZoneInfoType
        // the snapshot is 0x4, and 0x4 & 0xc = 0x4, so the views update.
        boolean isDirty = (dirtyFlags & 0xcL) != 0L;

        String zoneInfoTypeType = null;

        if (isDirty) {

            zoneInfoTypeType = ((zoneInfoType) == (null))
                    ? null
                    : zoneInfoType.getType();

        }

        if (isDirty) {
            // The bean goes to the click adapter with a null second argument. With a null bean,
            // the text set below is null.
            ViewBindingAdapters.bindItemClick(this.container,
                    null,
                    zoneInfoType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, zoneInfoTypeType);
        }
    }

}
