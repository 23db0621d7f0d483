/*
 * Connects the view fields of CityServiceClassifyActivity to the views of its layout, and removes
 * those connections again. The constructor looks up each view by its R.id, checks its type and
 * stores it in the field of the same name; the one-argument form searches from the window's decor
 * view. The 'all' label also gets a debouncing click listener that calls onViewClicked. unbind
 * reverses this: it nulls every field, drops that listener and then lets BaseActivity_ViewBinding
 * release its own bindings.
 */
package com.galdara.commonbase.function.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class CityServiceClassifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null target means the binding has already been released.
   */
  private CityServiceClassifyActivity target;

  /**
   * Kept only so unbind can remove the click listener from the 'all' label.
   */
  private View onlineManageAllView;

  @UiThread
  public CityServiceClassifyActivity_ViewBinding(CityServiceClassifyActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityServiceClassifyActivity_ViewBinding(final CityServiceClassifyActivity target,
      View source) {
    // The base binding runs first, so BaseActivity's own views are bound before this class's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the view is missing or of
    // another type, so a layout that drops one of these ids fails at bind time rather than later.
    target.tvFeatureCount = Utils.findRequiredViewAsType(source, R.id.tv_feature_count, "field 'tvFeatureCount'", TextView.class);
    target.rvFeature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'rvFeature'", RecyclerView.class);
    target.llFeature = Utils.findRequiredViewAsType(source, R.id.ll_feature, "field 'llFeature'", LinearLayout.class);
    target.tvOnlineManageCount = Utils.findRequiredViewAsType(source, R.id.tv_online_manage_count, "field 'tvOnlineManageCount'", TextView.class);
    target.rvOnlineManage = Utils.findRequiredViewAsType(source, R.id.rv_online_manage, "field 'rvOnlineManage'", RecyclerView.class);
    target.llOnlineManage = Utils.findRequiredViewAsType(source, R.id.ll_online_manage, "field 'llOnlineManage'", LinearLayout.class);
    target.tvWorkWebsiteCount = Utils.findRequiredViewAsType(source, R.id.tv_work_website_count, "field 'tvWorkWebsiteCount'", TextView.class);
    target.rvWorkWebsite = Utils.findRequiredViewAsType(source, R.id.rv_work_website, "field 'rvWorkWebsite'", RecyclerView.class);
    target.llWorkWebsite = Utils.findRequiredViewAsType(source, R.id.ll_work_website, "field 'llWorkWebsite'", LinearLayout.class);
    target.tvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'tvNewsCount'", TextView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.tvFeatureTitle = Utils.findRequiredViewAsType(source, R.id.tv_feature_title, "field 'tvFeatureTitle'", TextView.class);
    target.tvOnlineManageTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_manage_title, "field 'tvOnlineManageTitle'", TextView.class);
    // This view backs both a field and a click handler, so it is found once, cast separately, kept
    // in onlineManageAllView and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_online_manage_all, "field 'tvOnlineManageAll' and method 'onViewClicked'");
    target.tvOnlineManageAll = Utils.castView(view, R.id.tv_online_manage_all, "field 'tvOnlineManageAll'", TextView.class);
    onlineManageAllView = view;
    // DebouncingOnClickListener ignores taps that follow each other too closely, so a quick double
    // tap opens the full list screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvActivityImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_image_title, "field 'tvActivityImageTitle'", TextView.class);
    target.tvActivityImageCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_image_count, "field 'tvActivityImageCount'", TextView.class);
    target.rvActivityImage = Utils.findRequiredViewAsType(source, R.id.rv_activity_image, "field 'rvActivityImage'", RecyclerView.class);
    target.llActivityImage = Utils.findRequiredViewAsType(source, R.id.ll_activity_image, "field 'llActivityImage'", LinearLayout.class);
    target.tvWorkWebsiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_website_title, "field 'tvWorkWebsiteTitle'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llRootlayout = Utils.findRequiredViewAsType(source, R.id.ll_rootlayout, "field 'llRootlayout'", LinearLayout.class);
    target.srlCityClassify = Utils.findRequiredViewAsType(source, R.id.srl_city_classify, "field 'srlCityClassify'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CityServiceClassifyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvFeatureCount = null;
    target.rvFeature = null;
    target.llFeature = null;
    target.tvOnlineManageCount = null;
    target.rvOnlineManage = null;
    target.llOnlineManage = null;
    target.tvWorkWebsiteCount = null;
    target.rvWorkWebsite = null;
    target.llWorkWebsite = null;
    target.tvNewsCount = null;
    target.rvNews = null;
    target.llNews = null;
    target.tvFeatureTitle = null;
    target.tvOnlineManageTitle = null;
    target.tvOnlineManageAll = null;
    target.tvActivityImageTitle = null;
    target.tvActivityImageCount = null;
    target.rvActivityImage = null;
    target.llActivityImage = null;
    target.tvWorkWebsiteTitle = null;
    target.tvNewsTitle = null;
    target.llRootlayout = null;
    target.srlCityClassify = null;

    // Removing the listener drops its reference to the activity.
    onlineManageAllView.setOnClickListener(null);
    onlineManageAllView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
