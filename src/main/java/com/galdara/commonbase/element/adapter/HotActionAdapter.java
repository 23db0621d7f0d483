/*
 * Shows HotActionBean promotions as cards whose layout depends on how many actions there are. The
 * card count drives the icon size, and three or more cards switch to a centered, stacked
 * arrangement. Each card uses its own colors when both font and background colors are present, and
 * otherwise falls back to defaults the holder captured when it was created. A tap either requests
 * authorization for the action's service id or opens its jump URL in a web view.
 */
package com.galdara.commonbase.element.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.bean.homeBean.HotActionBean;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.AppRouter;

import com.galdara.commonbase.R;
import app.auth.AuthHelper;
import app.image.GlideImageLoader;

import java.util.List;

public class HotActionAdapter extends RecyclerView.Adapter<HotActionAdapter.HotActionViewHolder> {

    private LayoutInflater inflater;
    /**
     * The list is stored as given at construction and never replaced. A null list yields no rows.
     */
    private List<HotActionBean> actions;
    private Context context;

    public HotActionAdapter(Context context, List<HotActionBean> actions) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        return actions == null ? 0 : actions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HotActionViewHolder holder, int position) {
        HotActionBean item = actions.get(position);
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) holder.ivActionIcon.getLayoutParams();
        // A single action gets an 80dp icon and any other count gets 72dp. For example, 1 action
        // gives 80dp by 80dp and 3 actions give 72dp by 72dp.
        iconParams.width = DensityUtils.dpToPx(context.getApplicationContext(), actions.size() == 1 ? 80f : 72f);
        iconParams.height = DensityUtils.dpToPx(context.getApplicationContext(), actions.size() == 1 ? 80f : 72f);
        // With three or more actions the icon is centered and pulled 28dp below its normal edge by
        // a negative margin. The text block loses its left-of and vertical-centering rules and
        // sits 10dp from the top, with its text centered.
        if (actions.size() > 2) {
            RelativeLayout.LayoutParams iconParams2 = (RelativeLayout.LayoutParams) holder.ivActionIcon.getLayoutParams();
            iconParams2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iconParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconParams2.bottomMargin = -DensityUtils.dpToPx(context.getApplicationContext(), 28f);
            holder.ivActionIcon.setLayoutParams(iconParams2);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rlContent.getLayoutParams();
            params.removeRule(RelativeLayout.LEFT_OF);
            params.removeRule(RelativeLayout.CENTER_VERTICAL);
            params.leftMargin = 0;
            params.topMargin = DensityUtils.dpToPx(context.getApplicationContext(), 10f);
            holder.rlContent.setLayoutParams(params);

            holder.tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.tvSubTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // Custom colors apply only when both strings are non-empty. Otherwise the defaults
        // captured in the holder are restored, so a recycled card does not keep another item's
        // colors.
        if (!TextUtils.isEmpty(item.getFontColor()) && !TextUtils.isEmpty(item.getBackgroundColor())) {
            // Removing "#" allows "#99" to be prefixed to form an ARGB value. For example,
            // "#336699" becomes "#99336699", the same color at alpha 0x99, about 60% opacity.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            String fontColorStr = item.getFontColor().replace("#", "");
            String backColorStr = item.getBackgroundColor().replace("#", "");

            // A left-to-right gradient from the full background color to the same color at 0x99
            // alpha, with 4dp rounded corners.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT
                    , new int[]{Color.parseColor(item.getBackgroundColor()), Color.parseColor("#99" + backColorStr)});
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(context.getApplicationContext(), 4f));
            holder.tvTitle.setTextColor(Color.parseColor(item.getFontColor()));
            holder.tvSubTitle.setTextColor(Color.parseColor("#99" + fontColorStr));
            holder.rlAction.setBackground(gradientDrawable);
        } else {
            holder.tvTitle.setTextColor(holder.defaultTitleColor);
            holder.tvSubTitle.setTextColor(holder.defaultSubTitleColor);
            holder.rlAction.setBackground(holder.defaultBackground);
        }
        holder.rlAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A positive service id goes through the authorization request, with the id as a
                // string and the jump URL. Zero or a negative id opens the URL directly.
                if (item.getServiceId() > 0) {
                    AuthHelper.getInstance().requestAuth(String.valueOf(item.getServiceId()), item.getJumpUrl());
                } else {
                    AppRouter.getInstance().openWebView(item.getJumpUrl());
                }
            }
        });
        holder.tvTitle.setText(item.getMainTitle());
        holder.tvSubTitle.setText(item.getSubTitle());

        // The image is loaded last, after sizing and colors, with 0 for the three trailing
        // arguments.
        GlideImageLoader.loadCenter(context, item.getImgUrl(), holder.ivActionIcon,0,0,0);
    }

    @NonNull
    @Override
    public HotActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_hot_action_layout, parent, false);
        return new HotActionViewHolder(view);
    }

    static class HotActionViewHolder extends RecyclerView.ViewHolder {
        @BindView(8125)
        ImageView ivActionIcon;
        @BindView(9105)
        TextView tvTitle;
        @BindView(9091)
        TextView tvSubTitle;
        @BindView(8604)
        RelativeLayout rlAction;
        @BindView(8608)
        RelativeLayout rlContent;
        /**
         * Captured in the constructor before any bind alters the views, so they hold the layout's
         * own background and text colors for use in the fallback branch.
         */
        Drawable defaultBackground;
        ColorStateList defaultTitleColor;
        ColorStateList defaultSubTitleColor;

        public HotActionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = rlAction.getBackground();
            defaultTitleColor = tvTitle.getTextColors();
            defaultSubTitleColor = tvSubTitle.getTextColors();
        }
    }
}
