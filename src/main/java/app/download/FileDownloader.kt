package app.download

import com.liulishuo.okdownload.g_2
import com.liulishuo.okdownload.l_2
import com.liulishuo.okdownload.o.e.a_2
import com.liulishuo.okdownload.o.l.e_2
import com.galdara.commonbase.baselib.utils.LogUtils
import java.io.File

class FileDownloader(var callback: DownloadListener?) {

    private var downloadTask: g_2? = null
    /**
     * One retry is allowed per instance: the first failure sets this false and restarts, and a
     * second failure reports onError. It is never reset.
     */
    private var retried = true

    /**
     * @param url 下载链接
     * @param parentFile 文件父路径
     * @param fileName 文件名称
     */
    fun startDownload(url: String, parentFile: File, fileName: String) {
        downloadTask = g_2.a_2(url, parentFile)
            .d(1)
            .e(fileName)
            .i(16)
            .j(false)
            .b()

        // Set only in n. Until then it is 0, so progress divides by zero.
        var totalLength = 0L

        downloadTask?.m(object : e_2 {
            override fun a(task: g_2) {
                LogUtils.info("started===url=" + task.f())
                callback?.onStart()
            }

            override fun t(task: g_2, blockIndex: Int, offset: Long, blockSpeed: l_2) {}
            override fun e(
                task: g_2,
                blockIndex: Int,
                blockInfo: com.liulishuo.okdownload.o.d.a_2?,
                blockSpeed: l_2
            ) {
            }

            override fun j(task: g_2, offset: Long, taskSpeed: l_2) {
                callback?.onProgress(calculateProgress(offset, totalLength))
            }

            override fun c(task: g_2, cause: a_2, e: Exception?, taskSpeed: l_2) {
                if(cause == a_2.COMPLETED) {
                    LogUtils.info("completed===")
                    callback?.onSuccess(task.q()?.absolutePath)
                } else {
                    LogUtils.info("下载失败原因：${e?.localizedMessage}")
                    if (!retried) {
                        callback?.onError(e?.toString())
                    } else {
                        retried = false
                        // Rebuilds the task and listener, and starts again with totalLength back
                        // at 0.
                        startDownload(url, parentFile, fileName)
                    }
                }
            }

            override fun n(
                task: g_2,
                info: com.liulishuo.okdownload.o.d.b_2,
                fromStore: Boolean,
                model: com.liulishuo.okdownload.o.l.g.c_2.b_2
            ) {
                totalLength = info.l()
            }

            override fun q(task: g_2, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
            }

            override fun w(task: g_2, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {}

        })
    }

    /**
     * 计算百分比
     */
    fun calculateProgress(current: Long, total: Long): Int {
        // For example, 512 of 2048 gives 25. With total 0, a positive current gives Int.MAX_VALUE
        // and 0/0 gives 0.
        return ((current.toFloat() / total) * 100).toInt()
    }

}
