/*
 * Shows a full-width sheet at the bottom of the screen that lists the given strings as tappable
 * rows above a cancel button. Rows are built once, in onCreate, from items as it stands at that
 * moment. A tap passes the row's text and index to the listener set through setListener and then
 * closes the dialog. Cancel only closes it.
 */
package com.galdara.commonbase.baselib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.utils.DensityUtils
import com.galdara.commonbase.baselib.utils.ResourceUtils

/**
 * 底部选择弹窗
 */
class BottomListDialog(
    private val context: Context,
    private var items: ArrayList<String>?
) : Dialog(context, R.style.base_dialog) {

    /**
     * Optional. When it is null, item taps are ignored and the dialog stays open, because
     * onItemClick dismisses only inside its listener check.
     */
    private var listener: OnItemClickListener? = null


    private lateinit var tvCancel: TextView

    private lateinit var llContent: LinearLayout
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.common_bottom_dialog_layout, null)
        setContentView(view)
        val dialogWindow = this.window
        val lp = dialogWindow?.attributes
        // Stretches the window to the full screen width, and the next steps pin it to the bottom
        // edge.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = lp
        dialogWindow?.setGravity(Gravity.BOTTOM)

        tvCancel = view.findViewById(R.id.tv_cancel)
        llContent = view.findViewById(R.id.ll_content)

        // A null items list builds no rows and leaves only the cancel button. Each row is 57dp
        // high with 0.5dp lines between rows, so three items give five children: row, line, row,
        // line, row.
        items?.forEachIndexed { index, s ->
            val textView = TextView(context.applicationContext)
            textView.text = s
            textView.setTextColor(ResourceUtils.getColor(R.color.color_text_blue))
            textView.textSize = 16f
            textView.gravity = Gravity.CENTER
            textView.height = DensityUtils.dp2px(context.applicationContext, 57f)
            // Captures the row's own text and position, so a tap on the first row reports index 0.
            textView.setOnClickListener {
                onItemClick(s, index, it)
            }
            llContent.addView(textView)
            // separator line between items, none after the last one
            if (index != items!!.size - 1){
                val line = View(context.applicationContext)
                line.setBackgroundColor(ResourceUtils.getColor(R.color.color_all_line))
                val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context.applicationContext, 0.5f))
                llContent.addView(line, layoutParams)
            }
        }

        tvCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onItemClick(item: String, index: Int, view: View) {
        listener?.let {
            it.onItemClick(item, index)
            this.dismiss()
        }
    }

    /**
     * Closes without notifying the listener, so callers receive no event when the user cancels.
     */
    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(item: String?, index: Int)
    }
}
