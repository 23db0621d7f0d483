/*
 * Reacts to OkDownload task events: it shows a toast when a task starts and, when it ends, either
 * records the finished file or handles a failure with one automatic retry. On completion it
 * removes the URL from DownloadFileManager's shared collections, saves or updates the matching
 * DownloadFileBean row through DownloadFileRepository with the file's size, name, time and path,
 * and posts ErrorCodes(100060) on EventBus. On failure the manager's activeUrls set marks a URL
 * that has already been retried, so a second failure gives up. The remaining callbacks are left
 * empty.
 */
package app.download.file

import app.holder.ErrorCodes
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.cause.EndCause
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean
import com.galdara.commonbase.baselib.utils.LogUtils
import com.galdara.commonbase.baselib.utils.ToastTextUtils
import org.greenrobot.eventbus.EventBus

open class DownloadTaskListener : com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed() {

    /**
     * False on this instance while a restarted download is pending, true again once a failure is
     * final.
     */
    var canRetry = true

    fun isRetryEnabled(): Boolean {
        return canRetry
    }

    override fun taskStart(task: DownloadTask) {
        ToastTextUtils.showShortText("开始下载")
    }

    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {

    }

    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, MutableList<String>>) {
    }

    override fun infoReady(task: DownloadTask, info: com.liulishuo.okdownload.core.breakpoint.BreakpointInfo, fromBreakpoint: Boolean, model: com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel) {

    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, MutableList<String>>) {

    }

    override fun progressBlock(task: DownloadTask, blockIndex: Int, currentOffset: Long, blockSpeed: SpeedCalculator) {

    }

    override fun blockEnd(task: DownloadTask, blockIndex: Int, info: com.liulishuo.okdownload.core.breakpoint.BlockInfo?, blockSpeed: SpeedCalculator) {

    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?, taskSpeed: SpeedCalculator) {
        if (cause == EndCause.COMPLETED) {
            //下载完成
            val bean = task.tag as DownloadFileBean?
            val file = task.file
            // All key fields and an existing file are needed; otherwise the completed task is
            // ignored and its URL entries stay in the manager.
            if (bean != null && bean.userId != null && bean.bizType != null && bean.url != null && file != null && file.exists()) {
                DownloadFileManager.instance.activeUrls.remove(bean.url)
                DownloadFileManager.instance.listenersByUrl.remove(bean.url)
                //下载完成
                ToastTextUtils.showLongText("下载成功，请去我的-文件管理中查看")
				// Keys on the name on disk, which can carry a number added by uniqueFileName, so a
				// repeat completion under that name updates the same row.
				var dbFile = DownloadFileRepository.findFileByKey(bean.userId, bean.bizType, bean.url, file.name)
                if (dbFile == null) {
					dbFile = DownloadFileBean().apply {
						userId = bean.userId
						url = bean.url
						bizType = bean.bizType
                    }
                }
				// Values come from the file itself, so the stored size matches what is on disk;
				// createDate is the file's modification time.
				dbFile.apply {
                    fileSize = file.length()
                    fileName = file.name
                    createDate = file.lastModified()
                    filePath = file.absolutePath
                }

                DownloadFileRepository.saveFile(dbFile)
                EventBus.getDefault().post(ErrorCodes(100060))
            }
        } else {
            //下载失败
            LogUtils.error(e?.localizedMessage)
            val bean = task.tag as DownloadFileBean?
            if (bean == null || bean.userId == null || bean.bizType == null || bean.url == null) {
                canRetry = true
                ToastTextUtils.showShortText("下载失败")
            } else {
                // First failure: the URL is absent, so it is added and the task restarted with the
                // same listener; second failure: it is present, so both entries are cleared and
                // the failure shown.
                if (DownloadFileManager.instance.activeUrls.contains(bean.url)) {
                    canRetry = true
                    DownloadFileManager.instance.activeUrls.remove(bean.url)
                    DownloadFileManager.instance.listenersByUrl.remove(bean.url)


                    ToastTextUtils.showShortText("下载失败")
                } else {
                    canRetry = false
                    val listener = DownloadFileManager.instance.listenersByUrl[bean.url]
                    DownloadFileManager.instance.activeUrls.add(bean.url)
                    // Passes the name already chosen, which startDownload runs through
                    // uniqueFileName again; a null listener falls back to the manager's default.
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
