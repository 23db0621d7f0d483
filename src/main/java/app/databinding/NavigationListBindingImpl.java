/*
 * Binds a view model's top-margin observable to a RecyclerView that is itself the layout root.
 * setViewModel sets a dirty bit and requests a rebind. executeBindings reads the model's margin
 * field and registers it in listener slot 0, so later set calls on that field mark bit 0x1 through
 * onFieldChange. It then passes the unboxed value to a margin adapter, and any dirty bit causes
 * the value to be re-read and reapplied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.element.viewmodel.BaseCustomViewModel;
import com.galdara.commonbase.element.viewmodel.Navigation1ViewModel;

import com.galdara.commonbase.BR;
import app.view.binding.ViewBindingAdapters;

public class NavigationListBindingImpl extends NavigationViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty bits: 0x1 top margin field, 0x2 view model, 0x4 forces a full rebind
    private long mDirtyFlags = -1L;

    public NavigationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot: the RecyclerView is the root view itself, found at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private NavigationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable listener slot, the one that updateRegistration uses
        // with index 0 below.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
        );

        recyclerView.setTag(null);

        setRootTag(root);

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
                mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFlag((ObservableField<Integer>)observable, fieldId);

        }

        return false;
    }

    private boolean onChangeModelFlag(ObservableField<Integer> modelFlag, int fieldId) {
        // Accepts only whole-object notifications; BR._all is the id that an ObservableField
        // reports when its value is set.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the id matches but the object is of another
            // type.
            setViewModel((Navigation1ViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Navigation1ViewModel viewModel) {
        this.mViewModel = viewModel;

                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        BaseCustomViewModel viewModel = this.mViewModel;

        // 0x7 spans all three bits, so a margin change (0x1), a new view model (0x2) or
        // invalidateAll (0x4) each lead to the same re-read.
        boolean isDirty = (dirtyFlags & 0x7L) != 0L;

        ObservableField<Integer> pContainerMarginTop = null;
        int pContainerMarginTopGet = 0;

        if (isDirty) {

                    // With a null view model the field is null. updateRegistration(0, null) then
                    // drops the listener on any field observed before, so changes from an old
                    // model stop arriving.
                    pContainerMarginTop =
                            (viewModel != null ?
                                    viewModel.getPContainerMarginTop() : null
                    );
                    updateRegistration(0, pContainerMarginTop);

            // safeUnbox maps a null field or null content to 0; for example, no view model gives a
            // margin of 0.
            pContainerMarginTopGet = safeUnbox(
                    pContainerMarginTop != null ? pContainerMarginTop.get() : null
            );
        }

        if (isDirty) {
            // The margin value is the second of the four numbers, and the other three are fixed at
            // 0.
            ViewBindingAdapters.setMargins(this.recyclerView,
                    0,
                    pContainerMarginTopGet,
                    0,
                    0);
        }
    }

}
