/*
 * Keeps the fragment_element views in step with an ElementViewModel by recording which inputs
 * changed as bits in mDirtyFlags and reapplying only the affected view properties. setViewModel,
 * invalidateAll and the five onChange handlers set bits under the instance lock and ask for a
 * rebind. executeBindings later takes and clears those bits, reads the model, moves listeners onto
 * its five observables through updateRegistration, and pushes the values into visibility, padding,
 * margins, background, toolbar size and tab colors. The bit meanings are listed in the flag
 * mapping at the end of the class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.R;
import com.galdara.commonbase.BR;
import app.config.ThemeColors;
import app.view.binding.ViewBindingAdapters;
import app.binding.tab.TabBindingAdapter;

public class FragmentElementBindingImpl extends FragmentElementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sIncludes is null because no other bound layout is included; sViewsWithIds maps view ids to
     * fixed slots 8–15 of the array mapBindings returns, so the constructor can pick each of those
     * views by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 8);
        sViewsWithIds.put(R.id.srl_refresh, 9);
        sViewsWithIds.put(R.id.fl_refresh_header, 10);
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.collapsingToolbar, 12);
        sViewsWithIds.put(R.id.ll_top_container, 13);
        sViewsWithIds.put(R.id.vp_home_news, 14);
        sViewsWithIds.put(R.id.ll_bottom_container, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * The root ConstraintLayout (slot 0) and this FrameLayout (slot 1) are kept private because
     * only this class touches them: one gets the background color, the other a negative top
     * margin.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout frameLayout;

    // runtime
    // dirtyFlags 数据的状态
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects every needed view into a 16-element array, slots 0–15,
     * which the private constructor then unpacks.
     */
    public FragmentElementBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the base fields; the indices here must agree with sViewsWithIds and the
     * slots mapBindings fills, or a wrong view or ClassCastException results. The 5 is the number
     * of observable slots, 0–4, shared by updateRegistration and onFieldChange.
     */
    private FragmentElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Clears the tags of the views at slots 0–7 once they have been mapped.
        this.coordinatorLayout.setTag(null);
        this.flContentTop.setTag(null);
        this.flContentBottom.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.nestedScrollView.setTag(null);
        this.slidingTabLayout.setTag(null);
        this.toolbar.setTag(null);
        // Associates root with this binding instance.
        setRootTag(root);
        // mDirtyFlags starts at -1L; invalidateAll replaces that with only the 0x40 bit, which
        // every mask in executeBindings includes, so the first pass sets every bound property.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 64L rather than OR-ing drops any partial bits, which is harmless because
            // 0x40 alone already enables every branch; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including the span between construction and the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled; the value is cast without a check, so an object of another
     * type throws ClassCastException, while any other id is ignored and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galdara.commonbase.launch.viewmodel.ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdara.commonbase.launch.viewmodel.ElementViewModel ViewModel) {
        // Flag 5 (0x20) is part of every branch mask from 0x60 to 0x70, so a new model refreshes
        // all views; observers of this binding are told before the rebind is requested.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hasSuspend, 1 toolbarHeight, 2
        // indicatorMarginTop, 3 pagerBgColor, 4 unShowHeight. A true result makes the base class
        // schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasSuspend((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarHeight((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIndicatorMarginTop((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPagerBgColor((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelUnShowHeight((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.galdara.commonbase.launch.viewmodel.ElementViewModel viewModel = this.viewModel;
        // viewModel.toolbarHeight
        androidx.databinding.ObservableInt viewModelToolbarHeight = null;
        // viewModel.hasSuspend
        androidx.databinding.ObservableBoolean viewModelHasSuspend = null;
        // viewModel.hasSuspend.get()
        boolean viewModelHasSuspendGet = false;
        // Every local starts at false, 0 or null, and those defaults are what the views receive
        // when viewModel or the matching observable is null.
        int viewModelIndicatorMarginTopGetNegative = 0;
        // viewModel.indicatorMarginTop
        androidx.databinding.ObservableInt viewModelIndicatorMarginTop = null;
        // viewModel.pagerBgColor
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPagerBgColor = null;
        // viewModel.pagerBgColor.get()
        java.lang.Integer viewModelPagerBgColorGet = null;
        // viewModel.pagerBgColor != null ? viewModel.pagerBgColor.get() : 0
        int viewModelPagerBgColorViewModelPagerBgColorGetInt0 = 0;
        int viewModelToolbarHeightInt0 = 0;
        int viewModelIndicatorMarginTopInt0 = 0;
        // viewModel.unShowHeight
        androidx.databinding.ObservableInt viewModelUnShowHeight = null;
        int viewModelUnShowHeightInt0 = 0;
        ThemeColors viewModelPColor = null;
        // viewModel.hasSuspend.get() ? View.VISIBLE : View.GONE
        int viewModelHasSuspendViewVISIBLEViewGONE = 0;
        // viewModel.hasSuspend.get() ? View.GONE : View.VISIBLE
        int viewModelHasSuspendViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPColorTextPrimary = null;
        java.lang.String viewModelPColorTextTertiary = null;
        java.lang.String viewModelPColorPrimary = null;

        // 0x7f covers flags 0–6, so the model is read only when at least one input changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is hasSuspend (0x1) plus viewModel (0x20) plus invalidate-all (0x40); the other
            // branches follow the same pattern with their own low bit.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasSuspend
                        viewModelHasSuspend = viewModel.getHasSuspend();
                    }
                    // Moves slot 0's listener onto the current observable, or drops it when that
                    // is null, so an observable from a replaced model stops driving this binding.
                    updateRegistration(0, viewModelHasSuspend);


                    // Example: hasSuspend true gives coordinatorLayout VISIBLE and
                    // nestedScrollView GONE; false, or a null model or observable, gives the
                    // reverse, so exactly one of the two is shown.
                    if (viewModelHasSuspend != null) {
                        // read viewModel.hasSuspend.get()
                        viewModelHasSuspendGet = viewModelHasSuspend.get();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelHasSuspendGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.hasSuspend.get() ? View.VISIBLE : View.GONE
                    viewModelHasSuspendViewVISIBLEViewGONE = ((viewModelHasSuspendGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasSuspend.get() ? View.GONE : View.VISIBLE
                    viewModelHasSuspendViewGONEViewVISIBLE = ((viewModelHasSuspendGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x62 is toolbarHeight, viewModel or invalidate-all; a null model or observable
            // leaves the height at 0.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarHeight
                        viewModelToolbarHeight = viewModel.getToolbarHeight();
                    }
                    updateRegistration(1, viewModelToolbarHeight);


                    if (viewModelToolbarHeight != null) {
                        // read viewModel.toolbarHeight.get()
                        viewModelToolbarHeightInt0 = viewModelToolbarHeight.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorMarginTop
                        viewModelIndicatorMarginTop = viewModel.getIndicatorMarginTop();
                    }
                    updateRegistration(2, viewModelIndicatorMarginTop);


                    // Example: indicatorMarginTop 40 yields a top margin of 40 for flContentBottom
                    // and -40 for frameLayout, so the two offsets mirror each other.
                    if (viewModelIndicatorMarginTop != null) {
                        // read viewModel.indicatorMarginTop.get()
                        viewModelIndicatorMarginTopInt0 = viewModelIndicatorMarginTop.get();
                    }
                    // read -viewModel.indicatorMarginTop.get()
                    viewModelIndicatorMarginTopGetNegative = (-viewModelIndicatorMarginTopInt0);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pagerBgColor
                        viewModelPagerBgColor = viewModel.getPagerBgColor();
                    }
                    updateRegistration(3, viewModelPagerBgColor);


                    // safeUnbox turns a missing Integer, from a null field or a null value, into
                    // 0, so the background call gets color 0 instead of throwing on unboxing.
                    if (viewModelPagerBgColor != null) {
                        // read viewModel.pagerBgColor.get()
                        viewModelPagerBgColorGet = viewModelPagerBgColor.get();
                    }
                    // read viewModel.pagerBgColor != null ? viewModel.pagerBgColor.get() : 0
                    viewModelPagerBgColorViewModelPagerBgColorGetInt0 = ViewDataBinding.safeUnbox(viewModelPagerBgColorGet);
            }
            // 0x70 is unShowHeight, viewModel or invalidate-all.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unShowHeight
                        viewModelUnShowHeight = viewModel.getUnShowHeight();
                    }
                    updateRegistration(4, viewModelUnShowHeight);


                    if (viewModelUnShowHeight != null) {
                        // read viewModel.unShowHeight.get()
                        viewModelUnShowHeightInt0 = viewModelUnShowHeight.get();
                    }
            }
            // pColor is a plain getter with no listener slot, so its colors are re-read only under
            // 0x60, meaning a replaced model or a full invalidate; changing the ThemeColors object
            // in place does not reach the tabs until then.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pColor
                        viewModelPColor = viewModel.getPColor();
                    }


                    if ((dirtyFlags & 0x60L) != 0) {

                            if (viewModelPColor != null) {
                                // read viewModel.pColor.textPrimary
                                viewModelPColorTextPrimary = viewModelPColor.getTextPrimary();
                                // read viewModel.pColor.textTertiary
                                viewModelPColorTextTertiary = viewModelPColor.getTextTertiary();
                                // read viewModel.pColor.primary
                                viewModelPColorPrimary = viewModelPColor.getPrimary();
                            }
                    }
            }
        }
        // Each view update below reuses the mask of the read that computed its value, so no setter
        // runs with a value left at its default from a skipped read.
        if ((dirtyFlags & 0x61L) != 0) {

            this.coordinatorLayout.setVisibility(viewModelHasSuspendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // unShowHeight becomes flContentTop's top padding; the other three sides are set to 0.
            ViewBindingAdapters.setPadding(this.flContentTop, 0, viewModelUnShowHeightInt0, 0, 0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindingAdapters.setMargins(this.flContentBottom, 0, viewModelIndicatorMarginTopInt0, 0, 0);
            ViewBindingAdapters.setMargins(this.frameLayout, 0, viewModelIndicatorMarginTopGetNegative, 0, 0);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The adapter receives a literal 0 first and the unboxed color second.
            ViewBindingAdapters.setBackground(this.constraintLayout, 0, viewModelPagerBgColorViewModelPagerBgColorGetInt0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With a null model or null pColor, all three color strings passed here are null.
            TabBindingAdapter.setTabColors(this.slidingTabLayout, viewModelPColorTextPrimary, viewModelPColorTextTertiary, viewModelPColorPrimary);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.nestedScrollView.setVisibility(viewModelHasSuspendViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // toolbarHeight is passed as the first size argument and 0 as the second.
            ViewBindingAdapters.setSize(this.toolbar, viewModelToolbarHeightInt0, 0);
        }
    }
    /**
     * @return true if the data was invalidated as a result of this update.
     */
    private boolean onChangeViewModelHasSuspend(androidx.databinding.ObservableBoolean ViewModelHasSuspend, int fieldId) {
        // Acts only on BR._all, the id these observables report when set; it ORs flag 0 (0x1),
        // feeding the two visibility updates, and returns true. Any other id marks nothing and
        // returns false.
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
    private boolean onChangeViewModelUnShowHeight(androidx.databinding.ObservableInt ViewModelUnShowHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Flag 4 (0x10) feeds only the 0x70 branch, the padding of flContentTop.
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    /**
     * @return true if the data was invalidated as a result of this update.
     */
    private boolean onChangeViewModelPagerBgColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPagerBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Flag 3 (0x8) feeds only the 0x68 branch, the background of constraintLayout.
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * @return true if the data was invalidated as a result of this update.
     */
    private boolean onChangeViewModelToolbarHeight(androidx.databinding.ObservableInt ViewModelToolbarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Flag 1 (0x2) feeds only the 0x62 branch, the toolbar size.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * @return true if the data was invalidated as a result of this update.
     */
    private boolean onChangeViewModelIndicatorMarginTop(androidx.databinding.ObservableInt ViewModelIndicatorMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Flag 2 (0x4) feeds only the 0x64 branch, both top margins.
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasSuspend
        flag 1 (0x2L): viewModel.toolbarHeight
        flag 2 (0x4L): viewModel.indicatorMarginTop
        flag 3 (0x8L): viewModel.pagerBgColor
        flag 4 (0x10L): viewModel.unShowHeight
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.hasSuspend.get() is false
        flag 8 (0x100L): viewModel.hasSuspend.get() is true
        flag 9 (0x200L): viewModel.hasSuspend.get() is false
        flag 10 (0x400L): viewModel.hasSuspend.get() is true
    flag mapping end*/
}
