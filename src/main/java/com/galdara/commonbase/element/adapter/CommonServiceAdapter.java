package com.galdara.commonbase.element.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;

import app.image.GlideImageLoader;

import com.galdara.commonbase.R;

/**
 * The type Common service adapter.
 */
public class CommonServiceAdapter extends BaseSheetAdapter {

    /**
     * Used only for image loading; the item layout is inflated from the parent's context instead.
     */
    private Context context;

    /**
     * Instantiates a new Common service adapter.
     *
     * @param context the context
     */
    public CommonServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Gets item count.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        // Items come from BaseSheetAdapter; a null list shows as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    /**
     * The interface On item click listener.
     */
    public interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param bean the bean
         */
        void onItemClick(ServiceInfoBean bean);
    }

    /**
     * Null until set; clicks before then do nothing.
     */
    private OnItemClickListener itemClickListener = null;

    /**
     * Sets on item click listener.
     *
     * @param listener the listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates CommonServiceViewHolder, so this cast holds; items must
        // contain only ServiceInfoBean.
        CommonServiceViewHolder vh = (CommonServiceViewHolder) holder;
        ServiceInfoBean bean = (ServiceInfoBean) items.get(position);
        GlideImageLoader.loadCenter(context, bean.getIconUrl(), vh.ivIcon, R.drawable.service_placeholder, 0, 0);
        vh.tvName.setText(bean.getServiceName());
        // The lambda captures this row's bean and reads the listener at click time, so a listener
        // set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
        });
    }

    /**
     * On create view holder recycler view . view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the recycler view . view holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_service, parent, false);
        return new CommonServiceViewHolder(v);
    }

    /**
     * The type Common service view holder.
     */
    public class CommonServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(8158)
        ImageView ivIcon;

        @BindView(9010)
        TextView tvName;

        /**
         * Instantiates a new Common service view holder.
         *
         * @param itemView the item view
         */
        CommonServiceViewHolder(View itemView) {
            super(itemView);
            // Fills ivIcon and tvName through the matching _ViewBinding class, which assigns them
            // directly, so these fields must stay non-private.
            ButterKnife.bind(this, itemView);
        }
    }
}
