/*
 * Binds a toolbar layout (a constraint layout, an icon and two text views) to a BaseViewModel.
 * Three observable strings and one observable boolean from the view model set the text, colour and
 * visibility of the two text views, and two click listeners send taps on the icon and the title
 * view back to the view model. Change callbacks and setViewModel only set bits in dirtyFlags under
 * the instance lock and ask for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set: 0x1 to 0x8 for the four observables, 0x10 for a new
 * view model and 0x20 for a full refresh.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel;

import com.galdara.commonbase.BR;
import app.ui.listener.ItemClickListener;

public class ColoredTitleBinding extends LayoutMvvmCustomToolbarBinding implements ItemClickListener.ItemClickCallback  {

	/**
	 * There are no includes and no id lookups, so mapBindings finds all four views through their
	 * binding tags.
	 */
	@androidx.annotation.Nullable
	private static final IncludedLayouts includes = null;
	@androidx.annotation.Nullable
	private static final SparseIntArray viewsWithIds = null;
	// listeners
	@androidx.annotation.Nullable
	private final android.view.View.OnClickListener firstClickListener;
	@androidx.annotation.Nullable
	private final android.view.View.OnClickListener secondClickListener;

	/**
	 * mapBindings fills a 4-slot array that the private constructor casts in the order constraint
	 * layout, icon, title text, subtitle text. The 4 passed to super matches observer slots 0 to 3
	 * in executeBindings.
	 */
	public ColoredTitleBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}
	private ColoredTitleBinding(DataBindingComponent bindingComponent, View root
			, Object[] bindings) {
		super(bindingComponent, root, 4
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			);
		this.constraintLayout.setTag(null);
		this.icon.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		// listeners
		firstClickListener = new app.ui.listener.ItemClickListener(this, 1);
		// The ids 1 and 2 are the cases that onItemClick switches on. Both listeners are built
		// once here and attached only on a full refresh.
		secondClickListener = new app.ui.listener.ItemClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This replaces the flags rather than ORing into them, because every group mask in
	 * executeBindings includes 0x20, so this one bit already refreshes every view and attaches the
	 * listeners.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	/**
	 * localFieldId is the slot given to updateRegistration: 0 colour, 1 name, 2 visibility, 3
	 * status. Each handler below sets its bit and returns true only for BR.all. Any other fieldId
	 * or slot returns false, and nothing is rebound.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeViewModelColor((ObservableField<java.lang.String>) object, fieldId);
		case 1 :
			return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
		case 2 :
			return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
		case 3 :
			return onChangeViewModelStatus((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelStatus(ObservableField<java.lang.String> viewModelStatus, int fieldId) {
		if (fieldId == BR.all) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelColor(ObservableField<java.lang.String> viewModelColor, int fieldId) {
		if (fieldId == BR.all) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelVisible(ObservableBoolean viewModelVisible, int fieldId) {
		if (fieldId == BR.all) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelName(ObservableField<java.lang.String> viewModelName, int fieldId) {
		if (fieldId == BR.all) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only BR.viewModel is accepted; any other id returns false. A value that is not a
	 * BaseViewModel fails the cast with a ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((BaseViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x10 is in all four group masks, so every observable is read again from the new view
	 * model and re-registered, which moves the observers off the old view model's fields.
	 */
	@Override
	public void setViewModel(@androidx.annotation.Nullable BaseViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock, so a change that arrives while the
		// views are being updated sets a fresh bit and triggers another pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int viewModelVisibleVisibleViewInvisibleGone = 0;
		java.lang.String viewModelNameGet = null;
		int colorParseColorViewModelColorGet = 0;
		ObservableField<java.lang.String> viewModelStatus = null;
		ObservableField<java.lang.String> viewModelName = null;
		ObservableField<java.lang.String> viewModelColor = null;
		java.lang.String viewModelColorGet = null;
		java.lang.String viewModelStatusGet = null;
		boolean viewModelVisibleGet = false;
		ObservableBoolean viewModelVisible = null;
		BaseViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x3fL) != 0) {


			// 0x31 = 0x20 | 0x10 | 0x01: the colour is read again on a full refresh, a new view
			// model or a colour change.
			if ((dirtyFlags & 0x31L) != 0) {

					if (viewModel != null) {
						// read viewModel.color
						viewModelColor = viewModel.getBarRightTextColor();
					}
					// updateRegistration with null empties slot 0. With no view model, the
					// defaults stay in place: null text, colour 0 and View.GONE.
					updateRegistration(0, viewModelColor);


					if (viewModelColor != null) {
						// read viewModel.color.get()
						viewModelColorGet = viewModelColor.get();
					}
					// read Color.parseColor(viewModel.color.get())
					if (viewModelColorGet != null) {
						// parseColor turns "#FF0000" into 0xFFFF0000 and throws
						// IllegalArgumentException on a string it cannot parse. A null string
						// leaves the colour at 0, which is fully transparent.
						colorParseColorViewModelColorGet = Color.parseColor(viewModelColorGet);
					}
			}
			if ((dirtyFlags & 0x32L) != 0) {

					if (viewModel != null) {
						// read viewModel.name
						viewModelName = viewModel.getBarTitle();
					}
					updateRegistration(1, viewModelName);


					if (viewModelName != null) {
						// read viewModel.name.get()
						viewModelNameGet = viewModelName.get();
					}
			}
			if ((dirtyFlags & 0x34L) != 0) {

					if (viewModel != null) {
						// read viewModel.visible
						viewModelVisible = viewModel.getBarRightVisibility();
					}
					updateRegistration(2, viewModelVisible);


					if (viewModelVisible != null) {
						// read viewModel.visible.get()
						viewModelVisibleGet = viewModelVisible.get();
					}
				if((dirtyFlags & 0x34L) != 0) {
					if(viewModelVisibleGet) {
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x40L;
					}
				}


					// read viewModel.visible.get() ? View.VISIBLE : View.GONE
					viewModelVisibleVisibleViewInvisibleGone = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			if ((dirtyFlags & 0x38L) != 0) {

					if (viewModel != null) {
						// read viewModel.status
						viewModelStatus = viewModel.getBarRightText();
					}
					updateRegistration(3, viewModelStatus);


					if (viewModelStatus != null) {
						// read viewModel.status.get()
						viewModelStatusGet = viewModelStatus.get();
					}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x38L) != 0) {

			// titleText takes the status string, the colour and the visibility; subtitleText takes
			// only the name.
			TextViewBindingAdapter.setText(this.titleText, viewModelStatusGet);
		}
		if ((dirtyFlags & 0x31L) != 0) {

			this.titleText.setTextColor(colorParseColorViewModelColorGet);
		}
		if ((dirtyFlags & 0x32L) != 0) {

			TextViewBindingAdapter.setText(this.subtitleText, viewModelNameGet);
		}
		if ((dirtyFlags & 0x34L) != 0) {

			this.titleText.setVisibility(viewModelVisibleVisibleViewInvisibleGone);
		}
		// The listeners never change, so they are attached only on a full refresh.
		if ((dirtyFlags & 0x20L) != 0) {

			this.icon.setOnClickListener(firstClickListener);
			this.titleText.setOnClickListener(secondClickListener);
		}
	}

	// Listener Stub Implementations
	@Override
	public final void onItemClick(int id, View view) {
		// Id 1 comes from the icon and calls finish; id 2 comes from titleText and calls
		// tvTitleRightClick. A click with no view model does nothing.
		switch(id) {
			case 1: {
				// viewModel
				BaseViewModel viewModel = this.viewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					viewModel.finish();
				}
				break;
			}
			case 2: {
				// viewModel
				BaseViewModel viewModel = this.viewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					viewModel.tvTitleRightClick();
				}
				break;
			}
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffff_ffffffffL;
	/* flag mapping
		flag 0 (0x1L): viewModel.color
		flag 1 (0x2L): viewModel.name
		flag 2 (0x4L): viewModel.visible
		flag 3 (0x8L): viewModel.status
		flag 4 (0x10L): viewModel
		flag 5 (0x20L): invalidate all
		flag 6 (0x40L): viewModel.visible.get() ? View.VISIBLE : View.GONE
		flag 7 (0x80L): viewModel.visible.get() ? View.VISIBLE : View.GONE
	flag mapping end*/
}
