/*
 * Exposes the views of the test_item layout (a card view, an image view, a container layout, three
 * text views and two divider views) together with two bindable variables, a Record and a
 * TestAdapter. Both setters are abstract, so a concrete subclass decides how assigning a variable
 * refreshes the views; the getters only return the stored fields. Static bind and inflate
 * overloads fill in defaults and funnel into ViewDataBinding's bind or inflateInternal with the
 * test_item layout id, casting the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.baselib.bean.element.Record;
import com.galdara.commonbase.test.TestAdapter;

import com.galdara.commonbase.R;

public abstract class TestItemBinding extends ViewDataBinding {

    /**
     * Supplies the item click command that the concrete binding passes to the container's click
     * handler; may be null.
     */
    @Bindable
    protected TestAdapter testBean;

    @Nullable
    public TestAdapter getTestBean() {
        return testBean;
    }

    public abstract void setTestBean(@Nullable TestAdapter testBean);

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout container;

    /**
     * Supplies the title, creation time, browse count and image URL strings that the concrete
     * binding writes into the views.
     */
    @Bindable
    protected Record record;

    @NonNull
    public final TextView browseNumText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final View bottomDivider;

    @Nullable
    public Record getRecord() {
        return record;
    }

    public abstract void setRecord(@Nullable Record record);

    /**
     * Only stores the located view references; no variable is set here, so record and testBean
     * start as null.
     */
    protected TestItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imageView, LinearLayout container, TextView browseNumText, TextView createTimeText, TextView titleText, View divider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.container = container;
        this.browseNumText = browseNumText;
        this.createTimeText = createTimeText;
        this.titleText = titleText;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Attaches to an already inflated test_item root rather than creating new views.
     */
    public static TestItemBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定
     *
     * @param root             根视图
     */
    @Deprecated
    public static TestItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast expects the binding created for test_item to be a TestItemBinding; any other
        // type throws ClassCastException.
        return (TestItemBinding) bind(bindingComponent, root, R.layout.test_item);
    }

    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated item is added to root or root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 渲染
     */
    @Deprecated
    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TestItemBinding) inflateInternal(inflater, R.layout.test_item, root, attachToRoot, bindingComponent);
    }

    /**
     * 渲染
     */
    @Deprecated
    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root has no layout parameters from a
        // container until it is added to one.
        return (TestItemBinding) inflateInternal(inflater, R.layout.test_item, null, false, bindingComponent);
    }

}
