/*
 * Turns a caller-supplied list of share type keys into a row of icon-and-label cells and reports
 * taps back as the raw key. onCreateViewHolder inflates each cell, ShareViewHold binds its views
 * through ButterKnife, and onBindViewHolder maps the key at each position to a drawable and a
 * Chinese label through a fixed switch. A single OnShareClickListener, set at any time, receives
 * the key of the tapped cell, so the caller decides what each share type does.
 */
package com.galdara.commonbase.element.adapter;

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

import com.galdara.commonbase.R;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHold> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference, not copied; each entry is a key such as "copyUrl" or
     * "printScreen".
     */
    private List<String> shareItems;
    private OnShareClickListener listener;

    public ShareAdapter(Context context, List<String> shareItems) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.shareItems = shareItems;
    }

    @Override
    public int getItemCount() {
        return shareItems == null ? 0 : shareItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHold holder, int position) {
        int icon;
        String name;
        String type = shareItems.get(position);
        // Each recognised key picks its own icon and label. Any unlisted key falls back to the
        // same icon and label as "wxCircle", and a null entry throws NullPointerException at the
        // switch.
        switch (type) {
            case "QQ":
                icon = R.drawable.ic_qq;
                name = "QQ";
                break;
            case "wxFriend":
                icon = R.drawable.ic_wx_friend;
                name = "微信好友";
                break;
            case "wxCircle":
                icon = R.drawable.ic_wx_circle;
                name = "朋友圈";
                break;
            case "weibo":
                icon = R.drawable.ic_weibo;
                name = "微博";
                break;
            case "copyUrl":
                icon = R.drawable.ic_copy_url;
                name = "复制链接";
                break;
            case "printScreen":
                icon = R.drawable.ic_print_screen;
                name = "截图";
                break;
            case "webPrintScreen":
                icon = R.drawable.ic_long_screen;
                name = "长截图";
                break;
            default:
                icon = R.drawable.ic_wx_circle;
                name = "朋友圈";
                break;
        }
        holder.ivShareIcon.setImageResource(icon);
        holder.tvShareName.setText(name);
        // The tap reports the raw key from shareItems, not the displayed label, so the listener
        // sees "copyUrl" rather than its Chinese text.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick(shareItems.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public ShareViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_item_share, parent, false);
        ShareViewHold viewHold = new ShareViewHold(itemView);
        return viewHold;
    }

    public static class ShareViewHold extends RecyclerView.ViewHolder {
        @BindView(8205)
        ImageView ivShareIcon;
        @BindView(9080)
        TextView tvShareName;
        @BindView(8308)
        LinearLayout llItem;

        public ShareViewHold(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnShareClickListener {
        void onShareClick(String shareTypeName);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns taps into no-ops.
     */
    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }
}
