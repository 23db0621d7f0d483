/*
 * Sizes a banner and offsets a list from the two observable ints of a KongKim1ViewModel.
 * mImageHeight (slot 1, flag 0x2) drives the BannerLayout's size, and mServiceTopMargin (slot 0,
 * flag 0x1) drives the RecyclerView's top margin. setViewModel sets 0x4 and invalidateAll sets
 * 0x8; executeBindings snapshots and clears the flags under the lock, moves listeners onto the
 * current observables and runs only the branches whose masks match.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.BR;
import app.view.binding.ViewBindingAdapters;

public class KongKim1BindingImpl extends KongKim1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout relativeLayout;

    // runtime
    // dirtyFlags 数据的状态
    private long mDirtyFlags = -1L;

    public KongKim1BindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 3 slots without an id table: 0 is the root RelativeLayout, 1 the
        // banner, 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private KongKim1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots, 0 and 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.galdara.commonbase.baselib.view.banner.BannerLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.bannerLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1L with 8L, which both the 14L and 13L masks
        // include, so the first pass sets both size and margin.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galdara.commonbase.element.viewmodel.KongKim1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdara.commonbase.element.viewmodel.KongKim1ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies in both 14L (0x2|0x4|0x8) and 13L (0x1|0x4|0x8), so a new model, or
            // null, refreshes both views.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids must match the updateRegistration calls in executeBindings: 0 for the
        // margin and 1 for the height; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMServiceTopMargin((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMImageHeight((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.galdara.commonbase.element.viewmodel.KongKim1ViewModel viewModel = this.viewModel;
        // viewModel.mImageHeight
        androidx.databinding.ObservableInt viewModelMImageHeight = null;
        int viewModelMImageHeightInt0 = 0;
        // viewModel.mServiceTopMargin
        androidx.databinding.ObservableInt viewModelMServiceTopMargin = null;
        int viewModelMServiceTopMarginInt0 = 0;

        // 15L covers flags 0–3, so nothing is read unless some input changed.
        if ((dirtyFlags & 15L) != 0) {


            // Image height, a new model or a full invalidate; a null model or observable leaves
            // the height at 0.
            if ((dirtyFlags & 14L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mImageHeight
                        viewModelMImageHeight = viewModel.getMImageHeight();
                    }
                    // Moves slot 1's listener to the current observable, or drops it when null, so
                    // an observable from a replaced model no longer triggers rebinds.
                    updateRegistration(1, viewModelMImageHeight);


                    if (viewModelMImageHeight != null) {
                        // read viewModel.mImageHeight.get()
                        viewModelMImageHeightInt0 = viewModelMImageHeight.get();
                    }
            }
            // Service margin, a new model or a full invalidate; slot 0 is re-registered the same
            // way.
            if ((dirtyFlags & 13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mServiceTopMargin
                        viewModelMServiceTopMargin = viewModel.getMServiceTopMargin();
                    }
                    updateRegistration(0, viewModelMServiceTopMargin);


                    if (viewModelMServiceTopMargin != null) {
                        // read viewModel.mServiceTopMargin.get()
                        viewModelMServiceTopMarginInt0 = viewModelMServiceTopMargin.get();
                    }
            }
        }
        if ((dirtyFlags & 14L) != 0) {

            // Example: mImageHeight 300 calls setSize with 300 as the first size argument and 0 as
            // the second.
            ViewBindingAdapters.setSize(this.bannerLayout, viewModelMImageHeightInt0, 0);
        }
        if ((dirtyFlags & 13L) != 0) {

            // Example: mServiceTopMargin 24 gives the list a top margin of 24, with the other
            // three margins 0.
            ViewBindingAdapters.setMargins(this.recyclerView, 0, viewModelMServiceTopMarginInt0, 0, 0);
        }
    }
    /**
     * @return true if the data was invalidated as a result of this update.
     */
    private boolean onChangeViewModelMServiceTopMargin(androidx.databinding.ObservableInt ViewModelMServiceTopMargin, int fieldId) {
        // Only BR._all, the id ObservableInt reports when set, marks flag 0x1 and returns true;
        // any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * @return true if the data was invalidated as a result of this update.
     */
    private boolean onChangeViewModelMImageHeight(androidx.databinding.ObservableInt ViewModelMImageHeight, int fieldId) {
        // Same rule for the image height, marking flag 0x2, which only the 14L branch reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mServiceTopMargin
        flag 1 (0x2L): viewModel.mImageHeight
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
