/*
 * Downloads one URL into a given directory and file name through OkDownload, and passes start,
 * percent progress, success and failure to a DownloadListener. startDownload builds a
 * single-connection task and enqueues it with a listener whose callbacks share a local
 * totalLength: infoReady fills it, and progress divides the received offset by it. On any end
 * cause other than COMPLETED, the same download starts again once, and only a second failure
 * reaches onError.
 */
package app.download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.galdara.commonbase.baselib.utils.LogUtils
import java.io.File

class FileDownloader(var callback: DownloadListener?) {

    private var downloadTask: DownloadTask? = null
    /**
     * Allows one automatic retry. taskEnd clears it before restarting and nothing sets it back, so
     * after that first retry every later failure of this instance goes straight to onError.
     */
    private var retried = true

    /**
     * @param url 下载链接
     * @param parentFile 文件父路径
     * @param fileName 文件名称
     */
    fun startDownload(url: String, parentFile: File, fileName: String) {
        // Each call replaces downloadTask with a new task. Setting passIfAlreadyCompleted to false
        // makes an already finished file download again instead of ending at once, and the 16 ms
        // minimum spaces out progress callbacks.
        downloadTask = DownloadTask.Builder(url, parentFile)
            .setConnectionCount(1)
            .setFilename(fileName)
            .setMinIntervalMillisCallbackProcess(16)
            .setPassIfAlreadyCompleted(false)
            .build()

        // Set only in infoReady. Until then it is 0, so progress divides by zero.
        var totalLength = 0L

        downloadTask?.enqueue(object : DownloadListener4WithSpeed() {
            override fun taskStart(task: DownloadTask) {
                LogUtils.info("started===url=" + task.url)
                callback?.onDownloadStart()
            }

            override fun progressBlock(task: DownloadTask, blockIndex: Int, offset: Long, blockSpeed: SpeedCalculator) {}
            override fun blockEnd(
                task: DownloadTask,
                blockIndex: Int,
                blockInfo: com.liulishuo.okdownload.core.breakpoint.BlockInfo?,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun progress(task: DownloadTask, offset: Long, taskSpeed: SpeedCalculator) {
                callback?.onProgress(calculateProgress(offset, totalLength))
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?, taskSpeed: SpeedCalculator) {
                if(cause == EndCause.COMPLETED) {
                    LogUtils.info("completed===")
                    callback?.onSuccess(task.file?.absolutePath)
                } else {
                    LogUtils.info("下载失败原因：${e?.localizedMessage}")
                    if (!retried) {
                        callback?.onError(e?.toString())
                    } else {
                        retried = false
                        // The retry reuses the same arguments and builds a fresh task and
                        // listener, so its own totalLength starts over at 0 until the new
                        // infoReady arrives.
                        startDownload(url, parentFile, fileName)
                    }
                }
            }

            override fun infoReady(
                task: DownloadTask,
                info: com.liulishuo.okdownload.core.breakpoint.BreakpointInfo,
                fromStore: Boolean,
                model: com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                totalLength = info.totalLength
            }

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {}

        })
    }

    /**
     * 计算百分比
     */
    fun calculateProgress(current: Long, total: Long): Int {
        // The float division keeps the fraction before scaling: 512 of 2048 bytes gives 0.25,
        // times 100, truncated to 25.
        return ((current.toFloat() / total) * 100).toInt()
    }

}
