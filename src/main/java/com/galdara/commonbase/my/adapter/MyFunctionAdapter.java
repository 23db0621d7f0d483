/*
 * Lists the shown menu functions as icon-and-name cells and reports the tapped function's target
 * string. setFunctions filters the incoming list into the adapter's own list and refreshes the
 * view. onBindViewHolder fills each cell and attaches a click handler that forwards the target to
 * the FunctionClickListener.
 */
package com.galdara.commonbase.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.element.MyFunctionBean;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyFunctionAdapter extends BaseSheetAdapter<MyFunctionAdapter.MyFunctionViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The adapter's own list of only the shown beans. setFunctions clears and refills it but never
     * replaces it.
     */
    private List<MyFunctionBean> functions = new ArrayList<>();

    private FunctionClickListener listener = null;

    public MyFunctionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return functions == null ? 0 : functions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyFunctionViewHolder holder, int position) {

        GlideImageLoader.loadCenter(context, functions.get(position).getIcon(), holder.ivFunctionIcon, 0, 0, 0);

        holder.tvFunctionName.setText(functions.get(position).getName());

        // The function and the listener are looked up when the cell is tapped, not at bind time,
        // so a listener set after binding still receives taps. A null or empty target is ignored.
        holder.clItem.setOnClickListener(v -> {
            if (listener != null && !TextUtils.isEmpty(functions.get(position).getTarget())) {
                listener.onFunctionClick(functions.get(position).getTarget());
            }
        });
    }

    @NonNull
    @Override
    public MyFunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.adapter_my_function, parent, false);
        return new MyFunctionAdapter.MyFunctionViewHolder(contentView);
    }

    public void setFunctions(List<MyFunctionBean> functions) {
        // Example: given three beans where one has getShow() false, the list ends with the other
        // two in input order. A null argument leaves the list empty.
        this.functions.clear();
        if (functions != null) {
            for (MyFunctionBean bean : functions) {
                if (bean.getShow()) {
                    this.functions.add(bean);
                }
            }
        }
        // Full refresh, with no item-level change notices.
        notifyDataSetChanged();
    }

    public void setOnFunctionClickListener(FunctionClickListener listener) {
        this.listener = listener;
    }

    public void reset() {
    }

    /**
     * Receives the target of a tapped function.
     */
    public interface FunctionClickListener  {
        void onFunctionClick(String key);
    }

    public static class FunctionKeys {
        public static final String collectKey = "my_collect";
        public static final String circleKey = "my_circle";
        public static final String fileKey = "my_file";
    }

    static class MyFunctionViewHolder extends RecyclerView.ViewHolder {

        @BindView(8954)
        TextView tvFunctionName;

        @BindView(8154)
        ImageView ivFunctionIcon;

        @BindView(9031)
        TextView tvOpen;

        @BindView(7855)
        ConstraintLayout clItem;

        MyFunctionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
