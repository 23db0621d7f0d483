/*
 * Offers a bottom sheet of actions for one downloaded file: share to WeChat, share to QQ, delete,
 * or cancel. The layout is built in the constructor, so its views exist before setDownloadFileBean
 * supplies the file and fills in its name. The share actions call FileOpenUtils directly with the
 * file path, while delete is handed to the listener. Every action closes the sheet.
 */
package com.galdara.commonbase.baselib.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean
import com.galdara.commonbase.baselib.utils.FileOpenUtils

/**
 *  描述：下载文件更多操作
 */
class DownloadFileMoreDialog(private val context: Context) : Dialog(context, R.style.base_dialog) {

    /**
     * Null until setDownloadFileBean is called. While it is null, the share and delete buttons
     * only dismiss the sheet.
     */
    private var downloadFileBean: DownloadFileBean? = null

    private var listener: OnFileActionListener? = null

    private var tvFileName: TextView? = null

    interface OnFileActionListener {
        fun onFileAction(downloadFileBean: DownloadFileBean)
    }

    /**
     * Runs during construction, so the views are bound before any caller can set a file or a
     * listener.
     */
    init {
        initView()
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_download_file_more, null)
        setContentView(view)
        val dialogWindow = this.window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = lp
        dialogWindow?.setGravity(Gravity.BOTTOM)

        tvFileName = this.findViewById(R.id.tv_file_name)
        val tvCancel = this.findViewById<TextView>(R.id.tv_cancel)
        val tvWechatShare = this.findViewById<TextView>(R.id.tv_wechat_share)
        val tvQQShare = this.findViewById<TextView>(R.id.tv_qq_share)
        val tvDelete = this.findViewById<TextView>(R.id.tv_delete)

        downloadFileBean?.let {
            tvFileName?.text = it.fileName
        }

        tvCancel.setOnClickListener {
            onCancelClick(it)
        }

        tvWechatShare.setOnClickListener {
            onShareWechatClick(it)
        }

        tvQQShare.setOnClickListener {
            onShareQqClick(it)
        }

        tvDelete.setOnClickListener {
            onDeleteClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    private fun onShareWechatClick(view: View) {
        // Sharing is skipped when no file or path has been set, but the sheet still closes.
        if (downloadFileBean?.filePath != null) {
            FileOpenUtils.shareToWechat(context, downloadFileBean!!.filePath)
        }
        this.dismiss()
    }

    private fun onShareQqClick(view: View) {
        if (downloadFileBean?.filePath != null) {
            FileOpenUtils.shareToQQ(context, downloadFileBean!!.filePath)
        }
        this.dismiss()
    }

    /**
     * The dialog removes nothing itself. Deletion is left to the listener, which receives the file
     * only when both the listener and the file are set.
     */
    private fun onDeleteClick(view: View) {
        if (listener != null && downloadFileBean != null) {
            listener!!.onFileAction(downloadFileBean!!)
        }
        this.dismiss()
    }

    fun setListener(listener: OnFileActionListener?) {
        this.listener = listener
    }

    /**
     * Can be called before or after show. The name label updates at once because the views were
     * bound in the constructor.
     */
    fun setDownloadFileBean(downloadFileBean: DownloadFileBean) {
        this.downloadFileBean = downloadFileBean
        tvFileName?.text = downloadFileBean.fileName
    }
}
