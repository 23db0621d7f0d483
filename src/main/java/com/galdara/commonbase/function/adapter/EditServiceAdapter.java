/*
 * Shows service tiles in a RecyclerView in one of two modes fixed at construction. In editable
 * mode the user's own services carry a delete icon and a tap asks to remove them; otherwise every
 * tile carries an add icon and a tap asks to add it. The adapter keeps its own service list, set
 * through setServices, instead of the base class's items. onBindViewHolder fills the icon and name
 * and attaches a click listener that routes each tap to onServiceRemove or onServiceAdd of the
 * current ServiceActionListener.
 */
package com.galdara.commonbase.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;

import app.image.GlideImageLoader;

import com.galdara.commonbase.R;

import java.util.List;

public class EditServiceAdapter extends BaseSheetAdapter<EditServiceAdapter.EditServiceViewHolder> {
    private Context context;
    private ServiceActionListener actionListener;
    private LayoutInflater inflater;
    /**
     * Set once in the constructor and never reassigned, so it decides both the icon and the click
     * action for every row.
     */
    private boolean editable;

    /**
     * Held by reference as passed in; it is null until setServices is called.
     */
    private List<ServiceInfoBean> services;

    public EditServiceAdapter(Context context, boolean editable) {
        this.context = context;
        this.editable = editable;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Reports 0 while no list is set, so onBindViewHolder is not reached with a null list.
        return services == null ? 0 : services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EditServiceViewHolder editServiceViewHolder, int i) {
        ServiceInfoBean serviceInfoBean = services.get(i);
        // Icon rule: editable with isOwn 1 shows the delete icon, editable with any other value
        // hides it, and not editable always shows the add icon.
        if (editable) {
            if (serviceInfoBean.isOwn() == 1) {
                editServiceViewHolder.ivEditIcon.setVisibility(View.VISIBLE);
                editServiceViewHolder.ivEditIcon.setImageResource(R.drawable.ic_delete_service);
            } else {
                editServiceViewHolder.ivEditIcon.setVisibility(View.GONE);
            }
        } else {
            editServiceViewHolder.ivEditIcon.setVisibility(View.VISIBLE);
            editServiceViewHolder.ivEditIcon.setImageResource(R.drawable.ic_add_service);
        }
        GlideImageLoader.loadCenter(context, serviceInfoBean.getIconUrl(), editServiceViewHolder.ivIcon, R.drawable.service_placeholder, 0, 0);
        editServiceViewHolder.tvName.setText(serviceInfoBean.getServiceName());
        editServiceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap rule: with no listener nothing happens, and editable with isOwn 0 does
                // nothing. Otherwise editable mode removes and non-editable mode adds, e.g. isOwn
                // 1 in editable mode calls onServiceRemove.
                if (actionListener == null) return;
                if (editable && serviceInfoBean.isOwn() == 0) return;
                if (editable) {
                    actionListener.onServiceRemove(serviceInfoBean);
                } else {
                    actionListener.onServiceAdd(serviceInfoBean);
                }
            }
        });

    }

    @NonNull
    @Override
    public EditServiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.adapter_edit_service, viewGroup, false);
        return new EditServiceViewHolder(view);
    }

    public void setServices(List<ServiceInfoBean> services) {
        this.services = services;
        // Rebinds every row, since no per-item change is known.
        notifyDataSetChanged();
    }

    public void setActionListener(ServiceActionListener listener) {
        this.actionListener = listener;
    }

    public class EditServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(8158)
        ImageView ivIcon;
        @BindView(9010)
        TextView tvName;
        @BindView(8335)
        LinearLayout llRootItem;
        @BindView(8145)
        ImageView ivEditIcon;

        public EditServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ServiceActionListener {
        void onServiceRemove(ServiceInfoBean item);

        void onServiceAdd(ServiceInfoBean item);
    }

}
