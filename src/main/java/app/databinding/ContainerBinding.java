/*
 * Binds a layout whose root LinearLayout holds an included custom toolbar and a FrameLayout
 * content area to a BaseViewModel. Setting the view model, or a change in the view model's
 * observable boolean, sets bits in mDirtyFlags and asks for a rebind. executeBindings then reads
 * the boolean, shows or hides the toolbar's root view, and hands the view model on to the toolbar
 * binding. Invalidation, pending state and the lifecycle owner are each combined with or forwarded
 * to the included toolbar binding, so both refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel;

import com.galdara.commonbase.R;
import com.galdara.commonbase.BR;

public class ContainerBinding extends MvvmBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three bound slots: the include sits inside slot 0, the root view, and its binding fills
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_mvvm_custom_toolbar"}, new int[] {1}, new int[] {R.layout.layout_mvvm_custom_toolbar});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The content FrameLayout is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.fl_container, 2);
    }
    /**
     * Bits: 0x1 toolbar binding changed, 0x2 observable boolean changed, 0x4 view model set, 0x8
     * full rebind. Starting at -1 marks every bit until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutMvvmCustomToolbarBinding) bindings[1]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is inside both masks that executeBindings
                // tests, so the next pass redoes every binding.
                mDirtyFlags = 0x8L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because this binding's pass executes
        // it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutMvvmCustomToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutMvvmCustomToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty; any other field id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks of executeBindings, so the next pass re-reads the boolean
            // and passes the new view model to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableBoolean isLoading = null;
        int barVisibility = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change flagged while this pass runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel baseViewModel = this.viewModel;

        // 0xE covers full rebind, a new view model or a changed boolean. Example: only the boolean
        // changes, flags are 0x2, so visibility is redone but the toolbar's view model (mask 0xC)
        // is left alone.
        if ((dirtyFlags & 0xEL) != 0) {
                if (baseViewModel != null) {
                    // read baseViewModel.barVisibility
                    isLoading = baseViewModel.getBarVisibility();
                }
                // Moves slot 1's listener to the current observable; with a null view model or
                // getter result nothing stays registered for the slot.
                updateRegistration(1, isLoading);

            boolean show = false;
            if (isLoading != null) {
                // read baseViewModel.barVisibility.get()
                show = isLoading.get();
            }
            // 0x20 / 0x10 record which branch of show ? View.VISIBLE : View.GONE was taken
            if((dirtyFlags & 0xEL) != 0) {
                if(show) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // With no view model, no observable or a false value, show stays false and the toolbar
            // is hidden; otherwise barVisibility keeps 0, which is View.VISIBLE.
            if (!show) {
                barVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xEL) != 0) {
            this.titleBar.getRoot().setVisibility(barVisibility);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            this.titleBar.setViewModel(baseViewModel);
        }
        // Runs the toolbar binding's own pending work in this same pass, after it has received the
        // view model.
        executeBindingsOn(titleBar);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding observes with the same lifecycle as
        // this one.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
