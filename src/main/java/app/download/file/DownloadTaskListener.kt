package app.download.file

import app.holder.ErrorCodes
import com.liulishuo.okdownload.g_2
import com.liulishuo.okdownload.l_2
import com.liulishuo.okdownload.o.e.a_2
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean
import com.galdara.commonbase.baselib.utils.LogUtils
import com.galdara.commonbase.baselib.utils.ToastTextUtils
import org.greenrobot.eventbus.EventBus

/**
 * Shared task handling: on success records the file in the database, on failure retries a url
 * once.
 */
open class DownloadTaskListener : com.liulishuo.okdownload.o.l.e_2() {

    /**
     * False while an automatic retry is pending, true once a failure is final.
     */
    var canRetry = true

    fun isRetryEnabled(): Boolean {
        return canRetry
    }

    override fun a(task: g_2) {
        ToastTextUtils.showShortText("开始下载")
    }

    override fun j(task: g_2, currentOffset: Long, taskSpeed: l_2) {

    }

    override fun q(task: g_2, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, MutableList<String>>) {
    }

    override fun n(task: g_2, info: com.liulishuo.okdownload.o.d.b_2, fromBreakpoint: Boolean, model: com.liulishuo.okdownload.o.l.g.c_2.b_2) {

    }

    override fun w(task: g_2, blockIndex: Int, requestHeaderFields: Map<String, MutableList<String>>) {

    }

    override fun t(task: g_2, blockIndex: Int, currentOffset: Long, blockSpeed: l_2) {

    }

    override fun e(task: g_2, blockIndex: Int, info: com.liulishuo.okdownload.o.d.a_2?, blockSpeed: l_2) {

    }

    /**
     * Any cause other than COMPLETED is handled as a failure.
     */
    override fun c(task: g_2, cause: a_2, e: Exception?, taskSpeed: l_2) {
        if (cause == a_2.COMPLETED) {
            //下载完成
            val bean = task.F() as DownloadFileBean?
            val file = task.q()
            // Nothing is saved unless the bean has its key fields and the downloaded file exists.
            if (bean != null && bean.userId != null && bean.bizType != null && bean.url != null && file != null && file.exists()) {
                // Clears the retry marker and listener so a later download of this url starts
                // fresh.
                DownloadFileManager.instance.activeUrls.remove(bean.url)
                DownloadFileManager.instance.listenersByUrl.remove(bean.url)
                //下载完成
                ToastTextUtils.showLongText("下载成功，请去我的-文件管理中查看")
				// Reuses an existing row for the same user, type, url and file name, so
				// downloading again updates it instead of adding a row.
				var dbFile = DownloadFileRepository.findFileByKey(bean.userId, bean.bizType, bean.url, file.name)
                if (dbFile == null) {
					dbFile = DownloadFileBean().apply {
						userId = bean.userId
						url = bean.url
						bizType = bean.bizType
                    }
                }
				dbFile.apply {
                    fileSize = file.length()
                    fileName = file.name
                    // createDate comes from the file's modification time, not the time of saving.
                    createDate = file.lastModified()
                    filePath = file.absolutePath
                }

                DownloadFileRepository.saveFile(dbFile)
                EventBus.getDefault().post(ErrorCodes(100060))
            }
        } else {
            //下载失败
            LogUtils.error(e?.localizedMessage)
            val bean = task.F() as DownloadFileBean?
            if (bean == null || bean.userId == null || bean.bizType == null || bean.url == null) {
                canRetry = true
                ToastTextUtils.showShortText("下载失败")
            } else {
                // A url in activeUrls has already been retried once, so this second failure is
                // final and the marker is cleared.
                if (DownloadFileManager.instance.activeUrls.contains(bean.url)) {
                    canRetry = true
                    DownloadFileManager.instance.activeUrls.remove(bean.url)
                    DownloadFileManager.instance.listenersByUrl.remove(bean.url)


                    ToastTextUtils.showShortText("下载失败")
                } else {
                    // First failure: marks the url and restarts with the same bean fields and
                    // listener, which limits retries to one.
                    canRetry = false
                    val listener = DownloadFileManager.instance.listenersByUrl[bean.url]
                    DownloadFileManager.instance.activeUrls.add(bean.url)
                    DownloadFileManager.instance.startDownload(
                            bean.userId,
                            bean.url,
                            bean.fileName,
                            bean.bizType,
                            listener)
                }
            }
        }
    }
}
