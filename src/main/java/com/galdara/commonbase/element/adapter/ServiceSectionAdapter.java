/*
 * Builds a home-page list in which each row is a service section: a titled card with an inner grid
 * of that section's services. The Navigation1ViewModel supplies card corners, padding, the top
 * divider and the outer margins, and ThemeColors supplies the text colours. The type given at
 * construction picks the inner layout: "horizontal" gives a two-column ServiceAdapter grid, and
 * any other value gives a four-column NavigationAdapter. Taps on the title or arrow, and on a
 * single service, go out through the ServiceClickListener.
 */
package com.galdara.commonbase.element.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.bean.element.TransformersTypeData;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.element.viewmodel.Navigation1ViewModel;

import com.galdara.commonbase.R;
import app.config.ThemeColors;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @description :首页分期-服务
 */
public class ServiceSectionAdapter extends BaseQuickAdapter<TransformersTypeData, BaseViewHolder> {
    private ServiceClickListener listener;
    private String type;
    private ServiceInfoBean serviceInfo;
    private Navigation1ViewModel viewModel;
    public ServiceSectionAdapter(int layoutResId, String type, ServiceInfoBean serviceInfo,Navigation1ViewModel viewModel) {
        super(layoutResId);
        this.type = type;
        this.serviceInfo = serviceInfo;
        this.viewModel=viewModel;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base call lets BaseQuickAdapter bind the row through convert before its margins are
        // changed below.
        super.onBindViewHolder(holder, position);
        //当前Adapter中头布局的数量
        int headerSize =  getHeaderLayoutCount();
        // The margins are changed on the view's existing layout params, which are then set back so
        // the view lays out again.
        ViewGroup.MarginLayoutParams headerParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int mMargin = viewModel.getPContainerMarginHorizontal().get();
        // Example with a view-model margin of 12: a first row with a header present gets 0 on all
        // sides. A first row without a header gets 12 left and right only. Every later row,
        // including the last, gets 12 left, top and right and 0 below.
        if (position == 0 && headerSize > 0) {//第一个在HeadView下面，所以在这情况下顶部边距设置为0
            headerParams.setMargins(0, 0,0, 0);
        } else if (position == 0) {
            headerParams.setMargins(mMargin, 0,mMargin,0);
        } else if (position == getItemCount() - 1) {
            headerParams.setMargins(mMargin, mMargin,mMargin, DensityUtils.dp2px(getContext(),0));
        } else {
            headerParams.setMargins(mMargin, mMargin, mMargin,  0);
        }
        holder.itemView.setLayoutParams(headerParams);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransformersTypeData item) {
        ShadowLayout mShadowShowLayout = holder.getView(R.id.sl_bg);
        TextView mClassName = holder.getView(R.id.tv_class_name);
        RelativeLayout mRlHead = holder.getView(R.id.rl_title);
        RecyclerView mRvService = holder.getView(R.id.rv_service);
        ImageView mImgArrow = holder.getView(R.id.iv_more_arrow);
         TextView mTvSubTitle = holder.getView(R.id.tv_sub_title);
         View mViewLine = holder.getView(R.id.view_top_line);
        // Without a view model, the card keeps its layout defaults for corners, padding and the
        // divider.
        if (viewModel != null) {
            int mRadius = viewModel.getPCornerTopRadius().get();
            int mRadiusBottom = viewModel.getPCornerBottomRadius().get();
            mShadowShowLayout.setSpecialCorner(mRadius, mRadius, mRadiusBottom, mRadiusBottom);
            mRlHead.setPadding(viewModel.getPContentHorizontalPadding().get(),0,viewModel.getPContentHorizontalPadding().get(),0);
            mViewLine.setVisibility(viewModel.getPIsShowTopSplit().get());

        }
        mClassName.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        mTvSubTitle.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextTertiary()));
        /**
         * 加载数据
         */
        mRlHead.setVisibility(TextUtils.isEmpty(item.getName()) && TextUtils.isEmpty(item.getMoreText()) ? View.GONE : View.VISIBLE);
        // The header row above is hidden only when the name and the more text are both empty. The
        // subtitle and arrow appear together, and only when there is more text and a redirect id
        // to follow.
        mTvSubTitle.setVisibility(!TextUtils.isEmpty(item.getMoreText()) && item.getRedirectConfigId()!=null ? View.VISIBLE : View.GONE);
        mImgArrow.setVisibility(TextUtils.isEmpty(item.getMoreText()) || item.getRedirectConfigId()==null ? View.GONE : View.VISIBLE);
        mClassName.setText(item.getName());
        mTvSubTitle.setText(item.getMoreText());
        /**
         * 点击事件
         */
        mClassName.setOnClickListener(view -> {
            // 更多服务跳转
            if (listener != null && item.getRedirectConfigId() != null)
                listener.onMoreClick(item.getRedirectConfigId());
        });

        // As with the title, onMoreClick fires only when a listener is set and the redirect id is
        // not null.
        mImgArrow.setOnClickListener(view -> {
            // 更多服务跳转
            if (listener != null && item.getRedirectConfigId() != null)
                listener.onMoreClick(item.getRedirectConfigId());
        });

        List<ServiceInfoBean> childList = item.getTransformersDtoList();
        // A section without a child list shows only its header; no inner grid is set up.
        if (childList == null) return;
        // A new inner adapter is built on every bind, and its click handler keeps this section's
        // child list.
        mRvService.setLayoutManager(new GridLayoutManager(getContext(), type.equals("horizontal") ? 2 : 4));
        if (type.equals("horizontal")) {
            // 导航样式是左右式的时候，有单独的样式展示
            ServiceAdapter mServiceAdapter = new ServiceAdapter(R.layout.enterprise_adapter_item_top_hot_new);
            mServiceAdapter.setOnItemClickListener((adapter, view, ind) -> {
                if (listener != null) {
                    // Checks that the index is inside the list and that the entry, its id and its
                    // redirect type are not null before they are passed to the listener.
                    if (childList.size() > ind && childList.get(ind) != null && childList.get(ind).getId() != null && childList.get(ind).getRedirectType() != null)
                        listener.onServiceClick(childList.get(ind).getId(), childList.get(ind).getRedirectType());
                }
            });
            mRvService.setAdapter(mServiceAdapter);
            mServiceAdapter.setList(childList);
        } else {
            // 目前是简式的导航样式
            NavigationAdapter mNavigationAdapter = new NavigationAdapter(getContext());
            mNavigationAdapter.setOnItemClickListener(data -> {
                if (data != null && data.getId()!= null && data.getRedirectType() != null) {
                    if (listener != null)
                        listener.onServiceClick(data.getId(), data.getRedirectType());
                }
            });
            mRvService.setAdapter(mNavigationAdapter);
            mNavigationAdapter.setServices(childList, serviceInfo);
        }
    }

    public void setServiceClickListener(ServiceClickListener listener) {
        this.listener = listener;
    }

    public interface ServiceClickListener {
        /**
         * Receives the section's redirect config id.
         */
        void onMoreClick(int sessionId);

        /**
         * Receives the tapped service's id and redirect type.
         */
        void onServiceClick(int id, int type);
    }
}
