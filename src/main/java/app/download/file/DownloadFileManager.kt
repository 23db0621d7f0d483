package app.download.file

import android.text.TextUtils
import com.liulishuo.okdownload.b_2
import com.liulishuo.okdownload.c_2
import com.liulishuo.okdownload.g_2
import com.galdara.commonbase.baselib.base.CommonApplication
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean

/**
 * Process-wide singleton; activeUrls and listenersByUrl are read and cleared by
 * DownloadTaskListener.
 */
class DownloadFileManager private constructor() {
    private val taskListener: DownloadTaskListener
    val activeUrls = HashSet<String>()
    val listenersByUrl = HashMap<String, DownloadTaskListener>()
    private val downloadListener: c_2 = EmptyDownloadListener()

    init {
        taskListener = DownloadTaskListener()
    }

    fun startDownload(userId: String, url: String, fileName: String?, bizType: String, taskListener: DownloadTaskListener?) {
        val builder = b_2.f_2()
        val downloadPath = FileUtils.getUserDownloadDir(CommonApplication.getApplication(), userId)
        builder.C(downloadPath)
        builder.A(200)

		val downloadContext = builder.l()
        var savedFileName = fileName
        // With no file name the task is given no explicit name; otherwise the name is first made
        // unique in the user's directory.
        val downloadTask = if (TextUtils.isEmpty(fileName)) {
            downloadContext.a(g_2.a_2(url, downloadPath).d(1))
        } else {
            val parentPath = downloadPath.absolutePath
            val uniqueName = FileUtils.uniqueFileName(fileName!!, parentPath)
            // The adjusted name is what gets stored, so the database row matches the file on disk.
            savedFileName = uniqueName
            downloadContext.a(g_2.a_2(url, downloadPath).e(uniqueName).f(false).d(1))
        }
		val downloadFileBean = DownloadFileBean().apply {
			this.userId = userId
			this.bizType = bizType
			this.url = url
			this.fileName = savedFileName
		}
		downloadTask.U(downloadFileBean)
        // A null listener leaves any earlier entry for this url in place, and the shared default
        // listener is used.
        if (taskListener != null) {
            listenersByUrl[url] = taskListener
        }
        downloadContext.e(downloadListener).d()?.h(taskListener ?: this.taskListener, true)
    }

    class EmptyDownloadListener : c_2 {

        override fun b(context: b_2) {

        }

        override fun a(context: b_2, task: g_2, causeReason: com.liulishuo.okdownload.o.e.a_2, realCauseReason: Exception?, taskCount: Int) {

        }

    }

    companion object {
		/**
		 * SYNCHRONIZED ensures a single instance even when first reached from several threads.
		 */
		private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadFileManager()
        }
        val instance: DownloadFileManager
            get() = lazyInstance.value
    }
}
