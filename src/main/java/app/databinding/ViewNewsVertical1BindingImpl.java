/*
 * Drives the news view's container margin, shadow corners, side margins, tab colors and pager
 * height from a NewsVertical1ViewModel. Five observable fields of the model sit in listener slots
 * 0 to 4, and a change in slot n sets dirty bit 1<<n. setViewModel sets 0x20 and invalidateAll
 * sets 0x40. executeBindings snapshots the mask under the lock, then for each view property
 * re-reads and re-registers only the fields whose group mask meets the snapshot. It applies that
 * property through a binding adapter guarded by the same mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.element.viewmodel.NewsVertical1ViewModel;

import com.galdara.commonbase.BR;
import app.config.ThemeColors;
import app.binding.shadow.ShadowBindingAdapter;
import app.binding.tab.TabBindingAdapter;
import app.view.binding.ViewBindingAdapters;

public class ViewNewsVertical1BindingImpl extends ViewNewsVertical1Binding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Null, so views are reached only through their binding tags and not through ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty bits: 0x1..0x10 observed fields, 0x20 view model, 0x40 forces a full rebind
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout container;

    public ViewNewsVertical1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: 0 is the root LinearLayout, 1 the tab layout, 2 the shadow layout and 3
        // the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewNewsVertical1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves listener slots 0 to 4; the highest, index 4, holds the bottom-radius
        // field.
        super(bindingComponent, root, 5
            , (ShadowLayout) bindings[2]
            , (SlidingTabLayout) bindings[1]
            , (ViewPager) bindings[3]
        );

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.shadowLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);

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
                // 64 is 0x40, the full-rebind bit, which every apply mask below includes.
                mDirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slots map to the fields registered in executeBindings: 0 is the top margin, 1 the top
        // radius, 2 the pager height, 3 the horizontal margin and 4 the bottom radius.
        switch (localFieldId) {
            case 0 :
                return onChangeIndicatorObservable((ObservableField<Integer>) observable, fieldId);
            case 1 :
                return onChangePageObservable((ObservableField<Integer>) observable, fieldId);
            case 2 :
                return onChangeCountObservable((ObservableInt) observable, fieldId);
            case 3 :
                return onChangeTextColorObservable((ObservableField<Integer>) observable, fieldId);
            case 4 :
                return onChangeTabPositionObservable((ObservableField<Integer>) observable, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewsVertical1ViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeIndicatorObservable(ObservableField<Integer> indicatorObservable, int fieldId) {
        // Only BR._all, the id that ObservableField and ObservableInt report on set, marks the
        // dirty bit; other ids are ignored.
        if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePageObservable(ObservableField<Integer> pageObservable, int fieldId) {
        if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCountObservable(ObservableInt countObservable, int fieldId) {
        if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTextColorObservable(ObservableField<Integer> textColorObservable, int fieldId) {
        if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTabPositionObservable(ObservableField<Integer> tabPositionObservable, int fieldId) {
        if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NewsVertical1ViewModel viewModel) {
        this.viewModel = viewModel;

                synchronized (this) {
                    // 0x20 is part of every group mask. A new view model therefore re-reads all
                    // five fields and the colors, and re-registers each slot against the new
                    // model's fields.
                    mDirtyFlags |= 0x20L;
                }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Snapshot and clear together, so field changes during this pass set new bits for a
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        NewsVertical1ViewModel viewModel = this.viewModel;

        boolean isDirty;

        isDirty = (dirtyFlags & 0x7fL) != 0L;

        ObservableField<Integer> pContainerMarginTop = null;
        int pContainerMarginTopGet = 0;
        ObservableField<Integer> pCornerTopRadius = null;
        int pCornerBottomRadiusGet = 0;
        int pCornerTopRadiusGet = 0;
        ObservableInt viewPagerHeight = null;
        ObservableField<Integer> pCornerBottomRadius = null;
        ObservableField<Integer> pContainerMarginHorizontal = null;
        ThemeColors pColor = null;
        int viewPagerHeightGet = 0;
        int pContainerMarginHorizontalGet = 0;
        String textPrimary = null;
        String textTertiary = null;
        String primary = null;

        if (isDirty) {
            // 0x61 is the full rebind 0x40, the view model 0x20 and slot 0's bit 0x1. Reading,
            // registering and the later setMargins call all use this one mask, so a value still at
            // its default 0 is never pushed.
            if ((dirtyFlags & 0x61L) != 0L) {

                    pContainerMarginTop = (viewModel != null) ? viewModel.getPContainerMarginTop() : null;
                    updateRegistration(0, pContainerMarginTop);

                    pContainerMarginTopGet = safeUnbox(pContainerMarginTop != null ? pContainerMarginTop.get() : null);
            }
        }
        if (isDirty) {
            // Top and bottom radii share the mask 0x72, which includes slot 1's 0x2 and slot 4's
            // 0x10, because the adapter takes both. For example, a bottom-radius change sets 0x10;
            // 0x10 & 0x72 is nonzero, so both radii are re-read, while 0x61, 0x64, 0x68 and 0x60
            // all give 0.
            if ((dirtyFlags & 0x72L) != 0L) {

                    pCornerTopRadius = (viewModel != null) ? viewModel.getPCornerTopRadius() : null;
                    pCornerBottomRadius = (viewModel != null) ? viewModel.getPCornerBottomRadius() : null;
                    updateRegistration(1, pCornerTopRadius);
                    updateRegistration(4, pCornerBottomRadius);

                    pCornerTopRadiusGet = safeUnbox(pCornerTopRadius != null ? pCornerTopRadius.get() : null);
                    pCornerBottomRadiusGet = safeUnbox(pCornerBottomRadius != null ? pCornerBottomRadius.get() : null);
            }
        }
        if (isDirty) {
            if ((dirtyFlags & 0x64L) != 0L) {

                    viewPagerHeight = (viewModel != null) ? viewModel.getViewPagerHeight() : null;
                    updateRegistration(2, viewPagerHeight);

                    // ObservableInt.get() already returns a primitive, so no safeUnbox is needed;
                    // a missing field gives height 0.
                    viewPagerHeightGet = viewPagerHeight != null ? viewPagerHeight.get() : 0;
            }
        }
        if (isDirty) {
            if ((dirtyFlags & 0x68L) != 0L) {

                    pContainerMarginHorizontal = (viewModel != null) ? viewModel.getPContainerMarginHorizontal() : null;
                    updateRegistration(3, pContainerMarginHorizontal);

                    pContainerMarginHorizontalGet = safeUnbox(pContainerMarginHorizontal != null ? pContainerMarginHorizontal.get() : null);
            }
        }
        if (isDirty) {
            // 0x60 holds no observed-field bit, so the color object is read only on a view model
            // change or a full rebind and is not watched for changes.
            if ((dirtyFlags & 0x60L) != 0L) {

                    pColor = (viewModel != null) ? viewModel.getPColor() : null;

                    // A null color object leaves all three strings null, and those nulls still
                    // reach setTabColors.
                    if (pColor != null) {
                        textPrimary = pColor.getTextPrimary();
                        textTertiary = pColor.getTextTertiary();
                        primary = pColor.getPrimary();
                    }
            }
        }

        if ((dirtyFlags & 0x61L) != 0L) {
                    ViewBindingAdapters.setMargins(this.container,
                        0,
                        pContainerMarginTopGet,
                        0,
                        0);
        }
        // The horizontal value goes in both the first and third numeric positions, with 0 in the
        // other two.
        if ((dirtyFlags & 0x68L) != 0L) {
                    ViewBindingAdapters.setMargins(this.shadowLayout,
                        pContainerMarginHorizontalGet,
                        0,
                        pContainerMarginHorizontalGet,
                        0);
        }
        if ((dirtyFlags & 0x72L) != 0L) {
                    ShadowBindingAdapter.setCornerRadiusTopBottom(this.shadowLayout,
                        pCornerTopRadiusGet,
                        pCornerBottomRadiusGet);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
                    TabBindingAdapter.setTabColors(this.tabLayout,
                        textPrimary,
                        textTertiary,
                        primary);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
                    // The height is the first numeric argument; the second is fixed at 0.
                    ViewBindingAdapters.setSize(this.viewPager,
                        viewPagerHeightGet,
                        0);
        }
    }

}
