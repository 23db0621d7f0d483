/*
 * Lays out a row of goods from an OptimizationBean, each cell showing an image, name, prices and
 * subtitle, and turns image taps into an EventBus event. setData must run before any cell is
 * tapped, because the click handler reads the stored OptimizationBean; setData also derives the
 * per-cell width from availableWidth. As each image finishes loading, the first decoded file fixes
 * one shared image height from its aspect ratio, and that height is then applied to every cell, so
 * all images take the first image's proportions.
 */
package com.galdara.commonbase.element.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.bean.cityServiceBean.AuthInfoBean;
import com.galdara.commonbase.baselib.bean.homeBean.OptimizationBean;
import com.galdara.commonbase.baselib.utils.BitmapUtils;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.RoundImageView;
import com.galdara.commonbase.baselib.utils.StringUtils;

import com.galdara.commonbase.R;
import app.holder.ErrorCodes;
import app.image.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OptimizationAdapter extends RecyclerView.Adapter<OptimizationAdapter.OptimizationViewHolder> {
    private List<OptimizationBean.Goods> goods = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by all cells; 0 means not yet measured. Once set, it is never recomputed, not even by
     * a later setData.
     */
    private int imageHeight = 0;
    /**
     * Pixel width of one cell, computed in setData; it stays 0 until setData runs with a non-empty
     * list.
     */
    private int itemWidth;
    private OptimizationBean optimization;
    private int availableWidth;

    public OptimizationAdapter(Context context, int availableWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.availableWidth = availableWidth;
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final OptimizationViewHolder holder, int position) {
        // The strike-through is OR'd into the existing paint flags so the other flags stay set;
        // repeating this on every bind changes nothing further.
        holder.tvFakePrice.getPaint().setFlags(holder.tvFakePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        final OptimizationBean.Goods item = goods.get(position);
        GlideImageLoader.loadWithCache(context, item.getGoodsImage(), holder.ivImage, R.drawable.ic_home_optimize_placeholder, new GlideImageLoader.OnImageLoadListener() {
            @Override
            public void onLoaded(File resource) {
                // Example: a 400x300 image gives a ratio of about 1.33, so with itemWidth 300 the
                // height becomes 225 px, truncated by the int cast.
                if (imageHeight == 0) {
                    Bitmap bitmap = BitmapUtils.decodeFileLowRes(resource.getPath());
                    if (bitmap != null) {
                        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                        imageHeight = (int) (itemWidth / ratio);
                        bitmap.recycle();
                    }
                }
                ViewGroup.LayoutParams lp = holder.ivImage.getLayoutParams();
                lp.height = imageHeight;
                holder.ivImage.setLayoutParams(lp);
            }
        });

        holder.tvName.setText(item.getGoodsName());

        // The price row appears only when a current price exists; INVISIBLE instead of GONE keeps
        // the row's space, so the cell's height does not depend on the price.
        if (item.getCurrentPrice() != null && !TextUtils.isEmpty(item.getCurrentPrice().toString())) {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.tvRealPrice.setText(StringUtils.floatToString(item.getCurrentPrice().floatValue()));
            if (item.getOldPrice() != null) {
                holder.tvFakePrice.setText(StringUtils.floatToString(item.getOldPrice().floatValue()));
            } else {
                // Cleared so a recycled cell does not show the previous item's old price.
                holder.tvFakePrice.setText("");
            }
        } else {
            holder.llPrice.setVisibility(View.INVISIBLE);
        }

        holder.tvDec.setText(item.getSubtitle());

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a jump link ignore taps. Otherwise an AuthInfoBean is filled from
                // the list-level OptimizationBean plus this item's link, with type set to 1. It is
                // wrapped in ErrorCodes with code 100052 and posted on the default EventBus for
                // any subscriber.
                if (!TextUtils.isEmpty(item.getJumpLink())) {
                    AuthInfoBean authInfo = new AuthInfoBean();
                    authInfo.setDisplayType(optimization.getDisplayType());
                    authInfo.setServiceId(optimization.getServiceId());
                    authInfo.setJumpLink(item.getJumpLink());
                    authInfo.setIsAuth(optimization.getIsAuth());
                    authInfo.setIsLogin(optimization.getIsLogin());
                    authInfo.setPri(optimization.getIsPri());
                    authInfo.setVersionName(optimization.getAppVersionAndroid());
                    authInfo.setType(1);
                    EventBus.getDefault().post(new ErrorCodes(100052, authInfo));
                }
            }
        });
    }


    @NonNull
    @Override
    public OptimizationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        OptimizationViewHolder holder = new OptimizationViewHolder(inflater.inflate(R.layout.adapter_optimization_layout, viewGroup, false));
        return holder;
    }

    /**
     * Keeps the bean's own goods list, not a copy, and a null list throws at isEmpty. Width
     * example: 3 goods with availableWidth 1080 px at density 3 give padding 48 + 2*8 = 64 dp =
     * 192 px, so itemWidth = (1080 - 192) / 3 = 296 px.
     */
    public void setData(OptimizationBean optimization) {
        this.optimization = optimization;
        goods = optimization.getGoodsList();
        if (!goods.isEmpty()) {
            int padding = 48 + (goods.size() - 1) * 8;
            itemWidth = (availableWidth - DensityUtils.dpToPx(context.getApplicationContext(), padding)) / goods.size();
        }
        notifyDataSetChanged();
    }

    static class OptimizationViewHolder extends RecyclerView.ViewHolder {
        @BindView(8166)
        RoundImageView ivImage;
        @BindView(9010)
        TextView tvName;
        @BindView(9059)
        TextView tvRealPrice;
        @BindView(8943)
        TextView tvFakePrice;
        @BindView(8328)
        LinearLayout llPrice;
        @BindView(8907)
        TextView tvDec;

        public OptimizationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
