/*
 * Starts file downloads through OkDownload into a per-user directory, binding one task per call
 * and tagging it with a DownloadFileBean that carries user, business type, URL and file name.
 * Progress and completion go to the caller's listener or to a shared default DownloadTaskListener.
 * The two public collections are shared state that DownloadTaskListener reads and edits to allow a
 * single retry per URL and to clean up once that URL finishes.
 */
package app.download.file

import android.text.TextUtils
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadContextListener
import com.liulishuo.okdownload.DownloadTask
import com.galdara.commonbase.baselib.base.CommonApplication
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean

class DownloadFileManager private constructor() {
    /**
     * Used for a task whenever the caller passes no listener of its own.
     */
    private val taskListener: DownloadTaskListener
    /**
     * Holds URLs whose download has failed once and been restarted; DownloadTaskListener adds
     * entries on the first failure and removes them on success or on the second failure.
     */
    val activeUrls = HashSet<String>()
    /**
     * Remembers caller-supplied listeners so a retry can reuse them; a later download of the same
     * URL replaces the entry.
     */
    val listenersByUrl = HashMap<String, DownloadTaskListener>()
    private val downloadListener: DownloadContextListener = EmptyDownloadListener()

    init {
        taskListener = DownloadTaskListener()
    }

    fun startDownload(userId: String, url: String, fileName: String?, bizType: String, taskListener: DownloadTaskListener?) {
        val builder = DownloadContext.QueueSet()
        val downloadPath = FileUtils.getUserDownloadDir(CommonApplication.getInstance(), userId)
        builder.setParentPathFile(downloadPath)
        // Progress callbacks arrive at most every 200 ms.
        builder.setMinIntervalMillisCallbackProcess(200)

		val downloadContext = builder.commit()
        var savedFileName = fileName
        // With no name, OkDownload picks the file name itself; otherwise a numbered variant avoids
        // overwriting a file already in the folder.
        val downloadTask = if (TextUtils.isEmpty(fileName)) {
            downloadContext.bind(DownloadTask.Builder(url, downloadPath).setConnectionCount(1))
        } else {
            val parentPath = downloadPath.absolutePath
            val uniqueName = FileUtils.uniqueFileName(fileName!!, parentPath)
            savedFileName = uniqueName
            // The server's suggested name is ignored so the unique name sticks, and a single
            // connection means a single block.
            downloadContext.bind(DownloadTask.Builder(url, downloadPath).setFilename(uniqueName).setFilenameFromResponse(false).setConnectionCount(1))
        }
		val downloadFileBean = DownloadFileBean().apply {
			this.userId = userId
			this.bizType = bizType
			this.url = url
			this.fileName = savedFileName
		}
		downloadTask.tag = downloadFileBean
        if (taskListener != null) {
            listenersByUrl[url] = taskListener
        }
        // The tag set above is what DownloadTaskListener reads when the task ends; the true flag
        // runs the context's tasks serially.
        downloadContext.setListener(downloadListener).build()?.start(taskListener ?: this.taskListener, true)
    }

    class EmptyDownloadListener : DownloadContextListener {

        override fun queueEnd(context: DownloadContext) {

        }

        override fun taskEnd(context: DownloadContext, task: DownloadTask, causeReason: com.liulishuo.okdownload.core.cause.EndCause, realCauseReason: Exception?, taskCount: Int) {

        }

    }

    companion object {
		private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadFileManager()
        }
        val instance: DownloadFileManager
            get() = lazyInstance.value
    }
}
