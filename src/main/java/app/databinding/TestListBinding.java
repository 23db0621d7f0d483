/*
 * Defines the binding type for the layout_test_custom_view layout. It exposes that layout's
 * RecyclerView and SmartRefreshLayout and keeps the TestViewModel variable that a concrete
 * subclass binds through setViewModel. The static bind and inflate methods all end in
 * ViewDataBinding.bind or inflateInternal with R.layout.layout_test_custom_view, and the overloads
 * without a component pass DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.test.TestViewModel;

import com.galdara.commonbase.R;

public abstract class TestListBinding extends ViewDataBinding {

	// views
	@androidx.annotation.NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@androidx.annotation.NonNull
	public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
	// variables
	@Bindable
	protected TestViewModel viewModel;

	/**
	 * _localFieldCount is how many observer slots the subclass uses. Both views arrive already
	 * cast from the subclass's bindings array.
	 */
	protected TestListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
		) {
		super(_bindingComponent, _root, _localFieldCount );
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}
	//variables
	public abstract void setViewModel(@androidx.annotation.Nullable TestViewModel ViewModel);

	/**
	 * Returns the stored variable, which stays null until a subclass stores one.
	 */
	@androidx.annotation.Nullable
	public TestViewModel getViewModel() {
		return viewModel;
	}

	//static methods
	public static TestListBinding bind(@androidx.annotation.NonNull View v) {
		return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static TestListBinding bind(@androidx.annotation.NonNull View v, @androidx.annotation.Nullable Object component) {
		// The cast throws a ClassCastException if bind returns a binding of another type.
		return (TestListBinding)ViewDataBinding.bind(component, v, R.layout.layout_test_custom_view);
	}
	//inflate
	@androidx.annotation.NonNull
	public static TestListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@androidx.annotation.NonNull
	public static TestListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@androidx.annotation.NonNull
	@Deprecated
	public static TestListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
		// With a null parent and attachToRoot false, the inflated layout comes back without being
		// attached to any parent.
		return (TestListBinding)inflateInternal(inflater, R.layout.layout_test_custom_view, null, false, component);
	}
	@androidx.annotation.NonNull
	@Deprecated
	public static TestListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
		// With attachToRoot true and a non-null root, the inflated layout is added to root.
		return (TestListBinding)inflateInternal(inflater, R.layout.layout_test_custom_view, root, attachToRoot, component);
	}
}
