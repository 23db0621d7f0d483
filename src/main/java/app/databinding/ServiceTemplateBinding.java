/*
 * Concrete binding for activity_service_template that tracks no observable fields. setViewModel
 * only stores the reference, and executeBindings merely clears the dirty flags, so no view is
 * updated from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.function.viewmodel.ServiceTemplateViewModel;

import com.galdara.commonbase.BR;

public class ServiceTemplateBinding extends ActivityServiceTemplateBinding {


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;

    public ServiceTemplateBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects one view, the container FrameLayout at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ServiceTemplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, so onFieldChange never has a field
        // to react to.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ServiceTemplateViewModel) variable);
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
            // Bit 1 (0x2) marks a full rebind; hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ServiceTemplateViewModel ViewModel) {
        // Stores the model without setting a dirty bit, notifying listeners or requesting a
        // rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing depends on the flags, so clearing them is all a binding pass does.
            this.dirtyFlags = 0;
        }
    }
}
