/*
 * Produces the current time as a millisecond timestamp string, and an id made from that timestamp
 * followed by a random number.
 */
package com.galdara.commonbase.baselib.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object TimeUtils {
    @SuppressLint("SimpleDateFormat")
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    // 获取13位时间戳（毫秒级）
    fun getCurrentTimestamp(): String? {
        var timestamp: String? = null
        try {
            // Formatting to seconds and parsing back drops the milliseconds, so the result always
            // ends in 000. The shared sdf is locked while its zone is set and used. A parse
            // failure leaves the result null.
            val d = synchronized(sdf) {
                sdf.timeZone = TimeZone.getTimeZone("GMT+08")
                val nowTime = sdf.format(Date())
                sdf.parse(nowTime)
            }
            timestamp = d?.time?.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return timestamp
    }

    fun generateUniqueId(): String {
        val random = (Math.random() * 100000).toInt()
        // The random 0–99999 is appended without padding, so a timestamp ending "000" plus 42
        // gives "…00042", and ids vary in length.
        return getCurrentTimestamp() + random
    }
}
