/*
 * Binds a shadow-layout card that holds a ViewPager to a NewsVertical2ViewModel. Four observable
 * integers from the view model set the card's top and bottom corner radii and its margins. Change
 * callbacks and setViewModel set bits in dirtyFlags under the instance lock and request a rebind.
 * executeBindings then consumes those bits and calls each of the two binding adapters only when
 * its group changed: 0x1 to 0x8 for the observables, 0x10 for a new view model, 0x20 for a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galdara.commonbase.element.viewmodel.BaseCustomViewModel;
import com.galdara.commonbase.element.viewmodel.NewsVertical2ViewModel;

import com.galdara.commonbase.BR;
import com.galdara.commonbase.R;
import app.view.binding.ViewBindingAdapters;

public class NewsVerticalBinding extends ViewNewsVertical2Binding  {

	@androidx.annotation.Nullable
	private static final IncludedLayouts includes = null;
	/**
	 * The ViewPager is found by its id and stored at index 1 of the bindings array; the shadow
	 * layout at index 0 is found by its binding tag.
	 */
	@androidx.annotation.Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.vp_news, 1);
	}

	public NewsVerticalBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}
	private NewsVerticalBinding(DataBindingComponent bindingComponent, View root
			, Object[] bindings) {
		// The 4 is the number of observer slots (0 to 3) registered in executeBindings. The 2
		// given to mapBindings counts the mapped views.
		super(bindingComponent, root, 4
			, (com.lihang.ShadowLayout) bindings[0]
			, (androidx.viewpager.widget.ViewPager) bindings[1]
			);
		// Only the shadow layout carries a binding tag to clear, because the ViewPager was found
		// by id.
		this.shadowLayout.setTag(null);
		setRootTag(root);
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
	 * Setting 0x20 alone is enough, because both adapter masks include it.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	/**
	 * Slots match the updateRegistration calls: 0 count, 1 cornerTop, 2 index, 3 cornerBottom.
	 * Each handler marks its bit and returns true only for BR.all.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeViewModelCount((ObservableField<java.lang.Integer>) object, fieldId);
		case 1 :
			return onChangeViewModelCornerTop((ObservableField<java.lang.Integer>) object, fieldId);
		case 2 :
			return onChangeViewModelIndex((ObservableField<java.lang.Integer>) object, fieldId);
		case 3 :
			return onChangeViewModelCornerBottom((ObservableField<java.lang.Integer>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelIndex(ObservableField<java.lang.Integer> viewModelIndex, int fieldId) {
		if (fieldId == BR.all) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCount(ObservableField<java.lang.Integer> viewModelCount, int fieldId) {
		if (fieldId == BR.all) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCornerBottom(ObservableField<java.lang.Integer> viewModelCornerBottom, int fieldId) {
		if (fieldId == BR.all) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCornerTop(ObservableField<java.lang.Integer> viewModelCornerTop, int fieldId) {
		if (fieldId == BR.all) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only BR.viewModel is handled; any other id returns false.
	 */
	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((NewsVertical2ViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x10 reruns both groups, so all four fields are read from the new view model and the
	 * observers move to them.
	 */
	@Override
	public void setViewModel(@androidx.annotation.Nullable NewsVertical2ViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Taking and clearing the flags under the lock means a change made during this pass sets a
		// new bit for the next one.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableField<java.lang.Integer> viewModelCount = null;
		int safeUnboxViewModelCountGet = 0;
		java.lang.Integer viewModelCornerBottomGet = null;
		java.lang.Integer viewModelCornerTopGet = null;
		ObservableField<java.lang.Integer> viewModelCornerTop = null;
		ObservableField<java.lang.Integer> viewModelIndex = null;
		java.lang.Integer viewModelIndexGet = null;
		int safeUnboxViewModelIndexGet = 0;
		BaseCustomViewModel viewModel = this.viewModel;
		int safeUnboxViewModelCornerTopGet = 0;
		int safeUnboxViewModelCornerBottomGet = 0;
		ObservableField<java.lang.Integer> viewModelCornerBottom = null;
		java.lang.Integer viewModelCountGet = null;

		if ((dirtyFlags & 0x3fL) != 0) {


			// 0x35 = 0x20 | 0x10 | 0x04 | 0x01. The two margin fields share a group, so a change
			// to either one reads and re-registers both.
			if ((dirtyFlags & 0x35L) != 0) {

					if (viewModel != null) {
						// read viewModel.count
						viewModelCount = viewModel.getPContainerMarginTop();
						// read viewModel.index
						viewModelIndex = viewModel.getPContainerMarginHorizontal();
					}
					updateRegistration(0, viewModelCount);
					updateRegistration(2, viewModelIndex);


					// safeUnbox turns a null value, including one left null because there is no
					// view model or field, into 0, so the margins fall back to 0 instead of
					// throwing.
					if (viewModelCount != null) {
						// read viewModel.count.get()
						viewModelCountGet = viewModelCount.get();
					}
					// read safeUnbox(viewModel.count.get())
					safeUnboxViewModelCountGet = ViewDataBinding.safeUnbox(viewModelCountGet);

					if (viewModelIndex != null) {
						// read viewModel.index.get()
						viewModelIndexGet = viewModelIndex.get();
					}
					// read safeUnbox(viewModel.index.get())
					safeUnboxViewModelIndexGet = ViewDataBinding.safeUnbox(viewModelIndexGet);
			}
			// 0x3a = 0x20 | 0x10 | 0x08 | 0x02 groups the two corner radii in the same way.
			if ((dirtyFlags & 0x3aL) != 0) {

					if (viewModel != null) {
						// read viewModel.cornerTop
						viewModelCornerTop = viewModel.getPCornerTopRadius();
						// read viewModel.cornerBottom
						viewModelCornerBottom = viewModel.getPCornerBottomRadius();
					}
					updateRegistration(1, viewModelCornerTop);
					updateRegistration(3, viewModelCornerBottom);


					if (viewModelCornerTop != null) {
						// read viewModel.cornerTop.get()
						viewModelCornerTopGet = viewModelCornerTop.get();
					}
					// read safeUnbox(viewModel.cornerTop.get())
					safeUnboxViewModelCornerTopGet = ViewDataBinding.safeUnbox(viewModelCornerTopGet);

					if (viewModelCornerBottom != null) {
						// read viewModel.cornerBottom.get()
						viewModelCornerBottomGet = viewModelCornerBottom.get();
					}
					// read safeUnbox(viewModel.cornerBottom.get())
					safeUnboxViewModelCornerBottomGet = ViewDataBinding.safeUnbox(viewModelCornerBottomGet);
			}
		}
		// batch finished
		if ((dirtyFlags & 0x3aL) != 0) {

			// Both radii are passed together, so changing one corner also re-applies the other.
			app.binding.shadow.ShadowBindingAdapter.setCornerRadiusTopBottom(this.shadowLayout, safeUnboxViewModelCornerTopGet, safeUnboxViewModelCornerBottomGet);
		}
		if ((dirtyFlags & 0x35L) != 0) {

			// The index value goes in the first and third positions, count goes second and 0 goes
			// last. For example, index 8 and count 12 give setMargins(shadowLayout, 8, 12, 8, 0).
			ViewBindingAdapters.setMargins(this.shadowLayout, safeUnboxViewModelIndexGet, safeUnboxViewModelCountGet, safeUnboxViewModelIndexGet, 0);
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffff_ffffffffL;
	/* flag mapping
		flag 0 (0x1L): viewModel.count
		flag 1 (0x2L): viewModel.cornerTop
		flag 2 (0x4L): viewModel.index
		flag 3 (0x8L): viewModel.cornerBottom
		flag 4 (0x10L): viewModel
		flag 5 (0x20L): invalidate all
	flag mapping end*/
}
