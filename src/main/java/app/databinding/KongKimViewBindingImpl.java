/*
 * Pushes values from a KongKim2ViewModel into the banner's size and into a ShadowLayout's margins.
 * It reruns that work when the view model changes or when either of two ObservableInt values
 * inside it changes. Setters and observable callbacks only OR bits into mDirtyFlags and ask for a
 * rebind; executeBindings later takes those bits and re-reads only the values whose bits are set.
 * Bit 0x1 is the banner-height observable, 0x2 the top-margin observable, 0x4 the view model and
 * 0x8 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.view.banner.BannerLayout;
import com.galdara.commonbase.element.viewmodel.KongKim2ViewModel;

import com.galdara.commonbase.BR;
import com.galdara.commonbase.R;
import app.view.binding.ViewBindingAdapters;

public class KongKimViewBindingImpl extends KongKimViewBinding {
  /**
   * Pending-change bits, always read and written under the instance lock; the constructor's
   * invalidateAll replaces this starting value with 0x8.
   */
  private long mDirtyFlags = -1L;

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The RecyclerView is looked up by id and lands in binding slot 3.
    sViewsWithIds.put(R.id.rv_home_service, 3);
  }

  // views
  @androidx.annotation.NonNull
  private final FrameLayout mboundView0;

  @androidx.annotation.NonNull
  private final ShadowLayout mboundView2;

  public KongKimViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private KongKimViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves observable slots 0 and 1, which executeBindings fills through
    // updateRegistration.
    super(bindingComponent, root, 2
        , (BannerLayout) bindings[1]
        , (RecyclerView) bindings[3]
        );
    this.banner.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ShadowLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((KongKim2ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int index, Object observable, int fieldId) {
    // The index is the slot passed to updateRegistration: 0 is the banner height, 1 the top
    // margin. A change counts only for BR._all, which is what an ObservableInt reports when its
    // value is set.
    switch (index) {
      case 0 :
        return onChangeObservableZero((ObservableInt) observable, fieldId);
      case 1 :
        return onChangeObservableOne((ObservableInt) observable, fieldId);
    }
    return false;
  }

  private boolean onChangeObservableZero(ObservableInt ObservableZero, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeObservableOne(ObservableInt ObservableOne, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable KongKim2ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock, so a change that arrives while the bindings
    // run sets fresh bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt obResHeightInt = null;
    int obResHeightInt1 = 0;
    int viewModelNMMarginSideInt1 = 0;
    ObservableInt viewModelNMMarginTopInt = null;
    int viewModelNMMarginTopInt1 = 0;
    KongKim2ViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1|0x4|0x8. For example, a new height fires onChangeObservableZero and gives
        // dirtyFlags 0x1, so this block and setSize run, while 0x1 & 0xe is 0 and the margins are
        // left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                obResHeightInt = viewModel != null ? viewModel.getMBannerHeight() : null;
                // Points slot 0 at the current view model's observable so later height changes
                // reach onFieldChange; with no view model it is null and the height stays 0.
                updateRegistration(0, obResHeightInt);


                if (obResHeightInt != null) {
                    obResHeightInt1 = obResHeightInt.get();
                }
        }
        // 0xe is 0x2|0x4|0x8; the side margin is a plain int and is re-read only when one of these
        // bits is set.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelNMMarginTopInt = viewModel.getMServiceTopMargin();
                    // one value serves as both the left and the right margin
                    viewModelNMMarginSideInt1 = viewModel.getMServiceMarginLeft();
                }
                updateRegistration(1, viewModelNMMarginTopInt);


                if (viewModelNMMarginTopInt != null) {
                    viewModelNMMarginTopInt1 = viewModelNMMarginTopInt.get();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        ViewBindingAdapters.setSize(this.banner, obResHeightInt1, 0);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Without a view model all the margins passed here are 0.
        ViewBindingAdapters.setMargins(this.mboundView2, viewModelNMMarginSideInt1, viewModelNMMarginTopInt1, viewModelNMMarginSideInt1, 0);
    }
  }

}
