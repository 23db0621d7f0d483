/*
 * Connects PictureSelectActivity's annotated view fields and its onViewClicked handler to the
 * layout's views, and undoes this on unbind. The two-argument constructor finds each view by id
 * under the given root, assigns it to the activity field, and gives cancel and submit a debouncing
 * click listener that forwards to onViewClicked; the one-argument form uses the window's decor
 * view as root. unbind clears every field and listener and may run only once.
 */
package com.galdara.commonbase.element.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

public class PictureSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind.
   */
  private PictureSelectActivity target6;

  /**
   * Kept so unbind can detach the click listeners from the cancel and submit views.
   */
  private View cancelView;
  private View submitView;

  @UiThread
  public PictureSelectActivity_ViewBinding(PictureSelectActivity target) {
    // Searches the whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureSelectActivity_ViewBinding(final PictureSelectActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target6 = target;

    View view;
    // findRequiredView throws when the id is missing under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_picture_select_cancel, "field 'tvPictureSelectCancel' and method 'onViewClicked'");
    target.tvPictureSelectCancel = Utils.castView(view, R.id.tv_picture_select_cancel, "field 'tvPictureSelectCancel'", TextView.class);
    cancelView = view;
    // Debouncing drops clicks that come too close together, on top of the activity's own
    // fast-click check on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPictureSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_picture_select_title, "field 'tvPictureSelectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_picture_select_submit, "field 'tvPictureSelectSubmit' and method 'onViewClicked'");
    target.tvPictureSelectSubmit = Utils.castView(view, R.id.tv_picture_select_submit, "field 'tvPictureSelectSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPictureSelectContent = Utils.findRequiredViewAsType(source, R.id.et_picture_select_content, "field 'etPictureSelectContent'", EditText.class);
    target.tvPictureSelectContentLength = Utils.findRequiredViewAsType(source, R.id.tv_picture_select_content_length, "field 'tvPictureSelectContentLength'", TextView.class);
    target.rvPictureSelectPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture_select_picture, "field 'rvPictureSelectPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PictureSelectActivity target = this.target6;
    // A second unbind throws because target6 was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;

    target.tvPictureSelectCancel = null;
    target.tvPictureSelectTitle = null;
    target.tvPictureSelectSubmit = null;
    target.etPictureSelectContent = null;
    target.tvPictureSelectContentLength = null;
    target.rvPictureSelectPicture = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Base bindings are released last.
    super.unbind();
  }
}
