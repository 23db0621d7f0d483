/*
 * Lists the current user's downloaded files and lets them be opened or deleted. loadData reads the
 * user's download records from DownloadFileRepository and keeps only those whose file name matches
 * a file in the user's download directory. It then hands the shared list to the adapter and
 * refreshes the header and the title-bar action. A row tap opens the file, and the row's more icon
 * opens a dialog that removes that single file. The title-bar text toggles an edit mode in which
 * the adapter's selected ids drive the bottom bar's delete and select-all controls, and an
 * EventBus event with code 100060 reloads everything.
 */
package com.galdara.commonbase.my.activity.downloadfilelist

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseActivity
import com.galdara.commonbase.baselib.base.BasePresenter
import com.galdara.commonbase.baselib.base.BaseView
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean
import com.galdara.commonbase.baselib.dialog.DownloadFileMoreDialog
import app.download.file.DownloadFileRepository
import app.download.file.FileUtils
import app.holder.CodedValue
import com.galdara.commonbase.baselib.utils.DensityUtils
import com.galdara.commonbase.baselib.utils.FileOpenUtils
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper
import com.galdara.commonbase.my.adapter.DownloadFileAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.io.File
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/my/downloadFileList")
class DownloadFileListActivity : BaseActivity<BasePresenter<BaseView>>(), View.OnClickListener {
    var rv_list: RecyclerView? = null
    var adapter: DownloadFileAdapter? = null
    /**
     * Backing data shared by loading, deleting and click handling; each change is pushed to the
     * adapter through setList, and click positions index straight into it.
     */
    var list = ArrayList<DownloadFileBean>()
    var btn_delete: Button? = null
    var cb_select_all: ImageView? = null
    /**
     * Set only by loadData; while null, deletions still remove files from disk but skip the
     * repository.
     */
    private var userInfoBean: UserInfoBean? = null
    var cl_bottom: ConstraintLayout? = null
    var isEdit = false
    var tvHeader: TextView? = null
    private var fileMoreDialog: DownloadFileMoreDialog? = null

    /**
     * The header view is built once here and attached later by updateHeaderViews, which
     * dereferences tvHeader with !!, so this must run before a non-empty list is shown.
     */
    private fun initHeaderView() {
        tvHeader = TextView(this)
        tvHeader!!.setTextColor(ContextCompat.getColor(this, R.color.color_text_black9))
        tvHeader!!.textSize = 12f
        val header = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        tvHeader!!.layoutParams = header
        tvHeader!!.setPadding(
            DensityUtils.dp2px(this, 16f),
            DensityUtils.dp2px(this, 12f),
            DensityUtils.dp2px(this, 16f),
            DensityUtils.dp2px(this, 12f)
        )
    }

    private fun showShareDialog(bean: DownloadFileBean) {
        // The dialog and its listener are created once and reused, so the listener acts on the
        // item the dialog passes back rather than on the bean captured on first use.
        if (fileMoreDialog == null) {
            fileMoreDialog = DownloadFileMoreDialog(this)
            fileMoreDialog!!.setListener(object : DownloadFileMoreDialog.OnFileActionListener {
                override fun onFileAction(item: DownloadFileBean) {
                    // Removal order is list entry, file on disk, repository record (only when a
                    // user is known), then the adapter and title-bar refresh.
                    list.remove(item)
                    val file =File(item.filePath)
                    if (file.exists()){
                        file.delete()
                    }
                    if (userInfoBean!= null){
                        val ids = ArrayList<Long>()
                        ids.add(item.id)
                        DownloadFileRepository.deleteFiles(userInfoBean!!.userId, ids)
                    }
                    adapter?.setList(list)
                    updateHeaderViews()
                    updateRightTextViewVisibility()
                }
            })
        }
        if (fileMoreDialog != null && !fileMoreDialog!!.isShowing) {
            fileMoreDialog!!.show()
            // The bean is handed over only when the dialog was not already showing, so a tap while
            // it is open changes nothing.
            fileMoreDialog!!.setDownloadFileBean(bean)
        }
    }

    /**
     * Leaving edit mode resets the select-all image and disables delete; entering only shows the
     * bottom bar. The flag flips afterwards, and the adapter gets the new mode.
     */
    private fun toggerEditStatus() {
        if (isEdit) {
            cl_bottom?.visibility = View.GONE
            cb_select_all?.isSelected = false
            btn_delete?.isEnabled = false
            rightTextView.text = "编辑"
        } else {
            cl_bottom?.visibility = View.VISIBLE
            rightTextView.text = "取消"
        }
        isEdit = !isEdit
        adapter?.changeSelectMode(isEdit)
    }

    /**
     * An empty list drops the header entirely; otherwise the header is added only when absent, so
     * repeated calls never stack headers.
     */
    private fun updateHeaderViews() {
        if (adapter == null) return
        if (list.isEmpty()) {
            adapter?.removeAllHeaderView()
            return
        }
        if (adapter!!.headerLayoutCount == 0) {
            adapter?.addHeaderView(tvHeader!!)
        }
        var fileSize = 0L
        for (bean in list) {
            // The cast accepts any numeric fileSize type and widens it to Long. For example, sizes
            // 1024 and 2048 sum to 3072 before formatSize.
            fileSize += (bean.fileSize as Number).toLong()
        }
        tvHeader?.text = String.format(Locale.getDefault(), "已下载%d个文件 共%s", list.size, FileUtils.formatSize(fileSize))
    }

    override fun setListener() {
        rightTextView.setOnClickListener(this)
        btn_delete?.setOnClickListener(this)
        cb_select_all?.setOnClickListener(this)
    }

    @SuppressLint("InflateParams")
    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTitleBar(getString(R.string.download), true)
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.color_text_5C5F66))
        rightTextView.text = "编辑"
        rv_list = findViewById(R.id.rv_list)
        btn_delete = findViewById(R.id.btn_delete)
        cb_select_all = findViewById(R.id.cb_select_all)
        cl_bottom = findViewById(R.id.cl_bottom)
        rv_list!!.layoutManager = LinearLayoutManager(this)
        adapter = DownloadFileAdapter(this, R.layout.adapter_download_file_list)
        adapter?.addChildClickViewIds(R.id.iv_more)
        initHeaderView()
        rv_list!!.adapter = adapter
        // Inflating without a parent is what the InflateParams suppression covers.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        val iv_empty_icon = emptyView.findViewById<ImageView>(R.id.iv_empty_icon)
        iv_empty_icon.setImageResource(R.drawable.ic_no_download_file)
        val tv_empty_msg = emptyView.findViewById<TextView>(R.id.tv_empty_msg)
        tv_empty_msg.text = "暂无下载文件"
        adapter?.setEmptyView(emptyView)
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position is range-checked before indexing list, so a stale or negative
                // position does nothing.
                if (position >= 0 && position <= list.size -1){
                    FileOpenUtils.openFile(this@DownloadFileListActivity, list[position].filePath)
                }

            }
        })
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.iv_more) {
                    // The same range guard applies before the more dialog is opened for that row.
                    if (position >= 0 && position <= list.size - 1) {
                        showShareDialog(list[position])
                    }
                }
            }
        })
    }

    fun setCheckedAll(isCheckedAll: Boolean) {
        cb_select_all?.isSelected = isCheckedAll
    }

    /**
     * Delete is enabled only when at least one id is selected; a null selection leaves the button
     * as it was.
     */
    fun updateDeleteButtonStatus() {
        if (adapter == null) return
        val selectedIds = adapter!!.selectedIds
        if (selectedIds == null) return
        btn_delete?.isEnabled = !selectedIds.isEmpty()
    }

    fun updateRightTextViewVisibility() {
        // The edit action is hidden whenever nothing is listed, so edit mode cannot be entered on
        // an empty screen.
        val visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        rightTextView?.visibility = visibility
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_right_content) {
            toggerEditStatus()
        } else if (view.id == R.id.btn_delete) {
            if (adapter == null) return
            val selectedIds = adapter!!.selectedIds
            if (selectedIds == null) return
            // The iterator is used so entries can be removed while the list is being walked
            // without a ConcurrentModificationException.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (selectedIds.contains(bean.id)) {
                    val file =File(bean.filePath)
                    if (file.exists()){
                        file.delete()
                    }
                    iterator.remove()
                }
            }
            if (userInfoBean!= null){
                val ids = ArrayList<Long>()
                // Every selected id is sent to the repository, not only the ids that matched a
                // listed entry.
                ids.addAll(selectedIds)
                DownloadFileRepository.deleteFiles(userInfoBean!!.userId, ids)
            }
            adapter?.setList(list)
            adapter?.clearSelection()
            updateHeaderViews()
            // Once the last file is gone, edit mode is left so the bottom bar hides and the title
            // text resets.
            if (list.isEmpty()) {
                toggerEditStatus()
            }
            updateRightTextViewVisibility()
            // This runs last so the button reflects the selection left after clearSelection.
            updateDeleteButtonStatus()
        } else if (view.id == R.id.cb_select_all) {
            adapter?.toggleSelectAll()
            if (cb_select_all != null) {
                // The image state is flipped locally, independent of what toggleSelectAll did.
                // setCheckedAll is the way to set it directly.
                cb_select_all!!.isSelected = !cb_select_all!!.isSelected
            }
            updateDeleteButtonStatus()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_download_file_list
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CodedValue) {
        val status = event.code
        // Only code 100060 triggers a reload; every other code is ignored.
        if (status == 100060) {
            loadData()
        }
    }

    override fun loadData() {
        // Clearing first keeps a reload from duplicating entries. With no stored user, the screen
        // ends up showing the empty list.
        list.clear()
        userInfoBean = UserInfoDaoHelper.queryUserInfo()
        if (userInfoBean != null) {
            val userId = userInfoBean!!.userId
            val records = DownloadFileRepository.getFilesByUser(userId)
            // Without a download directory the adapter is refreshed with the cleared list and the
            // method returns here.
            val rootDir: File = FileUtils.getUserDownloadDir(this, userInfoBean!!.userId.toString()) ?: run {
                adapter?.setList(list)
                updateHeaderViews()
                updateRightTextViewVisibility()
                return
            }
            val directory = rootDir.absolutePath

            // Only keep records whose file is still present in the user's download directory
            val files = FileUtils.listFiles(directory)
            // Each directory file is compared by name with every record. For example, a directory
            // holding a.pdf with records for a.pdf and b.pdf lists only the a.pdf record, and
            // entries follow the directory's listing order.
            for (file in files) {
                for (bean in records) {
                    if (TextUtils.equals(file.name, bean.fileName)) {
                        list.add(bean)
                    }
                }
            }
        }
        // Every successful load ends with the same three-step refresh used after deletions.
        adapter?.setList(list)
        updateHeaderViews()
        updateRightTextViewVisibility()
    }
}
