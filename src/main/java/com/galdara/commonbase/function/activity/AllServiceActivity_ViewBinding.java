/*
 * ButterKnife binding for AllServiceActivity. It looks up each view by id under a source view and
 * casts it into the activity's fields. The back, search and edit views are also wired to
 * onViewClicked through debouncing listeners. Those three views are kept in fields so that unbind
 * can detach their listeners after nulling the activity's view fields.
 */
package com.galdara.commonbase.function.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class AllServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllServiceActivity target;

  private View viewIvBack;

  private View viewLlSearch;

  private View viewTvEdit;

  @UiThread
  public AllServiceActivity_ViewBinding(AllServiceActivity target) {
    // With no source given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllServiceActivity_ViewBinding(final AllServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in the message,
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyService = Utils.findRequiredViewAsType(source, R.id.rv_my_service, "field 'rvMyService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcTab = Utils.findRequiredViewAsType(source, R.id.rc_tab, "field 'rcTab'", RecyclerView.class);
    target.rcService = Utils.findRequiredViewAsType(source, R.id.rc_service, "field 'rcService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllServiceActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearchIcon = null;
    target.tvSearchHint = null;
    target.llSearch = null;
    target.rvMyService = null;
    target.tvEdit = null;
    target.rcTab = null;
    target.rcService = null;

    // Listeners are removed because each one holds the activity as its target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;

    // The base binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
