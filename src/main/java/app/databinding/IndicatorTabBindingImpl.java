/*
 * Applies an IndicatorViewModel's theme colors to a tab layout without watching any observable.
 * setViewModel sets flag 0x1 and asks for a rebind; executeBindings reads viewModel.getPColor()
 * and hands its text primary, text tertiary and primary strings to TabBindingAdapter.setTabColors.
 * Because localFieldCount is 0 and onFieldChange returns false, a color change inside the model
 * shows only after setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.BR;
import app.config.ThemeColors;
import app.binding.tab.TabBindingAdapter;

public class IndicatorTabBindingImpl extends IndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings fills its 2 slots without an id table: slot 0 is the root
        // FrameLayout and slot 1 the SlidingTabLayout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout frameLayout;

    // runtime
    // dirtyFlags 数据的状态
    private long mDirtyFlags = -1L;

    public IndicatorTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IndicatorTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved; the view from slot 1 goes into the inherited tabLayout
        // field.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L is flag 1, which the 3L mask includes, so the constructor's call makes the first
            // pass apply the colors.
            mDirtyFlags = 2L;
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
            setViewModel((com.galdara.commonbase.element.viewmodel.IndicatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdara.commonbase.element.viewmodel.IndicatorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is also inside the 3L mask, so each new model, including null, reapplies
            // the colors.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.galdara.commonbase.baselib.mvvm.base.BaseViewModel viewModel = this.viewModel;
        // viewModel.getPColor().getTextPrimary()
        java.lang.String viewModelPColorTextPrimary = null;
        // viewModel.getPColor().getPrimary()
        java.lang.String viewModelPColorPrimary = null;
        // viewModel.getPColor().getTextTertiary()
        java.lang.String viewModelPColorTextTertiary = null;

        // 3L is viewModel (0x1) or invalidate-all (0x2), the only two ways this binding becomes
        // dirty.
        if ((dirtyFlags & 3L) != 0) {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPColor()
            ThemeColors viewModelPColor = null;



            // The same boolean is reused for the pColor check; if either the model or its colors
            // are null, the three strings stay null and setTabColors receives nulls.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPColor = viewModel.getPColor();

                viewModelJavaLangObjectNull = (viewModelPColor) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPColorTextPrimary = viewModelPColor.getTextPrimary();
                    viewModelPColorPrimary = viewModelPColor.getPrimary();
                    viewModelPColorTextTertiary = viewModelPColor.getTextTertiary();
                }
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            TabBindingAdapter.setTabColors(this.tabLayout, viewModelPColorTextPrimary, viewModelPColorTextTertiary, viewModelPColorPrimary);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration here, so no field change can mark this
        // binding dirty.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
