/*
 * Builds the rows of a bottom sheet as plain TextViews, with no layout file: the text items come
 * first and a single cancel row follows them. onCreateViewHolder styles each row by its view type,
 * and onBindViewHolder sets the text and a click handler. A click on an item reports its current
 * adapter position to the listener, and a click on the cancel row calls onCancel.
 */
package com.galdara.commonbase.baselib.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a bottom sheet: one per text item, then a cancel row. A tap on an item reports its
 * position, a tap on cancel reports the cancel.
 */
public class BottomSheetDialogAdapter extends RecyclerView.Adapter<BottomSheetDialogAdapter.SheetViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_CANCEL = 1;

    public interface OnSheetActionListener {
        void onItemSelected(int position);

        void onCancel();
    }

    private List<String> items = new ArrayList<>();
    private OnSheetActionListener listener;

    public void setItems(List<String> items) {
        // A null list becomes an empty one, so the sheet then shows only the cancel row. Any other
        // list is kept by reference.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setListener(OnSheetActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra row is the cancel row, so the count is never below 1.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are items and position 3 is the cancel row.
        return position < items.size() ? TYPE_ITEM : TYPE_CANCEL;
    }

    @NonNull
    @Override
    public SheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // This converts 14dp to pixels for the current density; at a density of 2 it gives 28px,
        // which is used for all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(viewType == TYPE_CANCEL ? 0xFF999999 : 0xFF333333);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (viewType == TYPE_CANCEL) {
            // The cancel row is set off by half the padding above it, while item rows leave a 1px
            // gap below each other.
            params.topMargin = padding / 2;
        } else {
            params.bottomMargin = 1;
        }
        textView.setLayoutParams(params);
        return new SheetViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull SheetViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        if (getItemViewType(position) == TYPE_CANCEL) {
            textView.setText("取消");
            textView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
        } else {
            textView.setText(items.get(position));
            textView.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays right after rows move. It is NO_POSITION (-1) while the
                    // row is being removed.
                    listener.onItemSelected(holder.getBindingAdapterPosition());
                }
            });
        }
    }

    static class SheetViewHolder extends RecyclerView.ViewHolder {
        SheetViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
