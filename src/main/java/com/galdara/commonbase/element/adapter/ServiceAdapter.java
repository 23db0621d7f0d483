/*
 * Binds ServiceInfoBean rows for a BaseQuickAdapter list whose item layout is passed to the
 * constructor; convert looks up views with ids iv_service_icon, tv_service_name and
 * tv_service_desc in that layout. Each row gets its name, an icon loaded centered with a
 * placeholder, and a description that shows only when it has text.
 */
package com.galdara.commonbase.element.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ServiceAdapter extends BaseQuickAdapter<ServiceInfoBean, BaseViewHolder> {
    public ServiceAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfoBean item) {
        ImageView ivServiceIcon = helper.getView(R.id.iv_service_icon);
        TextView tvServiceName = helper.getView(R.id.tv_service_name);
        TextView tvServiceDesc = helper.getView(R.id.tv_service_desc);
        tvServiceName.setText(item.getServiceName());
        GlideImageLoader.loadCenter(this.getContext(), item.getIconUrl(), ivServiceIcon, R.drawable.service_placeholder, 0, 0);
        // An empty or null description hides the view with GONE so it takes no space; the else
        // branch makes it visible again, because a recycled row may have been hidden before.
        if (TextUtils.isEmpty(item.getServiceContent())) {
            tvServiceDesc.setVisibility(View.GONE);
        } else {
            tvServiceDesc.setVisibility(View.VISIBLE);
            tvServiceDesc.setText(item.getServiceContent());
        }
    }
}
