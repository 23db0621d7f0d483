/*
 * Shows feature entries from the base adapter's items, cast to
 * CityServiceSubPageBean.Model1Bean.ListBean, each with a main title and a secondary title.
 * getItemViewType and onCreateViewHolder pick the layout: a list of exactly one item gets its own
 * layout, and any other size gets the regular one. Taps on a row and taps on its used label go to
 * two separate listeners. Each listener receives the item's content link, its position and the
 * item itself.
 */
package com.galdara.commonbase.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityServiceSubPageBean;

import com.galdara.commonbase.R;

public class CityServiceFeatureAdapter extends BaseSheetAdapter{
    private Context context;
    private LayoutInflater inflater;
    private CityServiceFeatureAdapter.FeatureClickListener clickListener = null;
    private CityServiceFeatureAdapter.FeatureUsedListener usedListener = null;
    /**
     * Only the single-item value matters, because onCreateViewHolder compares only against it.
     */
    private int oneItemViewType = 1;
    private int multiItemViewType = 2;


    public CityServiceFeatureAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The null check keeps this from throwing when items is unset. Only a size of exactly one
        // gives the single-item type; for example, sizes 0 and 2 both give the multi type.
        if(this.items != null && this.items.size() > 0 && this.items.size() == 1) {
            return this.oneItemViewType;
        }
        return this.multiItemViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        CityServiceFeatureAdapter.FeatureViewHolder featureViewHolder = (CityServiceFeatureAdapter.FeatureViewHolder) holder;
        // Every item must be a Model1Bean.ListBean, or this cast throws ClassCastException.
        CityServiceSubPageBean.Model1Bean.ListBean featureItem = (CityServiceSubPageBean.Model1Bean.ListBean)items.get(i);
        featureViewHolder.tvItemFeatureTitle.setText(featureItem.getMainTitle());
        featureViewHolder.tvItemFeatureViceTitle.setText(featureItem.getAssistTitle());
        // The link is read once at bind time. Both listeners capture it, together with the bound
        // position i and the item.
        String link = featureItem.getServiceContentLink();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if(CityServiceFeatureAdapter.this.clickListener != null) {
                   CityServiceFeatureAdapter.this.clickListener.onFeatureClick(link, i, featureItem);
               }
           }
        });
        // The label handles its own click, so tapping it calls only usedListener and not the row
        // listener.
        featureViewHolder.tvUsed.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(CityServiceFeatureAdapter.this.usedListener != null) {
                   CityServiceFeatureAdapter.this.usedListener.onUsed(link, i, featureItem);
               }
           }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CityServiceFeatureAdapter.FeatureViewHolder holder;
        View view;
        // Any type other than the single-item value, including an unexpected one, gets the regular
        // layout.
        if(viewType == this.oneItemViewType) {
            view = this.inflater.inflate(R.layout.cityservice_adapter_feature_one, parent, false);
            holder = new CityServiceFeatureAdapter.FeatureViewHolder(view);
        } else {
            view = this.inflater.inflate(R.layout.adapter_cityservice_feature, parent, false);
            holder = new CityServiceFeatureAdapter.FeatureViewHolder(view);
        }
        return holder;
    }

    /**
     * Both layouts share this holder, so each layout must contain all three bound views.
     */
    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        @BindView(8965)
        TextView tvItemFeatureTitle;
        @BindView(8966)
        TextView tvItemFeatureViceTitle;
        @BindView(9111)
        TextView tvUsed;

        FeatureViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * When no listener is set, taps on the used label do nothing.
     */
    public interface FeatureUsedListener {
        void onUsed(String link, int position, CityServiceSubPageBean.Model1Bean.ListBean item);
    }

    /**
     * When no listener is set, row taps do nothing.
     */
    public interface FeatureClickListener {
        void onFeatureClick(String link, int position, CityServiceSubPageBean.Model1Bean.ListBean item);
    }

    public void setClickListener(CityServiceFeatureAdapter.FeatureClickListener click) {
        this.clickListener = click;
    }

    public void setUsedListener(CityServiceFeatureAdapter.FeatureUsedListener used) {
        this.usedListener = used;
    }
}
