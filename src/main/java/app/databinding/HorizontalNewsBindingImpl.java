/*
 * Binds a HorizontalNewsViewModel to a card made of a ShadowLayout, a header row, a "more" area,
 * an icon, two text views and a RecyclerView. Each ObservableField read from the view model is
 * registered under a local field id from 0 to 8. A change to one of these fields sets its own bit
 * in mDirtyFlags, setViewModel sets 0x200 and invalidateAll sets 0x400. executeBindings then takes
 * a snapshot of the flags, rereads only the groups whose mask meets that snapshot, and pushes the
 * values to the views. The flag mapping comment at the end names the field behind each bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.HorizontalNewsViewModel;

import com.galdara.commonbase.R;
import com.galdara.commonbase.BR;
import app.rx.action.ConditionalAction;
import app.binding.shadow.ShadowBindingAdapter;
import app.binding.text.TextBindingAdapter;
import app.view.binding.ViewBindingAdapters;
import app.config.ThemeColors;

public class HorizontalNewsBindingImpl extends HorizontalNewsBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_news, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final com.lihang.ShadowLayout shadowLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout headerLayout;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout moreLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;

    // enabled flags for binding
    private long mDirtyFlags = -1L;

    public HorizontalNewsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 7 is the size of the bindings array, so slots 0 to 6 are the only valid indices for
        // the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HorizontalNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is how many observable fields this binding can register, which matches local ids 0
        // to 8 in onFieldChange. Slots 4, 6 and 5 become the inherited icon, recycler and title
        // text views, and slots 0 to 3 are kept in the private fields below.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.iconView.setTag(null);
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.moreLayout = (android.widget.RelativeLayout) bindings[2];
        this.moreLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x400, and every mask in executeBindings includes that bit, so the first pass fills
        // every view.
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
            // Plain assignment is enough here because 0x400 alone already passes every mask. Any
            // bits pending before the call are covered by the full pass.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of the wrong
        // type fails on the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((HorizontalNewsViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings. For example,
        // 1 is the field taken from getPContainerMarginTop, and its change sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onPaddingStartChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onPaddingTopChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 3 :
                return onSpacingEndChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onMoreVisibilityChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 6 :
                return onSpacingChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 7 :
                return onPaddingEndChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 8 :
                return onIndexVisibilityChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<String> viewModelTitle, int fieldId) {
        // Only a whole-value change (BR.all) marks the field dirty. Any other field id is
        // ignored and returns false.
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onTitleChanged. Local field 1 owns bit 0x2, and each handler below owns the
     * next bit in the mapping.
     */
    private boolean onPaddingStartChanged(androidx.databinding.ObservableField<Integer> viewModelPaddingStart, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaddingTopChanged(androidx.databinding.ObservableField<Integer> viewModelPaddingTop, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpacingEndChanged(androidx.databinding.ObservableField<Integer> viewModelSpacingEnd, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onMoreVisibilityChanged(androidx.databinding.ObservableField<Integer> viewModelMoreVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpacingChanged(androidx.databinding.ObservableField<Integer> viewModelSpacing, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaddingEndChanged(androidx.databinding.ObservableField<Integer> viewModelPaddingEnd, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onIndexVisibilityChanged(androidx.databinding.ObservableField<Integer> viewModelIndexVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable HorizontalNewsViewModel ViewModel) {
        // The field is stored before the flag is set because executeBindings reads this.viewModel,
        // not the argument. Bit 0x200 is part of every mask, so a new view model, including null,
        // refreshes every view.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the same lock. A field change that arrives during
            // this pass therefore sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used whenever the view model or a field is null. A visibility of 0 is
        // View.VISIBLE, so a missing visibility field leaves the icon, titleText and moreLayout
        // shown.
        int paddingStart = 0;
        int spacing = 0;
        int paddingTop = 0;
        int spacingEnd = 0;
        int paddingEnd = 0;
        int moreVisibility = 0;
        int indexVisibility = 0;
        java.lang.String viewModelTitle_1 = null;
        java.lang.String viewModelSubtitle_1 = null;
        java.lang.String viewModelPColor_a = null;
        java.lang.String viewModelPColor_c = null;
        ConditionalAction<Integer> viewModelOnViewClick = null;
        HorizontalNewsViewModel viewModel = this.viewModel;

        // 0x7ff covers all eleven bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 is the title bit 0x1 plus the view-model and invalidate bits. For example, a
            // title-only change with flags 0x1 passes just this mask and the one at the end, so
            // only titleText's text is reset.
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.databinding.ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // This registers the current title field under local id 0 so that its changes
                // reach onFieldChange. It runs even when the field is null, which clears whatever
                // field the slot held before.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitle_1 = viewModelTitle.get();
                }
            }
            // Bits 0x2 and 0x40 share one block because both values feed the single setMargins
            // call. A change to either one rereads both.
            if ((dirtyFlags & 0x642L) != 0) {
                androidx.databinding.ObservableField<Integer> viewModelPaddingStart = null;
                androidx.databinding.ObservableField<Integer> viewModelSpacing = null;
                if (viewModel != null) {
                    viewModelPaddingStart = viewModel.getPContainerMarginTop();
                    viewModelSpacing = viewModel.getPContainerMarginHorizontal();
                }
                updateRegistration(1, viewModelPaddingStart);
                updateRegistration(6, viewModelSpacing);
                // safeUnbox turns a null field or a null stored value into 0.
                paddingStart = ViewDataBinding.safeUnbox(viewModelPaddingStart != null ? viewModelPaddingStart.get() : null);
                spacing = ViewDataBinding.safeUnbox(viewModelSpacing != null ? viewModelSpacing.get() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.ObservableField<Integer> viewModelPaddingTop = null;
                if (viewModel != null) {
                    viewModelPaddingTop = viewModel.getPContentHorizontalPadding();
                }
                updateRegistration(2, viewModelPaddingTop);
                paddingTop = ViewDataBinding.safeUnbox(viewModelPaddingTop != null ? viewModelPaddingTop.get() : null);
            }
            // Bits 0x8 and 0x80 are grouped because the values from getPCornerTopRadius and
            // getPCornerBottomRadius go together into setCornerRadiusTopBottom.
            if ((dirtyFlags & 0x688L) != 0) {
                androidx.databinding.ObservableField<Integer> viewModelSpacingEnd = null;
                androidx.databinding.ObservableField<Integer> viewModelPaddingEnd = null;
                if (viewModel != null) {
                    viewModelSpacingEnd = viewModel.getPCornerTopRadius();
                    viewModelPaddingEnd = viewModel.getPCornerBottomRadius();
                }
                updateRegistration(3, viewModelSpacingEnd);
                updateRegistration(7, viewModelPaddingEnd);
                spacingEnd = ViewDataBinding.safeUnbox(viewModelSpacingEnd != null ? viewModelSpacingEnd.get() : null);
                paddingEnd = ViewDataBinding.safeUnbox(viewModelPaddingEnd != null ? viewModelPaddingEnd.get() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubTitle();
                }
                updateRegistration(4, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitle_1 = viewModelSubtitle.get();
                }
            }
            // 0x600 holds only the view-model and invalidate bits. The click action and
            // ThemeColors are plain getters with no registration, so changes to them inside the
            // same view model show only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {
                ThemeColors viewModelPColor = null;
                if (viewModel != null) {
                    viewModelOnViewClick = viewModel.getOnViewClick();
                    viewModelPColor = viewModel.getPColor();
                }
                // A null ThemeColors leaves both color strings null, and those nulls are still
                // passed to setTextVariableColor.
                if (viewModelPColor != null) {
                    viewModelPColor_a = viewModelPColor.getTitleColor();
                    viewModelPColor_c = viewModelPColor.getTextColor();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.ObservableField<Integer> getViewModelMoreVisibility = null;
                if (viewModel != null) {
                    getViewModelMoreVisibility = viewModel.isShowMore();
                }
                updateRegistration(5, getViewModelMoreVisibility);
                moreVisibility = ViewDataBinding.safeUnbox(getViewModelMoreVisibility != null ? getViewModelMoreVisibility.get() : null);
            }
            // 0x700 is the indexVisibility bit 0x100 plus the view-model and invalidate bits. The
            // value comes from isShowTop and is registered under local id 8.
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.databinding.ObservableField<Integer> viewModelIndexVisibility = null;
                if (viewModel != null) {
                    viewModelIndexVisibility = viewModel.isShowTop();
                }
                updateRegistration(8, viewModelIndexVisibility);
                indexVisibility = ViewDataBinding.safeUnbox(viewModelIndexVisibility != null ? viewModelIndexVisibility.get() : null);
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // One visibility value drives both the icon and titleText, so they always show or hide
            // together.
            this.iconView.setVisibility(indexVisibility);
            this.titleText.setVisibility(indexVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The icon and titleText share the same click action. titleView is colored from
            // getTitleColor, while titleText is colored from getTextColor.
            ViewBindingAdapters.bindClick(this.iconView, viewModelOnViewClick, null);
            TextBindingAdapter.setTextVariableColor(this.titleView, viewModelPColor_a);
            TextBindingAdapter.setTextVariableColor(this.titleText, viewModelPColor_c);
            ViewBindingAdapters.bindClick(this.titleText, viewModelOnViewClick, null);
        }
        if ((dirtyFlags & 0x642L) != 0) {
            // spacing, from getPContainerMarginHorizontal, is passed as both the first and third
            // argument, and paddingStart, from getPContainerMarginTop, is the second. For example,
            // 12 and 8 give setMargins(shadowLayout, 12, 8, 12, 0).
            ViewBindingAdapters.setMargins(this.shadowLayout, spacing, paddingStart, spacing, 0);
        }
        if ((dirtyFlags & 0x688L) != 0) {
            ShadowBindingAdapter.setCornerRadiusTopBottom(this.shadowLayout, spacingEnd, paddingEnd);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // paddingTop, from getPContentHorizontalPadding, fills the first and third arguments,
            // and the other two are 0.
            ViewBindingAdapters.setPadding(this.headerLayout, paddingTop, 0, paddingTop, 0);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.moreLayout.setVisibility(moreVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The subtitle text goes into titleView, while the title text goes into titleText
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSubtitle_1);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.paddingStart
        flag 2 (0x4L): viewModel.paddingTop
        flag 3 (0x8L): viewModel.spacingEnd
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel.moreVisibility
        flag 6 (0x40L): viewModel.spacing
        flag 7 (0x80L): viewModel.paddingEnd
        flag 8 (0x100L): viewModel.indexVisibility
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
