/*
 * Connects a NewMyFragment to the views inside a given root view. The constructor looks up each
 * view by resource id and stores it in a field of the fragment. It also hooks eight clickable
 * views to the fragment's onViewClicked through debounced listeners. Those eight views are kept in
 * this object as well, because unbind must reach them to detach their listeners, even where the
 * fragment holds no field for them. unbind clears every fragment field and listener, and may run
 * only once per binding; a second call throws.
 */
package com.galdara.commonbase.my.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.galdara.commonbase.R;

public class NewMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind sets it to null, and the same null check is how unbind
   * detects a repeat call.
   */
  private NewMyFragment target;

  /**
   * This and the seven view fields below are kept only so unbind can remove their click listeners.
   * Each is set in the constructor and cleared in unbind.
   */
  private View messageView;

  private View infoView;

  private View topBackgroundView;

  private View recommendCardView;

  private View downloadView;

  private View settingView;

  private View serviceView;

  private View feedbackView;

  /**
   * Must run on the UI thread. Each findRequired lookup throws IllegalStateException naming the
   * quoted field or method when the id is absent from source. A layout missing any of these ids
   * therefore fails here, rather than later with a null field.
   */
  @UiThread
  public NewMyFragment_ViewBinding(final NewMyFragment target, View source) {
    this.target = target;

    target.viewRedDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'viewRedDot'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    // One local is reused for each clickable view: it is looked up once, cast for the fragment's
    // field, kept for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cl_message, "field 'clMessage' and method 'onViewClicked'");
    // castView checks the found view against the expected class and throws if it is of another
    // type. Changing the element type in the layout therefore means changing the class passed here
    // too.
    target.clMessage = Utils.castView(view, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
    messageView = view;
    // Every listener routes to the same onViewClicked, so the fragment tells the clicks apart by
    // the clicked view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_info, "field 'clInfo' and method 'onViewClicked'");
    target.clInfo = Utils.castView(view, R.id.cl_info, "field 'clInfo'", TextView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_top_background, "field 'flTopBackground' and method 'onViewClicked'");
    target.flTopBackground = Utils.castView(view, R.id.fl_top_background, "field 'flTopBackground'", FrameLayout.class);
    topBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlMy = Utils.findRequiredViewAsType(source, R.id.srl_my, "field 'srlMy'", SmartRefreshLayout.class);
    target.arcView = Utils.findRequiredViewAsType(source, R.id.arc_view, "field 'arcView'", ConstraintLayout.class);
    target.rvRecommendService = Utils.findRequiredViewAsType(source, R.id.rv_recommend_service, "field 'rvRecommendService'", RecyclerView.class);
    target.rvMyFunction = Utils.findRequiredViewAsType(source, R.id.rv_my_function, "field 'rvMyFunction'", RecyclerView.class);
    target.tvMyServiceName = Utils.findRequiredViewAsType(source, R.id.tv_my_service_name, "field 'tvMyServiceName'", TextView.class);
    target.ivRecommendCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_recommend_card_icon, "field 'ivRecommendCardIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_recommend_card, "field 'clRecommendCard' and method 'onViewClicked'");
    target.clRecommendCard = Utils.castView(view, R.id.cl_recommend_card, "field 'clRecommendCard'", ConstraintLayout.class);
    recommendCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyHeaderBottomGg = Utils.findRequiredViewAsType(source, R.id.iv_my_header_bottom_bg, "field 'ivMyHeaderBottomGg'", ImageView.class);
    target.llRecommendService = Utils.findRequiredViewAsType(source, R.id.ll_recommend_service, "field 'llRecommendService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_download, "field 'clDownload' and method 'onViewClicked'");
    target.clDownload = Utils.castView(view, R.id.cl_download, "field 'clDownload'", ConstraintLayout.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'ivCardBg'", ImageView.class);
    target.tvCardTip = Utils.findRequiredViewAsType(source, R.id.tv_card_tip, "field 'tvCardTip'", TextView.class);
    target.llMyFunction = Utils.findRequiredViewAsType(source, R.id.ll_my_function, "field 'llMyFunction'", LinearLayout.class);
    // The setting, service and feedback views have a click handler but no fragment field, so their
    // only reference lives in this binding.
    view = Utils.findRequiredView(source, R.id.cl_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper marks that subclasses overriding this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMyFragment target = this.target;
    // A second call finds target already null and fails here instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard holds even if a later step throws.
    this.target = null;

    // After these assignments the fragment keeps no references to the views it was bound to.
    target.viewRedDot = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvVerifyStatus = null;
    target.clMessage = null;
    target.clInfo = null;
    target.flTopBackground = null;
    target.srlMy = null;
    target.arcView = null;
    target.rvRecommendService = null;
    target.rvMyFunction = null;
    target.tvMyServiceName = null;
    target.ivRecommendCardIcon = null;
    target.clRecommendCard = null;
    target.ivMyHeaderBottomGg = null;
    target.llRecommendService = null;
    target.clDownload = null;
    target.ivCardBg = null;
    target.tvCardTip = null;
    target.llMyFunction = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment.
    messageView.setOnClickListener(null);
    messageView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    topBackgroundView.setOnClickListener(null);
    topBackgroundView = null;
    recommendCardView.setOnClickListener(null);
    recommendCardView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
