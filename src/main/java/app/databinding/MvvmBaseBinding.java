/*
 * Holds typed references to the views of the activity_mvvm_base layout and a bindable
 * BaseViewModel, with static factories that either inflate that layout or attach to an existing
 * root. Each factory overload fills in missing arguments and delegates to a fuller one, ending in
 * ViewDataBinding's bind or inflateInternal with the activity_mvvm_base layout id, and casts the
 * result to this type. Subclasses must implement setViewModel; getViewModel just returns the
 * stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel;

import com.galdara.commonbase.R;

public abstract class MvvmBaseBinding extends ViewDataBinding {
    @NonNull
    public final LayoutMvvmCustomToolbarBinding titleBar;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout contentContainer;

    @Bindable
    protected BaseViewModel viewModel;

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    protected MvvmBaseBinding(Object bindingComponent, View root, int localFieldCount, LayoutMvvmCustomToolbarBinding titleBar, FrameLayout frameContainer, LinearLayout contentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Registers the toolbar's own binding as contained, so it is driven along with this one;
        // titleBar must be assigned first because this call reads the field.
        setContainedBinding(this.titleBar);
        this.frameContainer = frameContainer;
        this.contentContainer = contentContainer;
    }

    /**
     * Attaches to a view that already holds the activity_mvvm_base layout instead of inflating a
     * new one, using the default binding component.
     */
    public static MvvmBaseBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定
     *
     * @param root             根视图
     */
    @Deprecated
    public static MvvmBaseBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast expects the binding found for this layout id to be a MvvmBaseBinding; any other
        // binding type would throw ClassCastException.
        return (MvvmBaseBinding) bind(bindingComponent, root, R.layout.activity_mvvm_base);
    }

    @NonNull
    public static MvvmBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MvvmBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 渲染
     */
    @Deprecated
    @NonNull
    public static MvvmBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MvvmBaseBinding) inflateInternal(inflater, R.layout.activity_mvvm_base, root, attachToRoot, bindingComponent);
    }

    /**
     * 渲染
     */
    @Deprecated
    @NonNull
    public static MvvmBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (MvvmBaseBinding) inflateInternal(inflater, R.layout.activity_mvvm_base, null, false, bindingComponent);
    }
}
