/*
 * Lists action images from the base adapter's items, each cast to
 * CityServiceSubPageBean.Model5Bean.ListBeanXXXX. Each row loads its image centred with a
 * placeholder drawable. A tap on a row passes the item's jump target to the listener from
 * setClickListener, which is read at tap time.
 */
package com.galdara.commonbase.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityServiceSubPageBean;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

public class CityServiceActionImageAdapter extends BaseSheetAdapter{
    private Context context;
    private LayoutInflater inflater;
    private CityServiceActionImageAdapter.ActionClickListener clickListener = null;


    public CityServiceActionImageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The count follows the list held by the base adapter.
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        CityServiceActionImageAdapter.ActionImageViewHolder actionImageViewHolder = (CityServiceActionImageAdapter.ActionImageViewHolder) holder;
        // Every item must be a ListBeanXXXX, or this cast throws ClassCastException.
        CityServiceSubPageBean.Model5Bean.ListBeanXXXX actionItem = (CityServiceSubPageBean.Model5Bean.ListBeanXXXX)items.get(i);

        Context imageContext = this.context;
        String image = actionItem.getImage();
        ImageView imageView = actionImageViewHolder.ivItemActionImage;
        // The same drawable is passed in both drawable slots after the image view, and the last
        // argument is 0.
        int placeholder = R.drawable.ic_city_action_placeholder;
        GlideImageLoader.loadCenter(imageContext, image, imageView, placeholder, placeholder, 0);
        // Every bind sets a new listener, so a recycled row never opens the jump target of the
        // item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CityServiceActionImageAdapter.this.clickListener != null) {
                    // The view passed is the tapped row, and the target is the string taken from
                    // the item bound here.
                    CityServiceActionImageAdapter.this.clickListener.onActionClick(view, actionItem.getJumpTo());
                }

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = this.inflater.inflate(R.layout.adapter_cityservice_action_image, parent, false);
        CityServiceActionImageAdapter.ActionImageViewHolder holder = new CityServiceActionImageAdapter.ActionImageViewHolder(view);
        return holder;
    }

    /**
     * The holder is static, so it keeps no reference to the adapter. The tap listener reaches the
     * adapter through onBindViewHolder instead.
     */
    static class ActionImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(8169)
        ImageView ivItemActionImage;

        ActionImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ActionClickListener {
        void onActionClick(View view, String jumpTo);
    }

    public void setClickListener(CityServiceActionImageAdapter.ActionClickListener click) {
        this.clickListener = click;
    }

}
