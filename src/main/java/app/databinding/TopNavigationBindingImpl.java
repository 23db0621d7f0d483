/*
 * Binds a top navigation layout (a ConstraintLayout root, two ImageViews and two TextViews) to
 * seven observables of TopNavigationViewModel plus its click command. Observables get local ids 0
 * to 6 with matching dirty bits; bit 7 marks a new view model and bit 8 a full rebind. A value
 * change sets its bit through onFieldChange. executeBindings then snapshots and clears the bits,
 * re-reads and re-registers each field whose mask hits, and pushes text, color, visibility, top
 * margin and click handling to the views. Both text views share one text and one color, and both
 * images share one command.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.TopNavigationViewModel;

import com.galdara.commonbase.BR;
import app.binding.text.TextBindingAdapter;
import app.view.binding.ViewBindingAdapters;
import app.rx.action.ConditionalAction;

public class TopNavigationBindingImpl extends TopNavigationBinding {


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept in this class because the base constructor receives only the root and the two images.
     */
    @androidx.annotation.NonNull
    private final TextView textFirst;

    @androidx.annotation.NonNull
    private final TextView textSecond;
    // bits 0-6: observed fields, bit 7: viewModel, bit 8: full rebind
    private long dirtyFlags = -1;

    public TopNavigationBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings gathers five views into bindings[0..4]: the root at 0, the two texts at 1
        // and 2, and the two images at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TopNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match registration ids 0 to 6 in executeBindings.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
        );
        this.navigationRoot.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.textFirst = (TextView) bindings[1];
        this.textFirst.setTag(null);
        this.textSecond = (TextView) bindings[2];
        this.textSecond.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 8 only, which every mask includes, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids: 0 text color, 1 second text visibility, 2 left image visibility, 3 first text
        // visibility, 4 right image visibility, 5 top margin, 6 text; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelValue0((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelValue1((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeModelValue2((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeModelValue3((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeModelValue4((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeModelValue5((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeModelValue6((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelValue2(androidx.databinding.ObservableField<Integer> ModelValue, int fieldId) {
        // As with every handler here, only the value property counts; returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue4(androidx.databinding.ObservableField<Integer> ModelValue, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue5(androidx.databinding.ObservableField<Integer> ModelValue, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue6(androidx.databinding.ObservableField<String> ModelValue, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue1(androidx.databinding.ObservableField<Integer> ModelValue, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue0(androidx.databinding.ObservableField<String> ModelValue, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue3(androidx.databinding.ObservableField<Integer> ModelValue, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other variable id is reported as not handled, so callers know it was not
            // consumed.
            setViewModel((TopNavigationViewModel) variable);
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
            // Assigning rather than OR-ing is enough, since bit 8 on its own matches every mask.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable TopNavigationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 7 is in every mask, so a new model re-reads all fields, moves the registrations
            // and refreshes the click command.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during binding set bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopNavigationViewModel viewModel = this.viewModel;
        // text color of both texts
        String androidTextViewTextColorAttrChanged3 = null;
        // second text visibility
        int androidxDatabindingViewDataBindingSafeUnboxModelValue3 = 0;
        // ModelValue, ModelValue6, ModelValue7 and ModelValue10 are declared at method scope, but
        // each is assigned and read only inside its own masked block.
        androidx.databinding.ObservableField<Integer> ModelValue = null;
        // right image visibility
        int androidxDatabindingViewDataBindingSafeUnboxModelValue10 = 0;
        // first text visibility
        int androidxDatabindingViewDataBindingSafeUnboxModelValue9 = 0;
        // top margin
        int androidxDatabindingViewDataBindingSafeUnboxModelValue = 0;
        // text of both text views
        String androidTextViewTextAttrChanged2 = null;
        // left image visibility
        int androidxDatabindingViewDataBindingSafeUnboxModelValue7 = 0;
        androidx.databinding.ObservableField<Integer> ModelValue7 = null;
        androidx.databinding.ObservableField<Integer> ModelValue6 = null;
        androidx.databinding.ObservableField<Integer> ModelValue10 = null;
        // click command of both images
        ConditionalAction<Integer> ModelOnViewClick = null;

        // 0x1ff covers bits 0 to 8, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 = bits 0, 7 and 8: the text color changed, a new view model was set, or a full
            // rebind was requested; the other masks follow the same pattern with their own bit.
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.databinding.ObservableField<String> viewModelTextColor = null;
                if (viewModel != null) {
                    viewModelTextColor = viewModel.getTextColor();
                }
                updateRegistration(0, viewModelTextColor);

                // The color stays null when there is no view model or field, and that null is
                // passed on to setTextVariableColor.
                if (viewModelTextColor != null) {
                    androidTextViewTextColorAttrChanged3 = viewModelTextColor.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    ModelValue = viewModel.getTextSecondVisibility();
                }
                updateRegistration(1, ModelValue);

                // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so the visibility
                // fields default to shown.
                androidxDatabindingViewDataBindingSafeUnboxModelValue3 = ViewDataBinding.safeUnbox(ModelValue != null ? ModelValue.get() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    ModelValue6 = viewModel.getLeftImageVisibility();
                }
                updateRegistration(2, ModelValue6);

                androidxDatabindingViewDataBindingSafeUnboxModelValue7 = ViewDataBinding.safeUnbox(ModelValue6 != null ? ModelValue6.get() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    ModelValue7 = viewModel.getTextFirstVisibility();
                }
                updateRegistration(3, ModelValue7);

                androidxDatabindingViewDataBindingSafeUnboxModelValue9 = ViewDataBinding.safeUnbox(ModelValue7 != null ? ModelValue7.get() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    ModelValue10 = viewModel.getRightImageVisibility();
                }
                updateRegistration(4, ModelValue10);

                androidxDatabindingViewDataBindingSafeUnboxModelValue10 = ViewDataBinding.safeUnbox(ModelValue10 != null ? ModelValue10.get() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.databinding.ObservableField<Integer> viewModelRootHeight = null;
                if (viewModel != null) {
                    viewModelRootHeight = viewModel.getMarginTop();
                }
                // The field read through getMarginTop uses slot 5 and feeds the root's top margin.
                updateRegistration(5, viewModelRootHeight);

                androidxDatabindingViewDataBindingSafeUnboxModelValue = ViewDataBinding.safeUnbox(viewModelRootHeight != null ? viewModelRootHeight.get() : null);
            }
            // Bit 6 (0x40) tracks the text field read through getText.
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.databinding.ObservableField<String> viewModelGetTextSecond = null;
                if (viewModel != null) {
                    viewModelGetTextSecond = viewModel.getText();
                }
                updateRegistration(6, viewModelGetTextSecond);

                if (viewModelGetTextSecond != null) {
                    // Same null rule as the color: missing text passes null to both text views.
                    androidTextViewTextAttrChanged2 = viewModelGetTextSecond.get();
                }
            }
            // The click command is read as a plain value with no registration, so it refreshes
            // only on a new view model or a full rebind (0x180).
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                ModelOnViewClick = viewModel.getClickCommand();
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Only the second margin argument comes from the model; the rest are 0.
            ViewBindingAdapters.setMargins(this.navigationRoot, 0, androidxDatabindingViewDataBindingSafeUnboxModelValue, 0, 0);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Left image visibility follows bit 2 (0x4).
            this.leftImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelValue7);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Both images get the same command; the third argument is null for each.
            ViewBindingAdapters.bindClick(this.leftImage, ModelOnViewClick, null);
            ViewBindingAdapters.bindClick(this.rightImage, ModelOnViewClick, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Right image visibility follows bit 4 (0x10), independently of the left image.
            this.rightImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelValue10);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // One text field drives both text views, so a single change to bit 6 updates both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, androidTextViewTextAttrChanged2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, androidTextViewTextAttrChanged2);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // textFirst visibility is bit 3 (0x8), so it changes independently of textSecond's bit
            // 1.
            this.textFirst.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelValue9);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // One color field styles both text views.
            TextBindingAdapter.setTextVariableColor(this.textFirst, androidTextViewTextColorAttrChanged3);
            TextBindingAdapter.setTextVariableColor(this.textSecond, androidTextViewTextColorAttrChanged3);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Views are updated only after all reads, each guarded by its own mask, so unrelated
            // views are left untouched.
            this.textSecond.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelValue3);
        }
    }
}
