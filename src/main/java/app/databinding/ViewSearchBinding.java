/*
 * Gives typed access to the view_search layout's views (four image views, three linear layouts, a
 * relative layout and five text views) plus one bindable SearchViewModel. The setter is abstract,
 * so a concrete subclass decides how assigning the view model updates the views; the getter only
 * returns the stored field. bind attaches to an already inflated view_search root and inflate
 * creates one; every overload fills in defaults and ends in ViewDataBinding's bind or
 * inflateInternal with the view_search layout id, casting the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.SearchViewModel;

import com.galdara.commonbase.R;

public abstract class ViewSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView voiceIcon;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final LinearLayout hotLayout;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView keywordText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView countText;

    @Bindable
    protected SearchViewModel searchViewModel;

    @Nullable
    public SearchViewModel getSearchViewModel() {
        return searchViewModel;
    }

    public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

    /**
     * Only stores the thirteen view references in order; the argument order must match the fields,
     * since several share a type and a swap would not be caught by the compiler.
     */
    protected ViewSearchBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, ImageView searchIcon, ImageView clearIcon, ImageView voiceIcon, LinearLayout historyLayout, LinearLayout hotLayout, LinearLayout resultLayout, RelativeLayout searchBar, TextView cancelText, TextView hintText, TextView keywordText, TextView emptyText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.voiceIcon = voiceIcon;
        this.historyLayout = historyLayout;
        this.hotLayout = hotLayout;
        this.resultLayout = resultLayout;
        this.searchBar = searchBar;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.keywordText = keywordText;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    /**
     * Attaches to an existing view_search root with the default binding component instead of
     * inflating new views.
     */
    public static ViewSearchBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定
     *
     * @param root             根视图
     */
    @Deprecated
    public static ViewSearchBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast expects the binding found for view_search to be a ViewSearchBinding; any other
        // type throws ClassCastException.
        return (ViewSearchBinding) bind(bindingComponent, root, R.layout.view_search);
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated layout is
        // added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 渲染
     */
    @Deprecated
    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end here or in the two-argument form, both going through
        // inflateInternal with the same layout id.
        return (ViewSearchBinding) inflateInternal(inflater, R.layout.view_search, root, attachToRoot, bindingComponent);
    }

    /**
     * 渲染
     */
    @Deprecated
    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ViewSearchBinding) inflateInternal(inflater, R.layout.view_search, null, false, bindingComponent);
    }
}
