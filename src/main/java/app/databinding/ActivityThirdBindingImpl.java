/*
 * Concrete binding for activity_third_binding. Its constructor maps the inflated views into a
 * two-slot array, hands the RecyclerView in slot 1 to the parent and keeps the root LinearLayout
 * from slot 0. It declares no observed fields, so executeBindings only clears the dirty flags.
 * setViewModel only stores the reference, and no view is written from the view model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.my.mvvm.ThirdBindingViewModel;

import com.galdara.commonbase.R;
import com.galdara.commonbase.BR;

public class ActivityThirdBindingImpl extends ActivityThirdBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views looked up by id go into the slot given here; mapBindings puts the rv view in slot
        // 1.
        sViewsWithIds.put(R.id.rv, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout linearLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single
     * value 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityThirdBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
            // false.
            setViewModel((ThirdBindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ThirdBindingViewModel ViewModel) {
        // Marks nothing dirty and requests no rebind, so setting the view model changes no view.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
