/*
 * Binds one UserThirdLoginBean row. Its name fills nameText, and statusText shows one of two
 * strings depending on whether getIsBinding returns 1. Both the root LinearLayout and statusText
 * forward clicks, with the row item, to the adapter's click handler. setAdapter and
 * setUserThirdLogin each set their own dirty bit, and invalidateAll sets 0x4. executeBindings
 * refreshes the click wiring on any bit, but refreshes the texts only when the row item changed or
 * everything was invalidated. Neither variable is observable, so a change made inside the bean
 * shows only after the setter or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.my.adapter.ThirdBindingAdapter;

import com.galdara.commonbase.R;
import com.galdara.commonbase.BR;
import app.rx.action.ConditionalAction;
import app.view.binding.ViewBindingAdapters;

public class ThirdLoginBinding extends ThirdLoginAdapterBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // fl_parent and shadow_layout are found by id in slots 3 and 4. The root and the two text
        // views in slots 0 to 2 are found through their binding tags.
        sViewsWithIds.put(R.id.fl_parent, 3);
        sViewsWithIds.put(R.id.shadow_layout, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    // enabled flags for binding
    private long mDirtyFlags = -1L;

    public ThirdLoginBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 5 is the array size, so the slots run from 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThirdLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is registered, so onFieldChange is never given work and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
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
            // 0x4 is inside both masks used in executeBindings, 0x7 and 0x6, so it refreshes the
            // clicks and the texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The adapter and the row item are accepted, and any other id returns false. A value of
        // the wrong type fails on the cast.
        if (BR.adapter == variableId) {
            setAdapter((ThirdBindingAdapter) variable);
        } else if (BR.userThirdLogin == variableId) {
            setUserThirdLogin((SecurityDetailBean.UserThirdLoginBean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setAdapter(@androidx.annotation.Nullable ThirdBindingAdapter Adapter) {
        // The field is stored before the bit is set because executeBindings reads this.adapter.
        // Bit 0x1 alone passes only the 0x7 mask, so only the click wiring is redone.
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setUserThirdLogin(@androidx.annotation.Nullable SecurityDetailBean.UserThirdLoginBean UserThirdLogin) {
        // Bit 0x2 passes both masks, since the click binding also carries this item as its
        // argument.
        this.userThirdLogin = UserThirdLogin;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userThirdLogin);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThirdBindingAdapter adapter = this.adapter;
        SecurityDetailBean.UserThirdLoginBean userThirdLogin = this.userThirdLogin;
        java.lang.String userThirdLoginName = null;
        ConditionalAction<java.lang.Object> adapterClickHandler = null;
        java.lang.String statusTextResourcesGetStringStatusTextUserThirdLoginIsBinding = null;

        // The click handler is reread on any change. A null adapter leaves it null, and the null
        // is still passed on to bindItemClick.
        if ((dirtyFlags & 0x7L) != 0) {
            if (adapter != null) {
                adapterClickHandler = adapter.getClickHandler();
            }
            // 0x6 is the row-item bit plus the invalidate bit. An adapter-only change skips the
            // text work, and nameText and statusText keep their old text.
            if ((dirtyFlags & 0x6L) != 0) {
                int userThirdLoginIsBinding = 0;
                if (userThirdLogin != null) {
                    userThirdLoginIsBinding = userThirdLogin.getIsBinding();
                    userThirdLoginName = userThirdLogin.getName();
                }

                // read userThirdLogin.isBinding == 1
                boolean userThirdLoginIsBinding2 = userThirdLoginIsBinding == 1;
                if (userThirdLoginIsBinding2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if (userThirdLoginIsBinding2) {
                        statusTextResourcesGetStringStatusTextUserThirdLoginIsBinding = statusText.getResources().getString(R.string.unbind);
                }
                else {
                        statusTextResourcesGetStringStatusTextUserThirdLoginIsBinding = statusText.getResources().getString(R.string.binding);
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views receive the same handler and the current row item, so a click on the
            // whole row and a click on the status text report the same item.
            ViewBindingAdapters.bindItemClick(this.rootLayout, adapterClickHandler, userThirdLogin);
            ViewBindingAdapters.bindItemClick(this.statusText, adapterClickHandler, userThirdLogin);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null row item leaves the name null, and null is passed to setText, while
            // statusText still gets the binding string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userThirdLoginName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextResourcesGetStringStatusTextUserThirdLoginIsBinding);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): userThirdLogin
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): userThirdLogin.isBinding == 1 ? R.string.unbind : R.string.binding == false
        flag 4 (0x10L): userThirdLogin.isBinding == 1 ? R.string.unbind : R.string.binding == true
    flag mapping end*/
}
