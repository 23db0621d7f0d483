/*
 * Turns hex color strings, with or without a leading '#', into color ints and can prefix an alpha
 * hex pair. Strings that fail to parse fall back to a resource color, while empty input gives 0.
 */
package com.galdara.commonbase.baselib.utils

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseApplication

object ColorUtils {
    /**
     * Any parse failure is logged and replaced by R.color.color_all_bg, resolved through the
     * application instance, so callers never see the exception.
     */
    private fun parseColorSafe(color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            LogUtils.info(e.localizedMessage)
            ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_all_bg)
        }
    }

    //16进制颜色字符串转颜色值
    fun parseColor(color: String): Int {
        return if (!TextUtils.isEmpty(color)) {
            if (color.startsWith("#")) {
                parseColorSafe(color)
            } else {
                parseColorSafe("#$color")
            }
        } else {
            // Empty input returns 0, which is fully transparent black, not the fallback color.
            0
        }
    }

    //16进制颜色字符串加透明度转颜色值
    fun parseColorWithAlpha(color: String, alpha: String): Int {

        return if (!TextUtils.isEmpty(color)) {
            if (color.startsWith("#")) {
                val rgbColor: String = color.substring(1)
                // Alpha goes in front of the RGB digits, so "#FF0000" with alpha "80" becomes
                // "#80FF0000".
                parseColorSafe("#$alpha$rgbColor")
            } else {
                parseColorSafe("#$alpha$color")
            }
        } else {
            0
        }
    }
}
