/*
 * Binds UserPhotoActivity's three ImageView fields from a view tree and sends clicks on the back
 * and "more" icons to onViewClicked. The one-argument constructor uses the window's decor view as
 * the root. findRequiredView fails if an id is missing from the layout. unbind clears the fields
 * and listeners, and it may run only once per binding.
 */
package com.galdara.commonbase.my.activity.userinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class UserPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, which marks the binding as already cleared.
   */
  private UserPhotoActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are set to null.
   */
  private View viewUserPhotoBack;

  private View viewUserPhotoMore;

  @UiThread
  public UserPhotoActivity_ViewBinding(UserPhotoActivity target) {
    // Binds against the whole window, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhotoActivity_ViewBinding(final UserPhotoActivity target, View source) {
    // The base binding is done first; its own unbind runs last.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_photo_back, "field 'ivUserPhotoBack' and method 'onViewClicked'");
    target.ivUserPhotoBack = Utils.castView(view, R.id.iv_user_photo_back, "field 'ivUserPhotoBack'", ImageView.class);
    this.viewUserPhotoBack = view;
    // Each click is passed to onViewClicked, which decides by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_photo_more, "field 'ivUserPhotoMore' and method 'onViewClicked'");
    target.ivUserPhotoMore = Utils.castView(view, R.id.iv_user_photo_more, "field 'ivUserPhotoMore'", ImageView.class);
    this.viewUserPhotoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo view is only bound; it gets no click listener.
    target.mivUserPhoto = Utils.findRequiredViewAsType(source, R.id.miv_user_photo, "field 'mivUserPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserPhotoActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhotoBack = null;
    target.ivUserPhotoMore = null;
    target.mivUserPhoto = null;

    viewUserPhotoBack.setOnClickListener(null);
    viewUserPhotoBack = null;
    viewUserPhotoMore.setOnClickListener(null);
    viewUserPhotoMore = null;

    super.unbind();
  }
}
