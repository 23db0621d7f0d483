/*
 * Connects AppealIdentityActivity to the views of its layout and sends clicks on six of those
 * views to the activity's single onClick method. The constructor looks up each view under a root
 * view. It stores eight of the views in the activity's fields. Every clickable view is also kept
 * in a field here, because unbind needs those references to detach the listeners. unbind clears
 * the activity's fields and the listeners, then lets the base binding clear its own. It can run
 * only once per binding.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class AppealIdentityActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a null value means the bindings were already cleared.
   */
  private AppealIdentityActivity target;

  private View idCardFrontView;

  private View idCardBackView;

  private View idCardInHandView;

  private View nextButtonView;

  private View fullScreenView;

  private View idCardInHandExampleView;

  @UiThread
  public AppealIdentityActivity_ViewBinding(AppealIdentityActivity target) {
    // When no root is given, the window's decor view is used, so lookups search the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AppealIdentityActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The target is cleared first, so a second unbind call fails the null check above instead of
    // touching views that were already released.
    this.target = null;

    target.etName = null;
    target.etIDCard = null;
    target.ivIDCardFront = null;
    target.ivIDCardBack = null;
    target.ivIDCardInHand = null;
    target.btnNext = null;
    target.ivFullScreen = null;
    target.llUploadIdCard = null;

    // Each anonymous listener holds a reference to the activity through target, so the listeners
    // are detached before the view references are dropped.
    this.idCardFrontView.setOnClickListener(null);
    this.idCardFrontView = null;
    this.idCardBackView.setOnClickListener(null);
    this.idCardBackView = null;
    this.idCardInHandView.setOnClickListener(null);
    this.idCardInHandView = null;
    this.nextButtonView.setOnClickListener(null);
    this.nextButtonView = null;
    this.fullScreenView.setOnClickListener(null);
    this.fullScreenView = null;
    this.idCardInHandExampleView.setOnClickListener(null);
    this.idCardInHandExampleView = null;

    // The base class bindings are cleared last, after this subclass has released its own views.
    super.unbind();
  }

  @UiThread
  public AppealIdentityActivity_ViewBinding(final AppealIdentityActivity target, View view) {
    super(target, view);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change shows up when the binding is created.
    target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(view, R.id.et_idcard, "field 'etIDCard'", EditText.class);
    // One lookup serves two uses: the view is cast for the field and also receives a click
    // listener, and the message names both uses for the error case.
    View view2 = Utils.findRequiredView(view, R.id.iv_idcard_front, "field 'ivIDCardFront' and method 'onClick'");
    target.ivIDCardFront = Utils.castView(view2, R.id.iv_idcard_front, "field 'ivIDCardFront'", ImageView.class);
    this.idCardFrontView = view2;
    // The debouncing listener drops rapid repeated clicks before they reach doClick, so one tap
    // cannot open the picker twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.iv_idcard_back, "field 'ivIDCardBack' and method 'onClick'");
    target.ivIDCardBack = Utils.castView(view3, R.id.iv_idcard_back, "field 'ivIDCardBack'", ImageView.class);
    this.idCardBackView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.iv_idcard_in_hand, "field 'ivIDCardInHand' and method 'onClick'");
    target.ivIDCardInHand = Utils.castView(view4, R.id.iv_idcard_in_hand, "field 'ivIDCardInHand'", ImageView.class);
    this.idCardInHandView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view5, R.id.btn_next, "field 'btnNext'", Button.class);
    this.nextButtonView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onClick'");
    target.ivFullScreen = Utils.castView(view6, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    this.fullScreenView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llUploadIdCard = Utils.findRequiredViewAsType(view, R.id.ll_upload_idcard, "field 'llUploadIdCard'", LinearLayout.class);
    // This view only gets a click listener and is not assigned to any activity field, but it is
    // still stored so unbind can detach its listener.
    View view7 = Utils.findRequiredView(view, R.id.iv_idcard_in_hand_example, "method 'onClick'");
    this.idCardInHandExampleView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }
}
