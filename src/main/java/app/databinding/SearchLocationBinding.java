/*
 * Binds a layout of image, layout and text views to a SearchViewModel. Each of fourteen
 * observables taken from the view model has a local slot 0 to 13 and a dirty bit 0x1 to 0x2000;
 * setSearchViewModel sets 0x4000 and invalidateAll sets 0x8000. When a registered observable
 * changes, its onChange method ORs in its bit and a rebind is requested. executeBindings then
 * re-reads only the observables whose own bit or one of the two high bits is set, and pushes those
 * values through the binding adapters to the matching views. Padding and the click action are read
 * from the view model directly and are not observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galdara.commonbase.element.viewmodel.SearchViewModel;

import com.galdara.commonbase.R;
import com.galdara.commonbase.BR;
import app.binding.image.ImageBindingAdapter;
import app.binding.text.TextBindingAdapter;
import app.view.binding.ViewBindingAdapters;
import app.rx.action.ConditionalAction;

public class SearchLocationBinding extends ViewSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four views are found by id and land in slots 10 to 13; slots 0 to 9 come from
        // tagged views, with slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_location_hide_top, 10);
        sViewsWithIds.put(R.id.rl_location_hide, 11);
        sViewsWithIds.put(R.id.iv_location, 12);
        sViewsWithIds.put(R.id.tv_location_hide, 13);
    }
    /**
     * The root view, kept here because it is the one mapped view not handed to the parent
     * constructor.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows it to
     * 0x8000.
     */
    private long mDirtyFlags = -1L;

    public SearchLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable slots, one per case in onFieldChange.
        super(bindingComponent, root, 14
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // Clearing the tags frees each view's tag once mapBindings has used it to find the view;
        // setRootTag then records this binding on the root.
        this.backIcon.setTag(null);
        this.voiceIcon.setTag(null);
        this.historyLayout.setTag(null);
        this.hotLayout.setTag(null);
        this.resultLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText.setTag(null);
        this.keywordText.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8000 alone lies in every mask of executeBindings, so
                // the next pass reads every observable and updates every view.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work is only what mDirtyFlags holds.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                // A value that is not a SearchViewModel fails the cast with ClassCastException;
                // any other variable id is ignored and false is returned.
                setSearchViewModel((SearchViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, and each handler
        // sets bit 1 << slot; for example slot 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeTopColor((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeLocationCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeLocationVisible((ObservableInt) object, fieldId);
            case 3 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeHintVisible((ObservableInt) object, fieldId);
            case 6 :
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeLeftVisible((ObservableInt) object, fieldId);
            case 8 :
                return onChangeTopVisible((ObservableInt) object, fieldId);
            case 9 :
                return onChangeRightColor((ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeRightCount((ObservableInt) object, fieldId);
            case 11 :
                return onChangeRightVisible((ObservableInt) object, fieldId);
            case 12 :
                return onChangeLeftColor((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onChangeTextColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopColor(ObservableField<Integer> ObservableField, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; any other field id returns
        // false and requests no rebind. The same rule holds in each handler below.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationCount(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationVisible(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintVisible(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftVisible(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopVisible(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightColor(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightCount(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightVisible(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftColor(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2000 is the highest field bit; 0x4000 and 0x8000 above it belong to the view model and to
     * full rebinds.
     */
    private boolean onChangeTextColor(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        // The model is stored before the bit is set, so the pass that requestRebind starts reads
        // it; 0x4000 lies in every mask, so every observable is re-read and its listener moved to
        // the new model.
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change flagged during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel searchViewModel = this.searchViewModel;
        // Defaults used when the view model or an observable is null: null for texts and the
        // action, 0 for colors, images, drawables and padding, and 0, which is View.VISIBLE, for
        // the visibilities.
        ConditionalAction<Integer> onClickAction = null;
        String titleText = null;
        String subtitleText = null;
        String hintText = null;
        int hotLayoutVisibility = 0;
        int resultLayoutVisibility = 0;
        int backIconVisibility = 0;
        int backIconImage = 0;
        int voiceIconImage = 0;
        int paddingTop = 0;
        int historyLayoutBackground = 0;
        int hotLayoutBackground = 0;
        int cancelTextColor = 0;
        int keywordTextColor = 0;
        int countTextColor = 0;
        int cancelTextDrawable = 0;

        // bits 0x1..0x2000 mark the observable fields, 0x4000 the view model, 0x8000 a full rebind
        if ((dirtyFlags & 0xFFFFL) != 0) {
            // 0xC001 is slot 0's bit plus 0x4000 and 0x8000. Example: flags 0x0001 or 0x4000 both
            // pass it, since a new view model needs every observable re-read.
            if ((dirtyFlags & 0xC001L) != 0) {
                ObservableField<Integer> topColor = null;
                if (searchViewModel != null) {
                    // read searchViewModel.topColor
                    topColor = searchViewModel.isShowSearch();
                }
                // Registers this observable as slot 0, replacing any listener on an earlier one;
                // with null nothing stays registered for the slot.
                updateRegistration(0, topColor);
                // safeUnbox turns a null Integer into 0, so a missing observable or value leaves
                // hotLayout at View.VISIBLE.
                hotLayoutVisibility = ViewDataBinding.safeUnbox(topColor != null ? topColor.get() : null);
            }
            if ((dirtyFlags & 0xC002L) != 0) {
                ObservableInt locationCount = null;
                if (searchViewModel != null) {
                    // read searchViewModel.locationCount
                    locationCount = searchViewModel.getWeatherColor();
                }
                updateRegistration(1, locationCount);
                // A null observable leaves cancelTextColor at 0, which is still passed to
                // setTextColorRes below.
                if (locationCount != null) {
                    cancelTextColor = locationCount.get();
                }
            }
            if ((dirtyFlags & 0xC004L) != 0) {
                ObservableInt locationVisibility = null;
                if (searchViewModel != null) {
                    // read searchViewModel.locationVisibility
                    locationVisibility = searchViewModel.getScanIconDrawable();
                }
                updateRegistration(2, locationVisibility);
                if (locationVisibility != null) {
                    backIconImage = locationVisibility.get();
                }
            }
            if ((dirtyFlags & 0xC008L) != 0) {
                ObservableField<String> locationTitle = null;
                if (searchViewModel != null) {
                    // read searchViewModel.locationTitle
                    locationTitle = searchViewModel.getMCityContent();
                }
                updateRegistration(3, locationTitle);
                if (locationTitle != null) {
                    titleText = locationTitle.get();
                }
            }
            // Padding and the click action are plain getters, so they refresh only when the view
            // model is set or everything is invalidated; with a null view model they stay 0 and
            // null.
            if ((dirtyFlags & 0xC000L) != 0 && searchViewModel != null) {
                paddingTop = searchViewModel.getMPaddingTop();
                // read searchViewModel.onClickAction
                onClickAction = searchViewModel.getOnViewClick();
            }
            if ((dirtyFlags & 0xC010L) != 0) {
                ObservableField<String> locationSubtitle = null;
                if (searchViewModel != null) {
                    // read searchViewModel.locationSubtitle
                    locationSubtitle = searchViewModel.getMWeatherContent();
                }
                updateRegistration(4, locationSubtitle);
                if (locationSubtitle != null) {
                    subtitleText = locationSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xC020L) != 0) {
                ObservableInt hasHint = null;
                if (searchViewModel != null) {
                    // read searchViewModel.hasHint
                    hasHint = searchViewModel.getCityNameColor();
                }
                updateRegistration(5, hasHint);
                if (hasHint != null) {
                    keywordTextColor = hasHint.get();
                }
            }
            if ((dirtyFlags & 0xC040L) != 0) {
                ObservableField<String> hint = null;
                if (searchViewModel != null) {
                    // read searchViewModel.hint
                    hint = searchViewModel.getMSearchContent();
                }
                updateRegistration(6, hint);
                if (hint != null) {
                    hintText = hint.get();
                }
            }
            if ((dirtyFlags & 0xC080L) != 0) {
                ObservableInt leftVisibility = null;
                if (searchViewModel != null) {
                    // read searchViewModel.leftVisibility
                    leftVisibility = searchViewModel.getSearchIconDrawable();
                }
                updateRegistration(7, leftVisibility);
                if (leftVisibility != null) {
                    voiceIconImage = leftVisibility.get();
                }
            }
            if ((dirtyFlags & 0xC100L) != 0) {
                ObservableInt topVisibility = null;
                if (searchViewModel != null) {
                    // read searchViewModel.topVisibility
                    topVisibility = searchViewModel.getSearchBackgroundDrawable();
                }
                updateRegistration(8, topVisibility);
                if (topVisibility != null) {
                    hotLayoutBackground = topVisibility.get();
                }
            }
            if ((dirtyFlags & 0xC200L) != 0) {
                ObservableField<Integer> rightColor = null;
                if (searchViewModel != null) {
                    // read searchViewModel.rightColor
                    rightColor = searchViewModel.isShowCityInfo();
                }
                updateRegistration(9, rightColor);
                // Same null rule as slot 0: a missing value becomes 0 and resultLayout is shown.
                resultLayoutVisibility = ViewDataBinding.safeUnbox(rightColor != null ? rightColor.get() : null);
            }
            if ((dirtyFlags & 0xC400L) != 0) {
                ObservableInt rightCount = null;
                if (searchViewModel != null) {
                    // read searchViewModel.rightCount
                    rightCount = searchViewModel.getSearchHintColor();
                }
                updateRegistration(10, rightCount);
                if (rightCount != null) {
                    countTextColor = rightCount.get();
                }
            }
            if ((dirtyFlags & 0xC800L) != 0) {
                ObservableInt rightVisibility = null;
                if (searchViewModel != null) {
                    // read searchViewModel.rightVisibility
                    rightVisibility = searchViewModel.getSearchBackgroundAlpha();
                }
                updateRegistration(11, rightVisibility);
                if (rightVisibility != null) {
                    historyLayoutBackground = rightVisibility.get();
                }
            }
            // 0xD000 is slot 12's bit 0x1000 plus the two high bits; this value drives backIcon's
            // visibility.
            if ((dirtyFlags & 0xD000L) != 0) {
                ObservableField<Integer> onRightImageClickAction = null;
                if (searchViewModel != null) {
                    // read searchViewModel.onRightImageClickAction
                    onRightImageClickAction = searchViewModel.isShowScan();
                }
                updateRegistration(12, onRightImageClickAction);
                backIconVisibility = ViewDataBinding.safeUnbox(onRightImageClickAction != null ? onRightImageClickAction.get() : null);
            }
            // 0xE000 is slot 13's bit 0x2000 plus the two high bits.
            if ((dirtyFlags & 0xE000L) != 0) {
                ObservableInt rightDrawable = null;
                if (searchViewModel != null) {
                    // read searchViewModel.rightDrawable
                    rightDrawable = searchViewModel.getWeatherArrowDrawable();
                }
                updateRegistration(13, rightDrawable);
                if (rightDrawable != null) {
                    cancelTextDrawable = rightDrawable.get();
                }
            }
        }
        // Each view update repeats the mask of the value it uses, so a view is touched only when
        // that value was recomputed in this pass. Example: flags 0x40 reach only the countText
        // setText at the end.
        if ((dirtyFlags & 0xD000L) != 0) {
            this.backIcon.setVisibility(backIconVisibility);
        }
        if ((dirtyFlags & 0xC004L) != 0) {
            // backIcon takes its visibility from slot 12 and its image from slot 2, in separate
            // updates.
            ImageBindingAdapter.setImageRes(this.backIcon, backIconImage, null);
        }
        if ((dirtyFlags & 0xC000L) != 0) {
            // One action is bound to backIcon, hotLayout, resultLayout and emptyText, so all four
            // share the click behavior the view model gives.
            ViewBindingAdapters.bindClick(this.backIcon, onClickAction, null);
            // Only the top padding comes from the view model; left, right and bottom are set to 0.
            ViewBindingAdapters.setPadding(this.historyLayout, 0, paddingTop, 0, 0);
            ViewBindingAdapters.bindClick(this.hotLayout, onClickAction, null);
            ViewBindingAdapters.bindClick(this.resultLayout, onClickAction, null);
            ViewBindingAdapters.bindClick(this.emptyText, onClickAction, null);
        }
        if ((dirtyFlags & 0xC080L) != 0) {
            ImageBindingAdapter.setImageRes(this.voiceIcon, voiceIconImage, null);
        }
        if ((dirtyFlags & 0xC800L) != 0) {
            // historyLayout gets both its top padding and, from slot 11, its background alpha.
            ViewBindingAdapters.setBackgroundAlpha(this.historyLayout, historyLayoutBackground);
        }
        if ((dirtyFlags & 0xC001L) != 0) {
            this.hotLayout.setVisibility(hotLayoutVisibility);
        }
        if ((dirtyFlags & 0xC100L) != 0) {
            ViewBindingAdapters.setBackground(this.hotLayout, hotLayoutBackground, 0);
        }
        if ((dirtyFlags & 0xC200L) != 0) {
            this.resultLayout.setVisibility(resultLayoutVisibility);
        }
        if ((dirtyFlags & 0xC002L) != 0) {
            // cancelText takes its color from slot 1, text from slot 4 and the third drawable
            // argument from slot 13, each updated on its own.
            TextBindingAdapter.setTextColorRes(this.cancelText, cancelTextColor);
        }
        if ((dirtyFlags & 0xC010L) != 0) {
            TextViewBindingAdapter.setText(this.cancelText, subtitleText);
        }
        if ((dirtyFlags & 0xE000L) != 0) {
            TextBindingAdapter.setDrawables(this.cancelText, 0, 0, cancelTextDrawable, 0);
        }
        if ((dirtyFlags & 0xC008L) != 0) {
            // keywordText takes its text from slot 3 and its color from slot 5.
            TextViewBindingAdapter.setText(this.keywordText, titleText);
        }
        if ((dirtyFlags & 0xC020L) != 0) {
            TextBindingAdapter.setTextColorRes(this.keywordText, keywordTextColor);
        }
        if ((dirtyFlags & 0xC400L) != 0) {
            // countText takes its color from slot 10 and its text from slot 6.
            TextBindingAdapter.setTextColorRes(this.countText, countTextColor);
        }
        if ((dirtyFlags & 0xC040L) != 0) {
            TextViewBindingAdapter.setText(this.countText, hintText);
        }
    }
}
