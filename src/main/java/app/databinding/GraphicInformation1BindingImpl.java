/*
 * Implements the graphic-information binding by mirroring twelve observable fields of the view
 * model, plus its theme colors and click command, onto the layout's views. Each observable owns
 * one bit in mDirtyFlags, from 0x1 for local id 0 up to 0x800 for id 11. The view model variable
 * owns 0x1000 and a full invalidation owns 0x2000. Change callbacks and setViewModel only set bits
 * and request a rebind. executeBindings later snapshots the bits, re-reads and re-registers just
 * the affected observables, then writes those values to the views. Every block tests a mask that
 * includes 0x3000, so replacing the model or invalidating refreshes everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.BR;
import com.galdara.commonbase.R;
import app.binding.shadow.ShadowBindingAdapter;
import app.binding.text.TextBindingAdapter;
import app.view.binding.ViewBindingAdapters;
import app.rx.action.ConditionalAction;
import app.config.ThemeColors;

public class GraphicInformation1BindingImpl extends GraphicInformation1Binding  {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rv_list is the one view listed here by its android id, and it is placed in slot 7 of the
        // bindings array. The other slots are filled by mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 7);
    }
    /**
     * -1L sets every bit, so the binding counts as dirty from construction. The constructor's
     * invalidateAll then narrows this to 0x2000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.view.View divider;

    public GraphicInformation1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight slots, indices 0 to 7, and the private constructor picks views
        // out of them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    private GraphicInformation1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable ids, matching cases 0 to 11 in onFieldChange. The
        // slots are used as follows: 0 shadowLayout, 1 contentLayout, 2 container, 3 subtitleView,
        // 4 icon, 5 titleView, 6 divider, 7 recyclerList.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.lihang.ShadowLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Once captured in fields, each bound view has its tag reset to null. recyclerList,
        // located by id rather than bound, is left untouched.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.shadowLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Schedules the first full bind. Views then show the model's state, or the 0 and null
        // defaults if no model is set, before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing. 0x2000 alone matches every mask in
                // executeBindings, so any pending partial bits would be redundant anyway.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work, including the initial -1L and 0x2000.
            // The flags only return to zero inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised, and any other id returns false with nothing changed. A
        // variable of the wrong type fails with ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.galdara.commonbase.element.viewmodel.GraphicInformation1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdara.commonbase.element.viewmodel.GraphicInformation1ViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model. Passing null is allowed; every read then falls back to 0 or null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // notifyPropertyChanged informs observers of this binding's own bindable viewModel
        // property. requestRebind then schedules executeBindings instead of running it
        // immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, and each case
        // sets bit 1 << id. For example, id 5 sets 0x20 and id 11 sets 0x800. Returning true lets
        // the base class request a rebind. An id outside 0 to 11 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelLevel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelFlag((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelRange((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeModelOffset((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeModelStart((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeModelEnd((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeModelLimit((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeModelIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeModelStep((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification, BR._all, marks the bit and returns true. A notification
     * carrying any other field id returns false and causes no rebind. Every handler below follows
     * the same rule with its own bit.
     */
    private boolean onChangeModelCount(androidx.databinding.ObservableField<java.lang.Integer> ModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLevel(androidx.databinding.ObservableField<java.lang.Integer> ModelLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only handler taking an ObservableInt instead of an ObservableField. It keeps the same
     * scheme: id 2 maps to 0x4.
     */
    private boolean onChangeModelFlag(androidx.databinding.ObservableInt ModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRange(androidx.databinding.ObservableField<java.lang.Integer> ModelRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOffset(androidx.databinding.ObservableField<java.lang.Integer> ModelOffset, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStart(androidx.databinding.ObservableField<java.lang.Integer> ModelStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnd(androidx.databinding.ObservableField<java.lang.Integer> ModelEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLimit(androidx.databinding.ObservableField<java.lang.Integer> ModelLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIndex(androidx.databinding.ObservableField<java.lang.Integer> ModelIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStep(androidx.databinding.ObservableField<java.lang.Integer> ModelStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock. A change that arrives while views are
        // being updated then sets fresh bits and causes another pass, instead of being wiped by a
        // later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every block in this pass works against the same
        // model even if setViewModel runs meanwhile.
        com.galdara.commonbase.element.viewmodel.GraphicInformation1ViewModel viewModel = this.viewModel;
        // These defaults (0 for ints, null for strings and objects) are what the views receive
        // when there is no model. When a block is skipped, its value is also never written,
        // because each write tests the same mask as its read.
        int modelCountGet = 0;
        int modelLevelGet = 0;
        int modelFlagGet = 0;
        java.lang.String modelNameGet = null;
        java.lang.String modelTitleGet = null;
        int modelStartGet = 0;
        int modelEndGet = 0;
        int modelRangeGet = 0;
        ConditionalAction<java.lang.Integer> viewModelC = null;
        java.lang.String viewModelSubtitleColor = null;
        java.lang.String viewModelTitleColor = null;
        int modelPaddingGet = 0;
        int modelLimitGet = 0;
        int modelIndexGet = 0;
        int modelOffsetGet = 0;

        // each block reads only the observables whose dirty bit (or the view model's bit 0x1000) is set
        if ((dirtyFlags & 0x3fffL) != 0) {

            // 0x3001 combines bit 0x1 (registration id 0), 0x1000 (view model replaced) and 0x2000
            // (invalidateAll). Each read block below follows this pattern with its own id bits.
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelCount = null;
                if (viewModel != null) {
                    modelCount = viewModel.getSubtitleVisibility();
                }
                // updateRegistration points the listener for id 0 at the current observable. After
                // the model is replaced, the old model's field no longer drives this binding. A
                // null argument only unregisters.
                updateRegistration(0, modelCount);
                // safeUnbox turns a null Integer into 0. With no model or an empty field the value
                // is 0, which as a visibility is View.VISIBLE.
                modelCountGet = androidx.databinding.ViewDataBinding.safeUnbox(modelCount != null ? modelCount.get() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelLevel = null;
                if (viewModel != null) {
                    modelLevel = viewModel.getDividerMargin();
                }
                updateRegistration(1, modelLevel);
                modelLevelGet = androidx.databinding.ViewDataBinding.safeUnbox(modelLevel != null ? modelLevel.get() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableInt modelFlag = null;
                if (viewModel != null) {
                    modelFlag = viewModel.getDividerVisibility();
                }
                updateRegistration(2, modelFlag);
                // ObservableInt is read directly without unboxing. With no model, modelFlagGet
                // stays 0, which is VISIBLE.
                if (modelFlag != null) {
                    modelFlagGet = modelFlag.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelName = null;
                if (viewModel != null) {
                    modelName = viewModel.getSubtitle();
                }
                updateRegistration(3, modelName);
                // With no model or a null field, the text stays null and is passed to setText as
                // null.
                if (modelName != null) {
                    modelNameGet = modelName.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
                if (viewModel != null) {
                    modelTitle = viewModel.getTitle();
                }
                updateRegistration(4, modelTitle);
                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
            // Two observables share one block. 0x30a0 is 0x20 (id 5, getShadowHorizontalMargin)
            // plus 0x80 (id 7, getShadowTopMargin) plus 0x3000. A change to either re-reads both,
            // because the single margin call needs both values.
            if ((dirtyFlags & 0x30a0L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelStart = null;
                androidx.databinding.ObservableField<java.lang.Integer> modelEnd = null;
                if (viewModel != null) {
                    modelStart = viewModel.getShadowHorizontalMargin();
                    modelEnd = viewModel.getShadowTopMargin();
                }
                updateRegistration(5, modelStart);
                updateRegistration(7, modelEnd);
                java.lang.Integer modelStartValue = modelStart != null ? modelStart.get() : null;
                java.lang.Integer modelEndValue = modelEnd != null ? modelEnd.get() : null;
                modelStartGet = androidx.databinding.ViewDataBinding.safeUnbox(modelStartValue);
                modelEndGet = androidx.databinding.ViewDataBinding.safeUnbox(modelEndValue);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelRange = null;
                if (viewModel != null) {
                    modelRange = viewModel.getTitleVisibility();
                }
                updateRegistration(6, modelRange);
                modelRangeGet = androidx.databinding.ViewDataBinding.safeUnbox(modelRange != null ? modelRange.get() : null);
            }
            // Theme colors and the click command are not observables and have no bit of their own.
            // They are re-read only when the model is replaced or everything is invalidated, so
            // changing them inside the same model is not picked up.
            if ((dirtyFlags & 0x3000L) != 0) {
                ThemeColors viewModelColors = null;
                if (viewModel != null) {
                    viewModelColors = viewModel.getThemeColors();
                    viewModelC = viewModel.getClickCommand();
                }
                // With no theme colors, both color strings stay null and are passed on as null.
                if (viewModelColors != null) {
                    viewModelSubtitleColor = viewModelColors.getSubtitleColor();
                    viewModelTitleColor = viewModelColors.getTitleColor();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelPadding = null;
                if (viewModel != null) {
                    modelPadding = viewModel.getContentPadding();
                }
                updateRegistration(8, modelPadding);
                modelPaddingGet = androidx.databinding.ViewDataBinding.safeUnbox(modelPadding != null ? modelPadding.get() : null);
            }
            // 0x3a00 is 0x200 (id 9, getTopCornerRadius) plus 0x800 (id 11, getBottomCornerRadius)
            // plus 0x3000. Both radii are re-read together because the corner adapter takes them
            // in one call. Id 10 is handled in the separate 0x3400 block.
            if ((dirtyFlags & 0x3a00L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelLimit = null;
                androidx.databinding.ObservableField<java.lang.Integer> modelIndex = null;
                if (viewModel != null) {
                    modelLimit = viewModel.getTopCornerRadius();
                    modelIndex = viewModel.getBottomCornerRadius();
                }
                updateRegistration(9, modelLimit);
                updateRegistration(11, modelIndex);
                java.lang.Integer modelLimitValue = modelLimit != null ? modelLimit.get() : null;
                java.lang.Integer modelIndexValue = modelIndex != null ? modelIndex.get() : null;
                modelLimitGet = androidx.databinding.ViewDataBinding.safeUnbox(modelLimitValue);
                modelIndexGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIndexValue);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelOffset = null;
                if (viewModel != null) {
                    modelOffset = viewModel.getContainerVisibility();
                }
                updateRegistration(10, modelOffset);
                modelOffsetGet = androidx.databinding.ViewDataBinding.safeUnbox(modelOffset != null ? modelOffset.get() : null);
            }
        }
        // The write phase starts here. Each write tests the same mask as the read that produced
        // its value, so a view is only updated in a pass where its value was freshly read.
        if ((dirtyFlags & 0x3400L) != 0) {
            this.container.setVisibility(modelOffsetGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // A single value, getTitleVisibility on id 6, drives both icon and titleView. Setting
            // it to View.GONE hides both together.
            this.icon.setVisibility(modelRangeGet);
            this.titleView.setVisibility(modelRangeGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The same click command is bound to icon and titleView, and may be null when there is
            // no model. The third argument is passed as null in both calls.
            ViewBindingAdapters.bindClick(this.icon, viewModelC, null);
            TextBindingAdapter.setTextVariableColor(this.titleView, viewModelTitleColor);
            ViewBindingAdapters.bindClick(this.titleView, viewModelC, null);
            TextBindingAdapter.setTextVariableColor(this.subtitleView, viewModelSubtitleColor);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // The same value goes to the first and third padding arguments, and the other two are
            // 0. For example, a contentPadding of 24 gives (24, 0, 24, 0).
            ViewBindingAdapters.setPadding(this.contentLayout, modelPaddingGet, 0, modelPaddingGet, 0);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.divider.setVisibility(modelFlagGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // getDividerMargin on id 1 fills the first and third margin arguments. For example, 12
            // gives (12, 0, 12, 0).
            ViewBindingAdapters.setMargins(this.divider, modelLevelGet, 0, modelLevelGet, 0);
        }
        if ((dirtyFlags & 0x30a0L) != 0) {
            // The horizontal margin fills the first and third arguments, and the top margin fills
            // the second. For example, horizontal 16 and top 8 give (16, 8, 16, 0).
            ViewBindingAdapters.setMargins(this.shadowLayout, modelStartGet, modelEndGet, modelStartGet, 0);
        }
        if ((dirtyFlags & 0x3a00L) != 0) {
            // The top radius is passed first and the bottom radius second. Either one defaults to
            // 0 when its field is null.
            ShadowBindingAdapter.setCornerRadiusTopBottom(this.shadowLayout, modelLimitGet, modelIndexGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitleGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelNameGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // getSubtitleVisibility on id 0 controls subtitleView separately from titleView, so
            // the subtitle can be hidden while the title stays shown.
            this.subtitleView.setVisibility(modelCountGet);
        }
    }
}
