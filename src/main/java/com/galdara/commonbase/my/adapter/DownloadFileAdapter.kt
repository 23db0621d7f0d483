/*
 * Shows a list of downloaded files, each row with its name and a line of creation time plus size,
 * and tracks which rows are checked while selection mode is on. The selection lives in
 * selectedIds, a set of file ids kept apart from the list data. Mode changes and bulk toggles
 * clear or refill the set and redraw every row. A tap on a row's checkbox edits the set directly
 * and reports back to the owning activity.
 */
package com.galdara.commonbase.my.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean
import app.download.file.FileUtils
import com.galdara.commonbase.my.activity.downloadfilelist.DownloadFileListActivity
import java.util.HashSet
import java.util.Locale

/**
 * 我的-下载文件列表Adapter
 */
class DownloadFileAdapter(var activity: DownloadFileListActivity, layoutId: Int) : BaseQuickAdapter<DownloadFileBean, BaseViewHolder>(layoutId) {
    var selectMode = false //是否选择模式
    /**
     * Keyed by file id rather than row position; convert reads it on each bind to restore a row's
     * checked state.
     */
    var selectedIds = HashSet<Long>() //已选择的文件id集合set

    /**
     * 切换选中的模式
     */
    fun changeSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        // Entering or leaving selection mode always starts from an empty selection.
        selectedIds.clear()
        notifyDataSetChanged()
    }

    /**
     * 全部选择和取消选择
     */
    fun toggleSelectAll() {
        // Compares counts only: with 5 rows and 5 ids chosen, a call clears the set; with 3 of 5
        // chosen, it adds all 5 ids.
        if (selectedIds.size == data.size) {
            selectedIds.clear()
        } else {
            for (datum in data) {
                selectedIds.add(datum.id)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 取消选择
     */
    fun clearSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DownloadFileBean) {
        val cb_select = holder.getView<ImageView>(R.id.cb_select)
        val iv_more = holder.getView<ImageView>(R.id.iv_more)
        val tv_file_name = holder.getView<TextView>(R.id.tv_file_name)
        val tv_desc = holder.getView<TextView>(R.id.tv_desc)
        tv_file_name.text = item.fileName
        tv_desc.text = String.format(Locale.getDefault(), "%s %s", FileUtils.formatTime(item.createDate), FileUtils.formatSize(item.fileSize.toLong()))
        if (selectMode) {
            cb_select.visibility = View.VISIBLE
            iv_more.visibility = View.GONE
            // Rows are recycled, so the checked state is set from the set on every bind rather
            // than kept in the view.
            cb_select.setSelected(selectedIds.contains(item.id))
        } else {
            cb_select.visibility = View.GONE
            iv_more.visibility = View.VISIBLE
        }
        cb_select.setOnClickListener { v: View? ->
            cb_select.setSelected(!cb_select.isSelected())
            if (cb_select.isSelected()) {
                selectedIds.add(item.id)
            } else {
                selectedIds.remove(item.id)
            }
            // Tells the activity whether every row is now chosen (4 of 4 gives true, 3 of 4
            // false), then lets it refresh the delete button.
            activity.setCheckedAll(selectedIds.size == data.size)
            activity.updateDeleteButtonStatus()
        }
    }
}
