/*
 * Adds a TextView helper that inserts explicit line breaks where measured text would pass the
 * inner width, and View click helpers that throttle taps through a delay and last-click time kept
 * in the view's tags; click and clickWithTrigger both go through clickEnable, so withTrigger can
 * set the delay for a click() listener.
 */
package app.view

import android.view.View
import android.widget.TextView

/**
 * 文本换行处理
 */
fun <T : TextView> T.wrapTextToWidth(): String {
    // Width comes from the laid-out view; before layout it is zero or negative, so every character
    // lands on its own line.
    val text = this.text.toString()
    val paint = this.paint
    // 减去左右内边距
    val width = (this.width - this.paddingLeft - this.paddingRight).toFloat()

    val content = text.replace("\r".toRegex(), "")
    val contents = content.split("\n".toRegex()).toTypedArray()
    val builder = StringBuilder()
    for (con in contents) {
        if (paint.measureText(con) <= width) {
            builder.append(con)
        } else {
            var textLineWidth = 0f
            var i = 0
            while (i != con.length) {
                val aChar = con[i]
                val measureWidth = paint.measureText(aChar.toString())
                textLineWidth += measureWidth

                // 行首字符即使超宽也保留，避免死循环
                if (textLineWidth <= width || textLineWidth == measureWidth) {
                    builder.append(aChar)
                } else {
                    builder.append("\n")
                    textLineWidth = 0f
                    --i
                }
                i++
            }
        }
        builder.append("\n")
    }

    // 每段之后都追加了\n，结尾多一个多余的\n了 所以 清除掉最后一个\n
    if (builder.isNotEmpty()) {
        builder.deleteCharAt(builder.length - 1) // 减去最后一个\n
    }
    return builder.toString()
}
//================================= 点击事件封装 ================================
/**
 * 设置View的点击事件
 */
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { thisClick(block, it) }

private var <T : View> T.triggerDelay: Long
    set(value) = setTag(1123461123, value)
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1

private var <T : View> T.lastClickTime: Long
    set(value) = setTag(1123460103, value)
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0

private fun <T : View> T.thisClick(block: (T) -> Unit, it: View?) {

    if (clickEnable()) {
        block(it as T)
    }
}

private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    if ((currentClickTime - this.lastClickTime) >= this.triggerDelay) {
        flag = true
    }
    // The time is recorded even for rejected taps, so with an 800 ms delay, taps at 1000, 1500 and
    // 2200 ms accept only the first, since each gap is measured from the previous tap.
    this.lastClickTime = currentClickTime
    return flag
}
//================================= 自定义延迟点击事件 ===========================================
/**
 * 设置View的Click事件，并设置延时时间
 */
fun <T : View> T.clickWithTrigger(time: Long = 800, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        thisClickWithTrigger(block, it)
    }
}

//================================== 设置点击事件延迟 ===============================================

private fun <T : View> T.thisClickWithTrigger(block: (T) -> Unit, it: View?) {
    if (clickEnable()) {
        block(it as T)
    }
}

/**
 * 设置点击时间间隔，部分View无需设置点击监听，可单独调用该方法
 */
fun <T : View> T.withTrigger(delay: Long = 800): T {
    triggerDelay = delay
    return this
}
//================================== 长按事件 ===============================================

/**
 * 长按监听
 */
fun <T : View> T.longClick(block: (T) -> Unit) = setOnLongClickListener { thisLongClick(block, it) }

/**
 * 此方法会在block执行完成后会返回true，用于避免长按事件后触发点击事件
 */
private fun <T : View> thisLongClick(block: (T) -> Unit, it: View?): Boolean {
    block(it as T)
    return true
}
