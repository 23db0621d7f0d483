/*
 * Binds a NotifyViewModel to a list-item layout made of a ShadowLayout, an inner LinearLayout, an
 * icon ImageView, a MarqueeView and two divider views. Nine observable values from the view model
 * are registered in slots 0–8. When one changes, onFieldChange routes it to a handler that sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes the flags, re-reads only
 * the value groups whose bits are set, re-registers their observables and pushes the results into
 * the views through the image, shadow and view binding adapters. A new view model (bit 0x200) or
 * invalidateAll (bit 0x400) marks every group dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.view.marqueeview.MarqueeView;
import com.galdara.commonbase.element.viewmodel.NotifyViewModel;

import com.galdara.commonbase.BR;
import app.binding.image.ImageBindingAdapter;
import app.binding.shadow.ShadowBindingAdapter;
import app.view.binding.ViewBindingAdapters;

public class ElementItemBinding extends NotifyViewBinding  {

    /**
     * Both lookup tables are null because the layout includes no other binding layouts and needs
     * no id-only views, so mapBindings fills its array from the tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ShadowLayout mShadowLayout;
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    private final View dividerTop;
    @NonNull
    private final View dividerBottom;

    /**
     * Pending-update bits, read and written only inside synchronized(this). It starts with every
     * bit set, and the constructor's invalidateAll replaces that with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an array of six entries, indices 0–5, which the private
     * constructor unpacks.
     */
    public ElementItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ElementItemBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 9 is the number of observable slots and matches cases 0–8 in onFieldChange. The image
        // and marquee views (indices 2 and 4) go to the superclass constructor.
        super(bindingComponent, root, 9
                , (ImageView) bindings[2]
                , (MarqueeView) bindings[4]
                );
        this.imageView.setTag(null);
        this.mShadowLayout = (ShadowLayout) bindings[0];
        this.mShadowLayout.setTag(null);
        this.mLinearLayout = (LinearLayout) bindings[1];
        this.mLinearLayout.setTag(null);
        this.dividerTop = (View) bindings[3];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[5];
        this.dividerBottom.setTag(null);
        this.marqueeView.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then forces the first
        // executeBindings to fill every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 instead of ORing into them. Every group mask in
     * executeBindings includes 0x400, so the next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, that is, between a change and the executeBindings call
     * that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NotifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        /**
         * Called when the observable registered in slot localFieldId changes. Slot numbers are the
         * ones passed to updateRegistration in executeBindings, so slot 1 (the margin-top field)
         * reaches case 1 and sets bit 0x2. Returning true makes the base binding schedule a
         * rebind; an unknown slot returns false.
         */
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelBadge((ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelStartColor((ObservableField) object, fieldId);
            case 2 :
                return onChangeModelEndColor((ObservableField) object, fieldId);
            case 3 :
                return onChangeModelBadgeFlag((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelMargin((ObservableField) object, fieldId);
            case 5 :
                return onChangeModelVisibility((ObservableField) object, fieldId);
            case 6 :
                return onChangeModelSubtitleColor((ObservableField) object, fieldId);
            case 7 :
                return onChangeModelTitle((ObservableField) object, fieldId);
            case 8 :
                return onChangeModelPadding((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which ObservableInt and ObservableField send from
     * set(). It ORs in bit 1<<slot (here slot 0 gives 0x1), so bits already pending are kept.
     */
    private boolean onChangeModelBadge(ObservableInt modelBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartColor(ObservableField<Integer> modelStartColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndColor(ObservableField<Integer> modelEndColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBadgeFlag(ObservableInt modelBadgeFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMargin(ObservableField<Integer> modelMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisibility(ObservableField<Integer> modelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitleColor(ObservableField<Integer> modelSubtitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> modelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPadding(ObservableField<Integer> modelPadding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model, sets bit 0x200, notifies observers of the binding's own viewModel
     * property, then schedules a rebind. A null model is allowed; on the next pass every value
     * then falls back to null or 0.
     */
    @Override
    public void setViewModel(@Nullable NotifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String iconUrl = null;
        ObservableInt modelMarqueeSize = null;
        ObservableField<Integer> modelMarginTop = null;
        ObservableField<Integer> modelMarginHorizontal = null;
        ObservableField<Integer> modelPaddingHorizontal = null;
        ObservableInt modelBottomLineVisibility = null;
        ObservableField<Integer> modelTopCornerRadius = null;
        ObservableField<Integer> modelBottomCornerRadius = null;
        ObservableField<Integer> modelIconVisibility = null;
        ObservableField<String> modelIconUrl = null;
        int marqueeSize = 0;
        int marginTop = 0;
        int marginHorizontal = 0;
        int paddingHorizontal = 0;
        int bottomLineVisibility = 0;
        int topCornerRadius = 0;
        int bottomCornerRadius = 0;
        int iconVisibility = 0;
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // written sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotifyViewModel viewModel = this.viewModel;
        // 0x7ff covers all eleven bits. Each group test below combines 0x600 (new model or
        // invalidateAll) with that group's slot bits, for example 0x642 = 0x400 | 0x200 | 0x40 |
        // 0x2 for the two margins.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if (((dirtyFlags & 0x601L) != 0)) {

                    if (viewModel != null) {
                        modelMarqueeSize = viewModel.getMarqueeSize();
                    }
                    // updateRegistration moves the slot's listener to the current observable, or
                    // drops it when null, so later changes to the model's values keep reaching
                    // onFieldChange.
                    updateRegistration(0, modelMarqueeSize);


                    if (modelMarqueeSize != null) {
                        marqueeSize = modelMarqueeSize.get();
                    }
            }
            if (((dirtyFlags & 0x642L) != 0)) {

                    if (viewModel != null) {
                        modelMarginTop = viewModel.getMarginTop();
                        modelMarginHorizontal = viewModel.getMarginHorizontal();
                    }
                    updateRegistration(1, modelMarginTop);
                    updateRegistration(6, modelMarginHorizontal);


                // safeUnbox turns a null Integer into 0, so a missing model or value gives a
                // margin of 0.
                marginTop = ViewDataBinding.safeUnbox(modelMarginTop != null ? modelMarginTop.get() : null);
                marginHorizontal = ViewDataBinding.safeUnbox(modelMarginHorizontal != null ? modelMarginHorizontal.get() : null);
            }
            if (((dirtyFlags & 0x604L) != 0)) {

                    if (viewModel != null) {
                        modelPaddingHorizontal = viewModel.getPaddingHorizontal();
                    }
                    updateRegistration(2, modelPaddingHorizontal);


                paddingHorizontal = ViewDataBinding.safeUnbox(modelPaddingHorizontal != null ? modelPaddingHorizontal.get() : null);
            }
            if (((dirtyFlags & 0x608L) != 0)) {

                    if (viewModel != null) {
                        modelBottomLineVisibility = viewModel.getBottomLineVisibility();
                    }
                    updateRegistration(3, modelBottomLineVisibility);


                    if (modelBottomLineVisibility != null) {
                        bottomLineVisibility = modelBottomLineVisibility.get();
                    }
            }
            // Both corner radii share one group (mask 0x710, slots 4 and 8) because they feed a
            // single adapter call.
            if (((dirtyFlags & 0x710L) != 0)) {

                    if (viewModel != null) {
                        modelTopCornerRadius = viewModel.getTopCornerRadius();
                        modelBottomCornerRadius = viewModel.getBottomCornerRadius();
                    }
                    updateRegistration(4, modelTopCornerRadius);
                    updateRegistration(8, modelBottomCornerRadius);


                topCornerRadius = ViewDataBinding.safeUnbox(modelTopCornerRadius != null ? modelTopCornerRadius.get() : null);
                bottomCornerRadius = ViewDataBinding.safeUnbox(modelBottomCornerRadius != null ? modelBottomCornerRadius.get() : null);
            }
            if (((dirtyFlags & 0x620L) != 0)) {

                    if (viewModel != null) {
                        modelIconVisibility = viewModel.getIconVisibility();
                    }
                    updateRegistration(5, modelIconVisibility);


                // With no model, visibility unboxes to 0, which is View.VISIBLE. The same value
                // also drives the top divider.
                iconVisibility = ViewDataBinding.safeUnbox(modelIconVisibility != null ? modelIconVisibility.get() : null);
            }
            if (((dirtyFlags & 0x680L) != 0)) {

                    if (viewModel != null) {
                        modelIconUrl = viewModel.getIconUrl();
                    }
                    updateRegistration(7, modelIconUrl);


                    if (modelIconUrl != null) {
                        iconUrl = modelIconUrl.get();
                    }
            }
        }
        // Views are written only after all values are read, each under the same mask as its read
        // group, so an unchanged group touches no view.
        if ((dirtyFlags & 0x620L) != 0) {

            this.imageView.setVisibility(iconVisibility);
            this.dividerTop.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            ImageBindingAdapter.setImageUrl(this.imageView, iconUrl, null, null, null, null, null,
                    null);
        }
        if ((dirtyFlags & 0x642L) != 0) {

            // The horizontal value is passed in the first and third positions around marginTop,
            // with 0 last, so both sides of the card share one margin.
            ViewBindingAdapters.setMargins(this.mShadowLayout, marginHorizontal, marginTop, marginHorizontal, 0);
        }
        if ((dirtyFlags & 0x710L) != 0) {

            ShadowBindingAdapter.setCornerRadiusTopBottom(this.mShadowLayout, topCornerRadius, bottomCornerRadius);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Horizontal padding goes on the inner LinearLayout, not the shadow container, with 0
            // in the other two positions.
            ViewBindingAdapters.setPadding(this.mLinearLayout, paddingHorizontal, 0, paddingHorizontal, 0);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.dividerBottom.setVisibility(bottomLineVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // marqueeSize comes from an ObservableInt, so no unboxing is needed; a null model
            // leaves it at 0.
            ViewBindingAdapters.setSize(this.marqueeView, marqueeSize, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getMarqueeSize()
        flag 1 (0x2L): viewModel.getMarginTop()
        flag 2 (0x4L): viewModel.getPaddingHorizontal()
        flag 3 (0x8L): viewModel.getBottomLineVisibility()
        flag 4 (0x10L): viewModel.getTopCornerRadius()
        flag 5 (0x20L): viewModel.getIconVisibility()
        flag 6 (0x40L): viewModel.getMarginHorizontal()
        flag 7 (0x80L): viewModel.getIconUrl()
        flag 8 (0x100L): viewModel.getBottomCornerRadius()
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
