/*
 * Binds UserPreviousPhotoActivity's back icon, "more" icon and photo view from a view tree. Clicks
 * on the two icons go to onViewClicked through ButterKnife's debouncing listener. The one-argument
 * constructor roots the lookup at the window's decor view, and findRequiredView fails on a missing
 * id. unbind clears the fields, detaches both listeners, and throws if it is called a second time.
 */
package com.galdara.commonbase.my.activity.userinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class UserPreviousPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, so a later unbind can tell the binding is already cleared.
   */
  private UserPreviousPhotoActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are set to null.
   */
  private View viewUserPhotoBack;

  private View viewUserPhotoMore;

  @UiThread
  public UserPreviousPhotoActivity_ViewBinding(UserPreviousPhotoActivity target) {
    // Binds against the whole window, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPreviousPhotoActivity_ViewBinding(final UserPreviousPhotoActivity target, View source) {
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
    target.mivUserPreviousPhoto = Utils.findRequiredViewAsType(source, R.id.miv_user_previous_photo, "field 'mivUserPreviousPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserPreviousPhotoActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhotoBack = null;
    target.ivUserPhotoMore = null;
    target.mivUserPreviousPhoto = null;

    viewUserPhotoBack.setOnClickListener(null);
    viewUserPhotoBack = null;
    viewUserPhotoMore.setOnClickListener(null);
    viewUserPhotoMore = null;

    super.unbind();
  }
}
