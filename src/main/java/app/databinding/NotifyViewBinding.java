/*
 * Defines the binding type for the view_notify layout. It holds that layout's image view and
 * marquee view and keeps the NotifyViewModel variable that a concrete subclass binds through
 * setViewModel. The static bind and inflate methods all end in ViewDataBinding.bind or
 * inflateInternal with R.layout.view_notify, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.NotifyViewModel;

import com.galdara.commonbase.R;

public abstract class NotifyViewBinding extends ViewDataBinding {

	// views
	@androidx.annotation.NonNull
	public final android.widget.ImageView imageView;
	@androidx.annotation.NonNull
	public final com.galdara.commonbase.baselib.view.marqueeview.MarqueeView marqueeView;
	// variables
	@Bindable
	protected NotifyViewModel viewModel;

	/**
	 * _localFieldCount is how many observer slots the subclass uses. The two views come already
	 * resolved from the subclass's bindings array.
	 */
	protected NotifyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView imageView
		, com.galdara.commonbase.baselib.view.marqueeview.MarqueeView marqueeView
		) {
		super(_bindingComponent, _root, _localFieldCount );
		this.imageView = imageView;
		this.marqueeView = marqueeView;
	}
	//variables
	public abstract void setViewModel(@androidx.annotation.Nullable NotifyViewModel ViewModel);

	/**
	 * Returns the stored variable, which stays null until a subclass stores one.
	 */
	@androidx.annotation.Nullable
	public NotifyViewModel getViewModel() {
		return viewModel;
	}

	//static methods
	public static NotifyViewBinding bind(@androidx.annotation.NonNull View v) {
		return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static NotifyViewBinding bind(@androidx.annotation.NonNull View v, @androidx.annotation.Nullable Object component) {
		// The cast throws a ClassCastException if bind returns a binding of another type.
		return (NotifyViewBinding)ViewDataBinding.bind(component, v, R.layout.view_notify);
	}
	//inflate
	@androidx.annotation.NonNull
	public static NotifyViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@androidx.annotation.NonNull
	public static NotifyViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@androidx.annotation.NonNull
	@Deprecated
	public static NotifyViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
		// With a null parent and attachToRoot false, the inflated layout is returned without being
		// attached to any parent.
		return (NotifyViewBinding)inflateInternal(inflater, R.layout.view_notify, null, false, component);
	}
	@androidx.annotation.NonNull
	@Deprecated
	public static NotifyViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
		return (NotifyViewBinding)inflateInternal(inflater, R.layout.view_notify, root, attachToRoot, component);
	}
}
