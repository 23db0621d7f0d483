/*
 * Binds the layout_test_custom_view layout to a TestViewModel. An observable title string fills a
 * text view, and three command objects from the view model become the text view's click handler
 * and the refresh layout's refresh and load-more handlers. One observer slot watches the title;
 * the commands are plain reads, taken again only when the view model is replaced or everything is
 * invalidated. The bits are 0x1 for the title, 0x2 for a new view model and 0x4 for a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galdara.commonbase.test.TestViewModel;

import com.galdara.commonbase.BR;
import com.galdara.commonbase.R;

public class TestListHeaderBinding extends TestListBinding  {

	@androidx.annotation.Nullable
	private static final IncludedLayouts includes = null;
	/**
	 * Only the RecyclerView is found by id, at index 3. The root layout, text view and refresh
	 * layout at indexes 0 to 2 are found by binding tags, which the constructor clears.
	 */
	@androidx.annotation.Nullable
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.ry_common, 3);
	}
	// views
	@androidx.annotation.NonNull
	private final android.widget.LinearLayout rootLayout;
	@androidx.annotation.NonNull
	private final android.widget.TextView textView;

	public TestListHeaderBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}
	private TestListHeaderBinding(DataBindingComponent bindingComponent, View root
			, Object[] bindings) {
		// The 1 is the single observer slot, which is used for the title.
		super(bindingComponent, root, 1
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textView = (android.widget.TextView) bindings[1];
		this.textView.setTag(null);
		this.refreshLayout.setTag(null);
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

	@Override
	public void invalidateAll() {
		// 0x4 is in both masks 0x7 and 0x6, so this bit alone refreshes the text and the commands.
		synchronized(this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	/**
	 * Only BR.all marks the title dirty; any other fieldId returns false.
	 */
	private boolean onChangeViewModelTitle(ObservableField<java.lang.String> viewModelTitle, int fieldId) {
		if (fieldId == BR.all) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((TestViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x2 rereads the title and all three commands from the new view model.
	 */
	@Override
	public void setViewModel(@androidx.annotation.Nullable TestViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String viewModelTitleGet = null;
		app.rx.action.ConditionalAction<java.lang.Void> viewModelRefreshCommand = null;
		ObservableField<java.lang.String> viewModelTitle = null;
		app.rx.action.ConditionalAction<java.lang.Void> viewModelLoadMoreCommand = null;
		app.rx.action.ConditionalAction<java.lang.Integer> viewModelClickCommand = null;
		TestViewModel viewModel = this.viewModel;

		// A title change (0x1) updates only the text. A new command object inside the same view
		// model is not picked up until setViewModel or invalidateAll runs, because nothing
		// observes the commands.
		if ((dirtyFlags & 0x7L) != 0) {


			if ((dirtyFlags & 0x7L) != 0) {

					if (viewModel != null) {
						// read viewModel.title
						viewModelTitle = viewModel.getTvContent();
					}
					updateRegistration(0, viewModelTitle);


					if (viewModelTitle != null) {
						// read viewModel.title.get()
						viewModelTitleGet = viewModelTitle.get();
					}
			}
			if ((dirtyFlags & 0x6L) != 0) {

					if (viewModel != null) {
						// read viewModel.clickCommand
						viewModelClickCommand = viewModel.getOnViewClickCommand();
						// read viewModel.refreshCommand
						viewModelRefreshCommand = viewModel.getRefreshCommand();
						// read viewModel.loadMoreCommand
						viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
					}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x7L) != 0) {

			TextViewBindingAdapter.setText(this.textView, viewModelTitleGet);
		}
		// With no view model, all three adapters receive null commands.
		if ((dirtyFlags & 0x6L) != 0) {

			app.view.binding.ViewBindingAdapters.bindClick(this.textView, viewModelClickCommand, null);
			app.binding.refresh.RefreshBindingAdapter.setOnLoadMore(this.refreshLayout, viewModelLoadMoreCommand);
			app.binding.refresh.RefreshBindingAdapter.setOnRefresh(this.refreshLayout, viewModelRefreshCommand);
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffff_ffffffffL;
	/* flag mapping
		flag 0 (0x1L): viewModel.title
		flag 1 (0x2L): viewModel
		flag 2 (0x4L): invalidate all
	flag mapping end*/
}
