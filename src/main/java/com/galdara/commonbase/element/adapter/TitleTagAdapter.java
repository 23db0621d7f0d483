/*
 * Shows a list of title strings as tags, cutting long titles short and highlighting one selected
 * position with a blue background and white text. Callers pick the highlighted row by index with
 * setSelectedPosition, which triggers a full redraw, and read it back with getSelectedItem.
 */
package com.galdara.commonbase.element.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdara.commonbase.baselib.utils.ResourceUtils;

import com.galdara.commonbase.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * 标题之类适配器
 */
public class TitleTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is selected; convert compares this value with each holder's layout
     * position.
     */
    private int selectedPosition = -1;

    public TitleTagAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String name = item;
        // Example: a 12-character title shows its first 10 characters plus "...", while a
        // 10-character title is shown whole.
        if (item.length() > 10) {
            name = item.substring(0, 10) + "...";
        }
        helper.setText(R.id.tv_title, name);

        // Both branches set the background and the text color, so a recycled row never keeps a
        // stale highlight.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.blue_shape_btn_bg);
            helper.setTextColor(R.id.tv_title, ResourceUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundResource(R.id.tv_title, R.drawable.shape_concern_2dp);
            helper.setTextColor(R.id.tv_title, ResourceUtils.getColor(R.color.color_text_blue));
        }
    }

    /**
     * 获取被选中的item
     */
    public String getSelectedItem() {
        // Returns "" when nothing is selected or the position lies past the end of getData().
        if (selectedPosition < 0 || getData().size() - 1 < selectedPosition) {
            return "";
        }
        return getData().get(selectedPosition);
    }

    /**
     * 设置被选中的item
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh repaints both the previously selected row and the new one; passing -1
        // clears the highlight.
        notifyDataSetChanged();
    }
}
