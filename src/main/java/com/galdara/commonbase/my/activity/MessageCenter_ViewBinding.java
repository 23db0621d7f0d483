package com.galdara.commonbase.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class MessageCenter_ViewBinding extends BaseActivity_ViewBinding {
  private MessageCenter target;

  private View backView;

  private View settingView;

  @UiThread
  public MessageCenter_ViewBinding(MessageCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenter_ViewBinding(final MessageCenter target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_im_back, "field 'ivImBack' and method 'onViewClicked'");
    target.ivImBack = Utils.castView(view, R.id.iv_im_back, "field 'ivImBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im_setting, "field 'ivImSetting' and method 'onViewClicked'");
    target.ivImSetting = Utils.castView(view, R.id.iv_im_setting, "field 'ivImSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerInform = Utils.findRequiredViewAsType(source, R.id.recycler_inform, "field 'recyclerInform'", RecyclerView.class);
    target.llInform = Utils.findRequiredViewAsType(source, R.id.ll_inform, "field 'llInform'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImBack = null;
    target.ivImSetting = null;
    target.recyclerInform = null;
    target.llInform = null;

    backView.setOnClickListener(null);
    backView = null;
    settingView.setOnClickListener(null);
    settingView = null;

    super.unbind();
  }
}
