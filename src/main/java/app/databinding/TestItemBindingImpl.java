/*
 * Concrete binding for the test_item layout that records which variables changed in a bit mask and
 * copies them to the views on the next binding pass. setRecord and setTestBean store the value,
 * set their dirty bit (0x1 for record, 0x2 for testBean) and request a rebind, while invalidateAll
 * sets 0x4 to force a full refresh. executeBindings snapshots and clears the mask under the lock,
 * reads the record's texts and image URL when the record or full-refresh bit is set, and rebinds
 * the container's click on any of the three bits. The mask is guarded by synchronizing on this
 * instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.galdara.commonbase.BR;
import com.galdara.commonbase.R;
import app.binding.image.ImageBindingAdapter;

public class TestItemBindingImpl extends TestItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound values get fixed slots 5 to 7 in the bindings array; slots 0
        // to 4 hold the views whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 5);
        sViewsWithIds.put(R.id.view_bottom_divider, 6);
        sViewsWithIds.put(R.id.cv_image, 7);
    }

    /**
     * Bit 0x1 marks record changed, 0x2 testBean, 0x4 a full refresh; 0x8 and 0x10 are only set on
     * the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    public TestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, matching slots 0 through 7 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Resets the tags of the five bound views to null before setRootTag ties the root view to
        // this binding.
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.browseNumText.setTag(null);
        this.createTimeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all views even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping earlier bits, because 0x4 alone enters every
                // branch: 0x4 & 0x7 and 0x4 & 0x5 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means the views are out of date until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id so callers can tell it does not belong to this
        // layout; a value of the wrong type fails the cast.
        if (BR.record == variableId) {
            setRecord((com.galdara.commonbase.baselib.bean.element.Record) variable);
        }
        else if (BR.testBean == variableId) {
            setTestBean((com.galdara.commonbase.test.TestAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestBean(@Nullable com.galdara.commonbase.test.TestAdapter TestBean) {
        this.testBean = TestBean;
        synchronized(this) {
            // With only 0x2 set, executeBindings skips the record branch (0x2 & 0x5 is 0) and just
            // rebinds the container's click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.testBean);
        super.requestRebind();
    }
    @Override
    public void setRecord(@Nullable com.galdara.commonbase.baselib.bean.element.Record Record) {
        this.record = Record;
        synchronized(this) {
            // With 0x1 set, executeBindings refreshes the texts and image and, since 0x1 & 0x7 is
            // non-zero, also rebinds the click with the new record.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with localFieldCount 0, so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setter running during this pass sets bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.galdara.commonbase.baselib.bean.element.Record record = this.record;
        int recordImageUrlsIsEmptyViewINVISIBLEViewVISIBLE = 0;
        java.lang.String browseNumStr = null;
        java.lang.String informationTitle = null;
        java.lang.String recordImageUrls = null;
        java.lang.String recordCreateTime = null;
        com.galdara.commonbase.test.TestAdapter testBean = this.testBean;
        boolean recordImageUrlsIsEmpty = false;
        app.rx.action.ConditionalAction<java.lang.Object> testBeanOnItemClickCommandParamDis = null;

        // 0x7 covers the record, testBean and full-refresh bits.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // A null record leaves all four strings null, so the texts become null and
                // isEmpty(null) is true, making the image INVISIBLE.
                if (record != null) {
                    // read record.browseNumStr
                    browseNumStr = record.getBrowseNumStr();
                    // read record.informationTitle
                    informationTitle = record.getInformationTitle();
                    // read record.imageUrls
                    recordImageUrls = record.getImageUrls();
                    // read record.createTime
                    recordCreateTime = record.getCreateTime();
                }


                // read TextUtils.isEmpty(record.imageUrls)
                recordImageUrlsIsEmpty = android.text.TextUtils.isEmpty(recordImageUrls);
                // Records the chosen branch in the local copy: 0x10 for an empty URL, 0x8
                // otherwise.
                if((dirtyFlags & 0x5L) != 0) {
                    if(recordImageUrlsIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read TextUtils.isEmpty(record.imageUrls) ? View.INVISIBLE : View.VISIBLE
                recordImageUrlsIsEmptyViewINVISIBLEViewVISIBLE = ((recordImageUrlsIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            // A null testBean leaves the command null, and bindItemClick then receives null.
            if (testBean != null) {
                // read testBean.getOnItemClickCommand()
                testBeanOnItemClickCommandParamDis = testBean.getOnItemClickCommand();
            }
        }
        // Skipped when only testBean changed (0x2), leaving the texts and image as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            // read TextUtils.isEmpty(record.imageUrls) ? View.INVISIBLE : View.VISIBLE
            this.imageView.setVisibility(recordImageUrlsIsEmptyViewINVISIBLEViewVISIBLE);
            // Passes ic_home_placeholder for both drawable arguments and null for the last four;
            // an empty URL still reaches this call after the view is made INVISIBLE.
            ImageBindingAdapter.setImageUrl(this.imageView, recordImageUrls, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_home_placeholder), AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_home_placeholder), null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseNumText, browseNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, recordCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, informationTitle);

        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so the container always pairs the current command
            // with the current record, which is read from the field even when only testBean
            // changed.
            app.view.binding.ViewBindingAdapters.bindItemClick(this.container, testBeanOnItemClickCommandParamDis, record);
        }
    }
}
