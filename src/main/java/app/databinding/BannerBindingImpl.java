/*
 * Binds a BannerLayout root to three integer observables of BannerViewModel: top margin, banner
 * height and banner visibility. Each observable has a local id from 0 to 2 and a matching dirty
 * bit. A value change sets its bit, a new view model sets bit 3, and invalidateAll sets bit 4.
 * executeBindings snapshots and clears the bits, then re-reads and re-registers each field whose
 * mask matches, unboxing null to 0. Finally it applies visibility, margin and size to the banner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.view.banner.BannerLayout;
import com.galdara.commonbase.element.viewmodel.BannerViewModel;

import com.galdara.commonbase.BR;
import app.view.binding.ViewBindingAdapters;

public class BannerBindingImpl extends BannerBinding {


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bits 0-2: observed fields, bit 3: viewModel, bit 4: full rebind
    private long dirtyFlags = -1;

    public BannerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects one view, the root, into the bindings array; no included layouts or extra views
        // with ids are declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the registration ids 0, 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
                , (BannerLayout) bindings[0]
        );
        this.banner.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings reads all
        // three fields.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 is top margin, 1 height, 2
        // visibility; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModelValue0((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeModelValue1((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeModelValue2((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelValue1(androidx.databinding.ObservableField<Integer> ModelValue, int fieldId) {
        // Only a change to the value property marks the field dirty; returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue2(androidx.databinding.ObservableField<Integer> ModelValue, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue0(androidx.databinding.ObservableField<Integer> ModelValue, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 4 sits in every mask used by executeBindings, so on
            // its own it rebinds all three fields.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 3 is in masks 0x19, 0x1a and 0x1c, so a new view model re-reads every field and
            // moves each registration off the old model's observables.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so a change arriving mid-binding sets fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BannerViewModel viewModel = this.viewModel;
        // top margin
        int androidxDatabindingViewDataBindingSafeUnboxModelValue = 0;
        // banner height
        int androidxDatabindingViewDataBindingSafeUnboxModelValue2 = 0;
        // banner visibility
        int androidxDatabindingViewDataBindingSafeUnboxModelValue3 = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = bits 0, 3 and 4: the top margin changed, a new view model was set, or a full
            // rebind was requested.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<Integer> viewModelMarginTop = null;
                if (viewModel != null) {
                    viewModelMarginTop = viewModel.getPContainerMarginTop();
                }
                // Points listener slot 0 at the current field, or clears the slot when there is no
                // view model.
                updateRegistration(0, viewModelMarginTop);

                // safeUnbox maps null to 0, so with no view model the banner gets margin 0, height
                // 0 and visibility 0 (View.VISIBLE).
                androidxDatabindingViewDataBindingSafeUnboxModelValue = ViewDataBinding.safeUnbox(viewModelMarginTop != null ? viewModelMarginTop.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<Integer> ModelValue2 = null;
                if (viewModel != null) {
                    ModelValue2 = viewModel.getBannerHeight();
                }
                updateRegistration(1, ModelValue2);

                androidxDatabindingViewDataBindingSafeUnboxModelValue2 = ViewDataBinding.safeUnbox(ModelValue2 != null ? ModelValue2.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableField<Integer> ModelValue = null;
                if (viewModel != null) {
                    ModelValue = viewModel.getBannerVisible();
                }
                updateRegistration(2, ModelValue);

                androidxDatabindingViewDataBindingSafeUnboxModelValue3 = ViewDataBinding.safeUnbox(ModelValue != null ? ModelValue.get() : null);
            }
        }
        // Each view update reuses its field's mask; for example, a bannerVisible change sets only
        // 0x4, so only setVisibility runs.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.banner.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelValue3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setMargins(this.banner, 0, androidxDatabindingViewDataBindingSafeUnboxModelValue, 0, 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Only the first size value comes from the model; the second is fixed at 0.
            ViewBindingAdapters.setSize(this.banner, androidxDatabindingViewDataBindingSafeUnboxModelValue2, 0);
        }
    }
}
