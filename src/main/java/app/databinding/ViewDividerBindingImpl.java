/*
 * Concrete binding for view_divider that applies a horizontal margin from the view model to the
 * divider. Three dirty bits drive it: bit 0 when the observed margin field changes, bit 1 when
 * setViewModel runs and bit 2 from invalidateAll. executeBindings re-reads the margin, moves its
 * listener to the current field and writes it to both side margins.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.BaseCustomViewModel;

import com.galdara.commonbase.BR;
import app.view.binding.ViewBindingAdapters;

public class ViewDividerBindingImpl extends ViewDividerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; the only slot, 0, is the root view, which the constructor hands
     * to the parent as divider.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ViewDividerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the margin field registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[0]
            );
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
            setViewModel((com.galdara.commonbase.element.viewmodel.DividerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.galdara.commonbase.element.viewmodel.DividerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next executeBindings fetch the margin field from the new view model;
            // notifyPropertyChanged tells listeners on this binding that viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIntValue0((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntValue0(androidx.databinding.ObservableField<Integer> viewModelContainerMarginHorizontal, int fieldId) {
        // Only BR.all notifications set bit 0; any other property id returns false and causes no
        // rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving during the pass sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<Integer> viewModelContainerMarginHorizontal = null;
        BaseCustomViewModel viewModel = this.viewModel;
        int viewModelContainerMarginHorizontalGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                        if(viewModel != null) {
                            viewModelContainerMarginHorizontal = viewModel.getPContainerMarginHorizontal();
                        }
                        // Registering a null field when there is no view model drops any earlier
                        // listener; safeUnbox then yields 0, so the divider gets zero side
                        // margins.
                        updateRegistration(0, viewModelContainerMarginHorizontal);

                    viewModelContainerMarginHorizontalGet = ViewDataBinding.safeUnbox(viewModelContainerMarginHorizontal != null ? viewModelContainerMarginHorizontal.get() : null);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the same value as the first and third arguments and 0 as the second and
            // fourth; a field holding 16 calls setMargins(divider, 16, 0, 16, 0).
            ViewBindingAdapters.setMargins(this.divider, viewModelContainerMarginHorizontalGet, 0,
                           viewModelContainerMarginHorizontalGet, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.containerMarginHorizontal
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
