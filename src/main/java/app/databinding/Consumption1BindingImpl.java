/*
 * Binds a Consumption1ViewModel to its layout by tracking each of twelve ObservableField
 * properties, plus the view model reference itself, as a bit in mDirtyFlags. A field change
 * arriving through onFieldChange, a call to setViewModel or invalidateAll sets bits and schedules
 * a rebind. executeBindings then snapshots and clears the bits and re-reads only the groups whose
 * mask overlaps them. It re-registers listeners for the fields it read, then writes visibility,
 * text, colors, click handling, an image URL, padding, margins and corner radii onto the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.Consumption1ViewModel;

import com.galdara.commonbase.R;
import com.galdara.commonbase.BR;
import app.binding.image.ImageBindingAdapter;
import app.binding.shadow.ShadowBindingAdapter;
import app.binding.text.TextBindingAdapter;
import app.view.binding.ViewBindingAdapters;
import app.rx.action.ConditionalAction;
import app.config.ThemeColors;

public class Consumption1BindingImpl extends ViewConsumption1Binding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only rv_list is looked up by id, going to slot 7; mapBindings fills the other slots. The
        // RecyclerView receives no bound values in executeBindings.
        sViewsWithIds.put(R.id.rv_list, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final ImageView imageView2;
    @androidx.annotation.NonNull
    private final ConstraintLayout constraintLayout;

    /**
     * Bits 0 to 11 follow observer slots 0 to 11, bit 12 (0x1000) marks a new view model and bit
     * 13 (0x2000) marks a full invalidation. The initial -1 keeps every bit set until the
     * constructor's invalidateAll narrows it to bit 13.
     */
    private long mDirtyFlags = -1L;

    public Consumption1BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots, 0 to 7: slots 1 and 2 are kept here as imageView2 and constraintLayout, and
        // the rest go to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Consumption1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observer slots, one per ObservableField read in executeBindings;
        // each slot id equals its dirty bit position.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.lihang.ShadowLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.root.setTag(null);
        this.imageView.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[1];
        this.imageView2.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        this.shadowLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        // Sets bit 13 and schedules the first binding pass, so the views are filled even before a
        // view model is set; with a null view model every int becomes 0 and every string null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, bit 13 alone; because 0x2000 is in every mask of
                // executeBindings, the next pass reruns every group.
                mDirtyFlags = 8192L;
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
            // Passing an object of another type under BR.viewModel throws ClassCastException from
            // this cast.
            setViewModel((com.galdara.commonbase.element.viewmodel.Consumption1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.galdara.commonbase.element.viewmodel.Consumption1ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is bit 12, present in every mask of executeBindings, so swapping the view
            // model re-reads all twelve fields and moves each listener to the new instance's
            // fields.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass rather than running it; the views change only when executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration, so each case maps one
        // registered field to its own bit; an unknown slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIntValue0((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeStringValue1((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeStringValue2((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeStringValue3((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIntValue4((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeIntValue5((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeIntValue6((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeIntValue7((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeIntValue8((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeIntValue9((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeIntValue10((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 11 :
                return onChangeIntValue11((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntValue0(androidx.databinding.ObservableField<Integer> viewModelBannerVisibility, int fieldId) {
        // Only a BR.all notification marks bit 0 and returns true, which tells the base class to
        // schedule a rebind; any other property id is ignored. The eleven handlers below follow
        // the same pattern for bits 1 to 11.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringValue1(androidx.databinding.ObservableField<String> viewModelBannerUrl, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringValue2(androidx.databinding.ObservableField<String> viewModelSecondTitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringValue3(androidx.databinding.ObservableField<String> viewModelFirstTitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntValue4(androidx.databinding.ObservableField<Integer> viewModelContainerMarginHorizontal, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntValue5(androidx.databinding.ObservableField<Integer> viewModelBannerImageVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntValue6(androidx.databinding.ObservableField<Integer> viewModelSecondTitleVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 shares the margin group with slot 4, so either bit recomputes both margins together.
     */
    private boolean onChangeIntValue7(androidx.databinding.ObservableField<Integer> viewModelContainerMarginVertical, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntValue8(androidx.databinding.ObservableField<Integer> viewModelContainerPaddingHorizontal, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntValue9(androidx.databinding.ObservableField<Integer> viewModelContainerRadiusTop, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntValue10(androidx.databinding.ObservableField<Integer> viewModelRootVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 shares the 0x3a00 group with slot 9; a change to either one re-reads both radii.
     */
    private boolean onChangeIntValue11(androidx.databinding.ObservableField<Integer> viewModelContainerRadiusBottom, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a field change arriving mid-pass sets a
        // new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Consumption1ViewModel viewModel = this.viewModel;
        // Every local starts at 0 or null and keeps that value when its group is skipped. Each
        // write below uses the same mask as its read group, so a skipped default is never applied.
        int viewModelBannerVisibilityGet = 0;
        java.lang.String viewModelBannerUrlGet = null;
        java.lang.String viewModelSecondTitleGet = null;
        java.lang.String viewModelFirstTitleGet = null;
        int viewModelContainerMarginHorizontalGet = 0;
        int viewModelContainerMarginVerticalGet = 0;
        int viewModelBannerImageVisibilityGet = 0;
        ConditionalAction<Integer> viewModelClickCommand = null;
        java.lang.String viewModelDTextPrimaryColorGet = null;
        java.lang.String viewModelDTextTextTertiaryColorGet = null;
        int viewModelSecondTitleVisibilityGet = 0;
        int viewModelContainerPaddingHorizontalGet = 0;
        int viewModelContainerRadiusTopGet = 0;
        int viewModelContainerRadiusBottomGet = 0;
        int viewModelRootVisibilityGet = 0;


        // 0x3fff covers bits 0 to 13, every bit this class sets, so this test passes whenever
        // anything is dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // Each group pairs one or two field bits with bits 12 and 13: 0x3001 is bit 0 plus
                // 0x3000. When only bannerVisibility fires, the flags are 0x1 and just this group
                // and its matching write run.
                if ((dirtyFlags & 0x3001L) != 0) {
                        androidx.databinding.ObservableField<Integer> viewModelBannerVisibility = null;
                        if(viewModel != null) {
                            viewModelBannerVisibility = viewModel.getBannerVisibility();
                        }
                        // Re-points observer slot 0 at the field just fetched, dropping any
                        // listener on a previous view model's field; a null field just clears the
                        // slot.
                        updateRegistration(0, viewModelBannerVisibility);

                    // safeUnbox turns a missing field or a null value into 0, which setVisibility
                    // reads as View.VISIBLE.
                    viewModelBannerVisibilityGet = ViewDataBinding.safeUnbox(viewModelBannerVisibility != null ? viewModelBannerVisibility.get() : null);
                }

                if ((dirtyFlags & 0x3002L) != 0) {
                        androidx.databinding.ObservableField<String> viewModelBannerUrl = null;
                        if(viewModel != null) {
                            viewModelBannerUrl = viewModel.getBannerUrl();
                        }
                        updateRegistration(1, viewModelBannerUrl);


                        // A null field leaves the URL null, and that null is still passed to
                        // setImageUrl below.
                        if (viewModelBannerUrl != null) {
                            viewModelBannerUrlGet = viewModelBannerUrl.get();
                        }
                }

                // A missing secondTitle field leaves the text null, and
                // TextViewBindingAdapter.setText below receives that null.
                if ((dirtyFlags & 0x3004L) != 0) {
                        androidx.databinding.ObservableField<String> viewModelSecondTitle = null;
                        if(viewModel != null) {
                            viewModelSecondTitle = viewModel.getSecondTitle();
                        }
                        updateRegistration(2, viewModelSecondTitle);


                        if (viewModelSecondTitle != null) {
                            viewModelSecondTitleGet = viewModelSecondTitle.get();
                        }
                }

                if ((dirtyFlags & 0x3008L) != 0) {
                        androidx.databinding.ObservableField<String> viewModelFirstTitle = null;
                        if(viewModel != null) {
                            viewModelFirstTitle = viewModel.getFirstTitle();
                        }
                        updateRegistration(3, viewModelFirstTitle);


                        if (viewModelFirstTitle != null) {
                            viewModelFirstTitleGet = viewModelFirstTitle.get();
                        }
                }

                // 0x3090 is bits 4 and 7 plus 0x3000. Both margin fields are fetched and
                // registered together because setMargins below needs both values in one call.
                if ((dirtyFlags & 0x3090L) != 0) {
                        androidx.databinding.ObservableField<Integer> viewModelContainerMarginHorizontal = null;
                        androidx.databinding.ObservableField<Integer> viewModelContainerMarginVertical = null;
                        if(viewModel != null) {
                            viewModelContainerMarginHorizontal = viewModel.getContainerMarginHorizontal();
                            viewModelContainerMarginVertical = viewModel.getContainerMarginVertical();
                        }
                        updateRegistration(4, viewModelContainerMarginHorizontal);
                        updateRegistration(7, viewModelContainerMarginVertical);

                    viewModelContainerMarginHorizontalGet = ViewDataBinding.safeUnbox(viewModelContainerMarginHorizontal != null ? viewModelContainerMarginHorizontal.get() : null);
                    viewModelContainerMarginVerticalGet = ViewDataBinding.safeUnbox(viewModelContainerMarginVertical != null ? viewModelContainerMarginVertical.get() : null);
                }

                if ((dirtyFlags & 0x3020L) != 0) {
                        androidx.databinding.ObservableField<Integer> viewModelBannerImageVisibility = null;
                        if(viewModel != null) {
                            viewModelBannerImageVisibility = viewModel.getBannerImageVisibility();
                        }
                        updateRegistration(5, viewModelBannerImageVisibility);

                    viewModelBannerImageVisibilityGet = ViewDataBinding.safeUnbox(viewModelBannerImageVisibility != null ? viewModelBannerImageVisibility.get() : null);
                }

                // Mask 0x3000 has no field bit. The theme colors and the click command come from
                // plain getters and are not observed, so they refresh only after setViewModel or
                // invalidateAll.
                if ((dirtyFlags & 0x3000L) != 0) {
                        ThemeColors viewModelDTextColor = null;
                        if(viewModel != null) {
                            viewModelDTextColor = viewModel.getThemeColors();
                            viewModelClickCommand = viewModel.getClickCommand();
                        }

                        // Without a ThemeColors instance both color strings stay null and are
                        // passed as null to setTextVariableColor.
                        if (viewModelDTextColor != null) {
                            viewModelDTextPrimaryColorGet = viewModelDTextColor.getPrimaryTextColor();
                            viewModelDTextTextTertiaryColorGet = viewModelDTextColor.getTertiaryTextColor();
                        }
                }

                if ((dirtyFlags & 0x3040L) != 0) {
                        androidx.databinding.ObservableField<Integer> viewModelSecondTitleVisibility = null;
                        if(viewModel != null) {
                            viewModelSecondTitleVisibility = viewModel.getSecondTitleVisibility();
                        }
                        updateRegistration(6, viewModelSecondTitleVisibility);

                    viewModelSecondTitleVisibilityGet = ViewDataBinding.safeUnbox(viewModelSecondTitleVisibility != null ? viewModelSecondTitleVisibility.get() : null);
                }

                // 0x3100 is bit 8 plus 0x3000; only the padding field belongs to this group.
                if ((dirtyFlags & 0x3100L) != 0) {
                        androidx.databinding.ObservableField<Integer> viewModelContainerPaddingHorizontal = null;
                        if(viewModel != null) {
                            viewModelContainerPaddingHorizontal = viewModel.getContainerPaddingHorizontal();
                        }
                        updateRegistration(8, viewModelContainerPaddingHorizontal);

                    viewModelContainerPaddingHorizontalGet = ViewDataBinding.safeUnbox(viewModelContainerPaddingHorizontal != null ? viewModelContainerPaddingHorizontal.get() : null);
                }

                // 0x3a00 is bits 9 and 11 plus 0x3000, which ties the top and bottom radius fields
                // into one group.
                if ((dirtyFlags & 0x3a00L) != 0) {
                        androidx.databinding.ObservableField<Integer> viewModelContainerRadiusTop = null;
                        androidx.databinding.ObservableField<Integer> viewModelContainerRadiusBottom = null;
                        if(viewModel != null) {
                            viewModelContainerRadiusTop = viewModel.getContainerRadiusTop();
                            viewModelContainerRadiusBottom = viewModel.getContainerRadiusBottom();
                        }
                        updateRegistration(9, viewModelContainerRadiusTop);
                        updateRegistration(11, viewModelContainerRadiusBottom);

                    viewModelContainerRadiusTopGet = ViewDataBinding.safeUnbox(viewModelContainerRadiusTop != null ? viewModelContainerRadiusTop.get() : null);
                    viewModelContainerRadiusBottomGet = ViewDataBinding.safeUnbox(viewModelContainerRadiusBottom != null ? viewModelContainerRadiusBottom.get() : null);
                }

                if ((dirtyFlags & 0x3400L) != 0) {
                        androidx.databinding.ObservableField<Integer> viewModelRootVisibility = null;
                        if(viewModel != null) {
                            viewModelRootVisibility = viewModel.getRootVisibility();
                        }
                        // Slot numbers follow the flag map, not the order of the getters:
                        // rootVisibility is slot 10, and its group mask 0x3400 is bit 10 plus
                        // 0x3000.
                        updateRegistration(10, viewModelRootVisibility);

                    viewModelRootVisibilityGet = ViewDataBinding.safeUnbox(viewModelRootVisibility != null ? viewModelRootVisibility.get() : null);
                }
        }

        if ((dirtyFlags & 0x3400L) != 0) {
            this.root.setVisibility(viewModelRootVisibilityGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // bannerVisibility drives both imageView and textFirst, so the two get the same
            // visibility value on each pass.
            this.imageView.setVisibility(viewModelBannerVisibilityGet);
            this.textFirst.setVisibility(viewModelBannerVisibilityGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // viewModelClickCommand is null when there is no view model; the same command is bound
            // to both imageView and textFirst.
            ViewBindingAdapters.bindClick(this.imageView, viewModelClickCommand, null);

            // textFirst takes the tertiary color string and textSecond the primary one.
            TextBindingAdapter.setTextVariableColor(this.textFirst, viewModelDTextTextTertiaryColorGet);
            ViewBindingAdapters.bindClick(this.textFirst, viewModelClickCommand, null);

            TextBindingAdapter.setTextVariableColor(this.textSecond, viewModelDTextPrimaryColorGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.imageView2.setVisibility(viewModelBannerImageVisibilityGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // Only the URL is bound; the six trailing nulls fill the adapter's remaining
            // arguments.
            ImageBindingAdapter.setImageUrl(this.imageView2, viewModelBannerUrlGet,
                null, null, null, null, null, null);
        }
        if ((0x3100L & dirtyFlags) != 0) {

            // The horizontal padding goes in the first and third arguments and 0 in the second and
            // fourth; a field holding 24 gives setPadding(constraintLayout, 24, 0, 24, 0).
            ViewBindingAdapters.setPadding(this.constraintLayout, viewModelContainerPaddingHorizontalGet, 0,
                           viewModelContainerPaddingHorizontalGet, 0);
        }
        if ((0x3a00L & dirtyFlags) != 0) {

            // The top radius fills the first and third arguments and the bottom radius the second
            // and fourth; top 8 and bottom 0 give (8, 0, 8, 0).
            ShadowBindingAdapter.setCornerRadius(this.shadowLayout, viewModelContainerRadiusTopGet, viewModelContainerRadiusBottomGet,
                           viewModelContainerRadiusTopGet, viewModelContainerRadiusBottomGet);
        }
        if ((0x3090L & dirtyFlags) != 0) {

            // The horizontal margin fills the first and third arguments, the vertical margin only
            // the second, and the fourth is fixed at 0; horizontal 12 and vertical 6 give (12, 6,
            // 12, 0).
            ViewBindingAdapters.setMargins(this.shadowLayout, viewModelContainerMarginHorizontalGet, viewModelContainerMarginVerticalGet,
                           viewModelContainerMarginHorizontalGet, 0);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // firstTitle (bit 0x8) and secondTitle (bit 0x4) refresh independently of the
            // visibility fields that show or hide the same text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, viewModelFirstTitleGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, viewModelSecondTitleGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // secondTitleVisibility affects only textSecond, while textFirst takes its visibility
            // from bannerVisibility.
            this.textSecond.setVisibility(viewModelSecondTitleVisibilityGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bannerVisibility
        flag 1 (0x2L): viewModel.bannerUrl
        flag 2 (0x4L): viewModel.secondTitle
        flag 3 (0x8L): viewModel.firstTitle
        flag 4 (0x10L): viewModel.containerMarginHorizontal
        flag 5 (0x20L): viewModel.bannerImageVisibility
        flag 6 (0x40L): viewModel.secondTitleVisibility
        flag 7 (0x80L): viewModel.containerMarginVertical
        flag 8 (0x100L): viewModel.containerPaddingHorizontal
        flag 9 (0x200L): viewModel.containerRadiusTop
        flag 10 (0x400L): viewModel.rootVisibility
        flag 11 (0x800L): viewModel.containerRadiusBottom
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
