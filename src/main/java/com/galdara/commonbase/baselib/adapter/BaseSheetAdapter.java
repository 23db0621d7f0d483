package com.galdara.commonbase.baselib.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows in items; setItems replaces them and redraws.
 */
public abstract class BaseSheetAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List items = new ArrayList();

    /**
     * The list is kept by reference.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }
}
